/*
 * Handles a tap on a ContractListTableAdapter header; taps on columns outside its sortableColumns
 * change nothing. Tapping the current sortColumn flips sortDescending. Tapping another sortable
 * column selects it with sortDescending cleared. The listener then posts message 2 to the
 * adapter's handler and calls applySort.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            ContractListTableAdapter

final class QuoteTableHeaderClickListener
    implements android.view.View.OnClickListener
{

    QuoteTableHeaderClickListener(ContractListTableAdapter table, int column)
    {
        this.table = table;
        this.column = column;
    }

    @Override
    public final void onClick(View view)
    {
        boolean flag = false;
        if(table.sortableColumns.contains(Integer.valueOf(column)))
        {
            if(table.sortColumn == column)
            {
                ContractListTableAdapter contractlisttableadapter = table;
                if(!table.sortDescending)
                    flag = true;
                contractlisttableadapter.sortDescending = flag;
            } else
            {
                table.sortDescending = false;
                table.sortColumn = column;
            }
            table.handler.sendEmptyMessage(2);
            table.applySort();
        }
    }

    final ContractListTableAdapter table;
    private final int column;
}
