/*
 * Feeds a fixed-header table of warehouse receipt rows. The table asks for counts, sizes and cell
 * views, and the adapter answers from a header array, a width array and a list of WarehouseReceipt
 * items. Row -1 is the header row and column -1 the fixed first column, so both arrays are indexed
 * with column + 1. Every body cell gets a DetailRowClickListener for its row. DetailViewHolder
 * objects cached in view tags let recycled cells skip the findViewById lookups.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.WarehouseReceipt;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            DetailViewHolder, DetailRowClickListener

public final class DetailTableAdapter extends TableFixHeadersAdapter
{

    /**
     * widths needs at least as many entries as headers, one per column including the fixed column
     * -1. density converts those widths from dp to pixels.
     */
    public DetailTableAdapter(Context context, String headers[], ArrayList data, int widths[])
    {
        this.context = context;
        this.widths = widths;
        this.data = data;
        density = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
        this.headers = headers;
    }

    @Override
    public final int getRowCount()
    {
        return data.size();
    }

    @Override
    public final int getColumnCount()
    {
        // One header belongs to the fixed column -1, so 7 headers give columns -1 through 5. Those
        // are exactly the cases the body switch fills.
        return -1 + headers.length;
    }

    @Override
    public final View getCellView(int rowPosition, int columnPosition, View convertView, ViewGroup parent)
    {
        final int row = rowPosition;
        final int column = columnPosition;
        View resout;
        // Header cells (row -1) and body cells use different layouts. Each branch reads its holder
        // from convertView's tag, which assumes the table passes back a view built by the same
        // branch.
        switch(getItemViewType(row))
        {
        case 0: // '\0'
            DetailViewHolder DetailViewHolder;
            if(convertView == null)
            {
                DetailViewHolder = new DetailViewHolder(this);
                convertView = inflater.inflate(R.layout.item_table_header, parent, false);
                DetailViewHolder.title = (TextView)convertView.findViewById(android.R.id.text1);
                convertView.setTag(DetailViewHolder);
            } else
            {
                DetailViewHolder = (DetailViewHolder)convertView.getTag();
            }
            // Background and text are set on every bind because a recycled header view keeps
            // whatever it showed last.
            DetailViewHolder.title.setBackgroundColor(context.getResources().getColor(R.color.h_title_gray));
            DetailViewHolder.title.setText(headers[column + 1]);
            resout = convertView;
            break;

        case 1: // '\001'
            View view;
            DetailViewHolder vh;
            if(convertView == null)
            {
                vh = new DetailViewHolder(this);
                View viewRowParent = inflater.inflate(R.layout.detail_table_bady, parent, false);
                vh.title = (TextView)viewRowParent.findViewById(android.R.id.text1);
                vh.value = (TextView)viewRowParent.findViewById(android.R.id.text2);
                viewRowParent.setTag(vh);
                view = viewRowParent;
            } else
            {
                vh = (DetailViewHolder)convertView.getTag();
                view = convertView;
            }
            int color;
            // Column -1 gets its own shade and the other columns alternate: even columns white,
            // odd columns gray.
            if(column == -1)
                color = context.getResources().getColor(R.color.v_title_gray);
            else
            if(column % 2 == 0)
                color = context.getResources().getColor(R.color.c_white);
            else
                color = context.getResources().getColor(R.color.c_gray);
            view.setBackgroundColor(color);
            final WarehouseReceipt sum = (WarehouseReceipt)data.get(row);
            // Hidden first on every bind, since a recycled cell may come from column 0, where it
            // may have been made visible.
            vh.value.setVisibility(View.GONE);
            switch(column)
            {
            case -1:
                vh.title.setText(sum.getGenDate());
                break;

            case 0: // '\0'
                String warehouse = sum.getWarehouse();
                // The second text view appears only for warehouse text longer than six characters,
                // the same test DetailRowClickListener applies before showing its toast.
                if(warehouse == null || warehouse.length() <= 6)
                {
                    vh.value.setVisibility(View.GONE);
                } else
                {
                    vh.value.setVisibility(View.VISIBLE);
                }
                vh.title.setText(sum.getWarehouse());
                break;

            case 1: // '\001'
                vh.title.setText(sum.getLastQty());
                break;

            case 2: // '\002'
                vh.title.setText(sum.getRegisteredQty());
                break;

            case 3: // '\003'
                vh.title.setText(sum.getCancelledQty());
                break;

            case 4: // '\004'
                vh.title.setText(sum.getQty());
                break;

            case 5: // '\005'
                vh.title.setText(sum.getDiff());
                break;
            }
            // Every body cell, including column -1, gets a listener for its row, so a tap anywhere
            // on the row behaves the same.
            view.setOnClickListener(new DetailRowClickListener(this, row));
            resout = view;
            break;

        default:
            throw new RuntimeException("wtf?");
        }
        return resout;
    }

    @Override
    public final int getItemViewType(int row)
    {
        return row != -1 ? 1 : 0;
    }

    @Override
    public final int getColumnWidth(int column)
    {
        // Example: width 80 at density 1.5 gives Math.round(120.0) = 120 pixels.
        return Math.round((float)widths[column + 1] * density);
    }

    @Override
    public final int getRowHeight(int row)
    {
        // Body rows are 45 dp and the header 35 dp, rounded to pixels; at density 2 that is 90 and
        // 70.
        return row != -1 ? Math.round(45F * density) : Math.round(35F * density);
    }

    private android.view.LayoutInflater inflater;
    /**
     * Package-visible so DetailRowClickListener can reach the context and the list.
     */
    Context context;
    private int widths[];
    ArrayList data;
    private String headers[];
    private float density;
}
