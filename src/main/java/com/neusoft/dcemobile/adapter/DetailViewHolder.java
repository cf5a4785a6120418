package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            DetailTableAdapter

final class DetailViewHolder
{

    DetailViewHolder(DetailTableAdapter detailtableadapter)
    {
        adapter = detailtableadapter;
    }

    final DetailTableAdapter adapter;
    TextView title;
    TextView value;
}
