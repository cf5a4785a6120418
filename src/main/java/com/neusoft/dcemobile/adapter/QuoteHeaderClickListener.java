/*
 * Handles a tap on an option table header; taps on columns outside sortableColumns do nothing.
 * Tapping the current sort column again flips the fragment's autoRefreshEnabled flag. Tapping
 * another sortable column makes it unselectedIndex and clears the flag. The listener then queues a
 * redraw, which runs after updateSelection returns, and calls updateSelection to reload in the new
 * order.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

import com.neusoft.dcemobile.activities.shareoption.OptionQuoteFragment;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            OptionQuoteTableAdapter

final class QuoteHeaderClickListener
    implements android.view.View.OnClickListener
{

    QuoteHeaderClickListener(OptionQuoteTableAdapter adapter, int column)
    {
        table = adapter;
        this.column = column;
    }

    @Override
    public final void onClick(View view)
    {
        boolean flag = false;
        if(table.sortableColumns.contains(Integer.valueOf(column)))
        {
            if(table.option.unselectedIndex == column)
            {
                OptionQuoteFragment myfragment = table.option;
                if(!table.option.autoRefreshEnabled)
                    flag = true;
                myfragment.autoRefreshEnabled = flag;
            } else
            {
                table.option.autoRefreshEnabled = false;
                table.option.unselectedIndex = column;
            }
            table.handler.sendEmptyMessage(2);
            table.updateSelection();
        }
    }

    final OptionQuoteTableAdapter table;
    private final int column;
}
