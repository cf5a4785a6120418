/*
 * Click handler bound to one body row. It highlights that row and redraws, then queues message 1,
 * which clears the highlight on the next handler turn for a brief flash. Finally it forwards the
 * row's item to the caller's handler.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

final class FixedHeaderRowClickListener
implements View.OnClickListener
{
    private final int position;
    final FixedHeaderTableAdapter adapter;

    FixedHeaderRowClickListener(FixedHeaderTableAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.selectedPosition = this.position;
        adapter.notifyDataSetChanged();
        adapter.handler.sendEmptyMessage(1);
        adapter.sendRowClick(this.position);
    }
}
