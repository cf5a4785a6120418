/*
 * Handles a tap on a body cell of the detail table. When the tapped row's warehouse text is longer
 * than six characters, it pops up a short toast showing the full text in white on black. The
 * adapter and row index are captured when the cell is bound. The row itself is read from the
 * adapter's list only when the tap happens.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.WarehouseReceipt;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            DetailTableAdapter

final class DetailRowClickListener
    implements android.view.View.OnClickListener
{

    DetailRowClickListener(DetailTableAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        String warehouse = ((WarehouseReceipt)adapter.data.get(position)).getWarehouse();
        // Null or short values (six characters or fewer, e.g. "AB1234") show nothing. This is the
        // same test the adapter uses before it makes the cell's second text view visible.
        if(warehouse == null || warehouse.length() <= 6)
            return;
        Toast toast = new Toast(adapter.context);
        TextView textview = new TextView(adapter.context);
        textview.setTextSize(18F);
        textview.setBackgroundColor(adapter.context.getResources().getColor(R.color.black));
        textview.setTextColor(adapter.context.getResources().getColor(R.color.white));
        textview.setPadding(10, 10, 10, 10);
        textview.setText(warehouse);
        toast.setView(textview);
        toast.setDuration(Toast.LENGTH_SHORT);
        // There is no horizontal offset. The vertical margin is 10% of the container height, which
        // lifts the toast off its default spot.
        toast.setMargin(0.0F, 0.1F);
        toast.show();
    }

    final DetailTableAdapter adapter;
    private final int position;
}
