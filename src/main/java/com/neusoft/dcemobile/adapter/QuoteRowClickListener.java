package com.neusoft.dcemobile.adapter;

import android.view.View;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            QuoteTableAdapter2

final class QuoteRowClickListener
    implements android.view.View.OnClickListener
{

    QuoteRowClickListener(QuoteTableAdapter2 adapter, int position)
    {
        table = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if(position != table.rows.size() - 1)
        {
            table.selectedRow = position;
            table.notifyDataSetChanged();
            table.handler.sendEmptyMessage(1);
            table.openShareOption(position);
        }
    }

    final QuoteTableAdapter2 table;
    private final int position;
}
