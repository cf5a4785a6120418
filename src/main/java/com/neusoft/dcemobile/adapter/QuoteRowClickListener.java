/*
 * Handles a tap on an option table row. It highlights the row and redraws at once, then queues
 * message 1 so QuoteHandler clears the highlight afterwards. Finally it opens the share option
 * screen for that row.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            OptionQuoteTableAdapter

final class QuoteRowClickListener
    implements android.view.View.OnClickListener
{

    QuoteRowClickListener(OptionQuoteTableAdapter adapter, int position)
    {
        table = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // Taps on the last row are ignored. With an empty list this compares against -1, so
        // placeholder taps pass through to openShareOption, which ignores them.
        if(position != table.rows.size() - 1)
        {
            table.selectedRow = position;
            table.notifyDataSetChanged();
            table.handler.sendEmptyMessage(1);
            table.openShareOption(position);
        }
    }

    final OptionQuoteTableAdapter table;
    private final int position;
}
