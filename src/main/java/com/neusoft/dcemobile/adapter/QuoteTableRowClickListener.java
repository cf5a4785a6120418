/*
 * Handles a tap on a ContractListTableAdapter row: it records the row as selectedRow, redraws,
 * posts message 1 to the adapter's handler and calls openDetail. Unlike the option table's row
 * listener, it skips no row.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            ContractListTableAdapter

final class QuoteTableRowClickListener
    implements android.view.View.OnClickListener
{

    QuoteTableRowClickListener(ContractListTableAdapter table, int position)
    {
        this.table = table;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        table.selectedRow = position;
        table.notifyDataSetChanged();
        table.handler.sendEmptyMessage(1);
        table.openDetail(position);
    }

    final ContractListTableAdapter table;
    private final int position;
}
