/*
 * Feeds a table with a fixed header row and a fixed first column from a list of ExerciseInfo
 * items. The table addresses the header row as row -1 and the fixed column as column -1, so
 * headerTitles and columnWidths are read at index column + 1 and getColumnCount leaves index 0
 * out. Body cells carry a click listener for their row that sets selectedPosition. The internal
 * handler clears it again, and sendRowClick forwards the clicked item to the caller's handler as
 * message 0.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.ExerciseInfo;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.List;

public final class FixedHeaderTableAdapter extends TableFixHeadersAdapter {
    private Context context;
    private int[] columnWidths;
    private List items;
    private float density;
    private LayoutInflater inflater;
    private String[] headerTitles;
    /**
     * -2 means no row is highlighted; -1 is the header row.
     */
    int selectedPosition = -2;
    /**
     * Handler() binds to the looper of the constructing thread, so the adapter must be created on
     * a thread with a Looper, normally the main thread, or this initializer throws.
     */
    public Handler handler = new FixedHeaderRefreshHandler(this);
    private Handler callbackHandler;

    public FixedHeaderTableAdapter(Context context,
        String[] headerTitles, List items,
        int[] columnWidths, Handler callbackHandler) {
        this.context = context;
        this.columnWidths = columnWidths;
        this.items = items;
        this.density = context.getResources().getDisplayMetrics().density;
        this.inflater = LayoutInflater.from(context);
        this.headerTitles = headerTitles;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final int getColumnWidth(int column) {
        // Widths are in dp and converted to pixels: width 80 at density 2.0 gives 160 px.
        // columnWidths[0] belongs to the fixed first column.
        return Math.round(this.columnWidths[(column + 1)] * this.density);
    }

    @Override
    public final int getRowHeight(int row) {
        // Header row 35 dp, body rows 45 dp; at density 1.5 that is round(52.5) = 53 and
        // round(67.5) = 68 px.
        if (row == -1)
        return Math.round(35.0F * this.density);
        return Math.round(45.0F * this.density);
    }

    @Override
    public final int getItemViewType(int row) {
        if (row == -1)
        return 0;
        return 1;
    }

    @Override
    public final int getColumnCount() {
        // Example: five titles give four scrolling columns, 0 to 3, plus the fixed column -1
        // titled headerTitles[0].
        return this.headerTitles.length - 1;
    }

    @Override
    public final int getRowCount() {
        return this.items.size();
    }

    /**
     * Called by the row listener with a body row index; the item must be an ExerciseInfo or the
     * cast fails.
     */
    protected final void sendRowClick(int pos) {
        ExerciseInfo item = (ExerciseInfo) this.items.get(pos);
        Message message = new Message();
        message.what = 0;
        message.obj = item;
        callbackHandler.sendMessage(message);
    }

    @Override
    public final View getCellView(int row, int column,
        View convertView, ViewGroup parent) {
        View itemView = convertView;
        ViewHolder holder;
        switch (getItemViewType(row)) {
        case 0:
            // Only fresh views are inflated and tagged; a recycled convertView is expected to
            // carry a ViewHolder tag from this same branch.
            if (convertView == null) {
                holder = new ViewHolder(this);
                convertView = this.inflater.inflate(
                    R.layout.item_table_header, parent,
                    false);
                holder.text = ((TextView) convertView
                    .findViewById(android.R.id.text1));

                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            // Header cells color the TextView, while body cells color the whole cell view.
            holder.text.setBackgroundColor(context.getResources().getColor(
                R.color.h_title_gray));

            holder.text.setText(headerTitles[(column + 1)]);
            itemView = convertView;
            break;
        case 1:
            if (convertView == null) {
                holder = new ViewHolder(this);
                convertView = this.inflater.inflate(
                    R.layout.item_table_simple_bady,
                    parent, false);
                holder.text = ((TextView) convertView
                    .findViewById(android.R.id.text1));
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
            // selected row first, then the row header column, then alternating stripes
            if (row == selectedPosition)
                itemView.setBackgroundColor(context.getResources()
                    .getColor(R.color.item_click));
            else if (column == -1)
                itemView.setBackgroundColor(context.getResources()
                    .getColor(R.color.v_title_gray));
            else {
                // Example: column 0 is white, 1 gray, 2 white; column -1 never reaches here.
                if (column % 2 == 0)
                    itemView.setBackgroundColor(context.getResources()
                        .getColor(R.color.c_white));
                else
                    itemView.setBackgroundColor(context.getResources()
                        .getColor(R.color.c_gray));
            }
            // Every body cell gets a listener for its row, so tapping any cell selects the whole
            // row.
            itemView.setOnClickListener(new FixedHeaderRowClickListener(this,
                row));
            ExerciseInfo item = (ExerciseInfo) items.get(row);
            // Columns -1 to 2 show contract id, cancel time, order status and original total
            // quantity.
            switch (column) {
            case -1:
                holder.text.setText(item.getContractId());
                break;
            case 0:
                holder.text.setText(item.getCancelTime());
                break;
            case 1:
                holder.text.setText(item.getOrderStatus());
                break;
            case 2:
                holder.text.setText(item.getQtyTotOriginal());
                break;

            default:
                break;
            }
            break;
        default:
            // Only types 0 and 1 come from getItemViewType, so this branch is reached only if that
            // method changes.
            throw new RuntimeException("wtf?");
        }

        return itemView;
    }
}
