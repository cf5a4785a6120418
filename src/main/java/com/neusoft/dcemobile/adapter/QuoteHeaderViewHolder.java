package com.neusoft.dcemobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            QuoteTableAdapter2

final class QuoteHeaderViewHolder
{

    QuoteHeaderViewHolder(QuoteTableAdapter2 qadapter)
    {
        table = qadapter;
    }

    final QuoteTableAdapter2 table;
    TextView text;
    ImageView arrow;
    ImageView arrowTop;
    ImageView arrowRed;
}
