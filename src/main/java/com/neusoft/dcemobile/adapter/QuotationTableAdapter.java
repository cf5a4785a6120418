/*
 * Binds a table with a fixed header row and fixed first column to UserProfile items, where row -1
 * is the header and column -1 the fixed name column. Header cells take titles[column + 1]; body
 * cells show one profile field per column and are striped by column, with a highlight color for
 * the row equal to clickedRow. Column count and widths are indexed with column + 1 to make room
 * for the fixed column.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.UserProfile;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.List;

public final class QuotationTableAdapter extends TableFixHeadersAdapter
{

    public QuotationTableAdapter(Context context, String datas[], List items, int widths[])
    {
        // -2 matches neither the header row -1 nor any data row, so no row starts highlighted.
        clickedRow = -2;
        this.context = context;
        this.widths = widths;
        this.items = items;
        density = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
        titles=datas;
    }

    @Override
    public final int getRowCount()
    {
        return items.size();
    }

    @Override
    public final int getColumnCount()
    {
        // The first title labels column -1; seven titles give columns 0 to 5, which covers every
        // field case below.
        return titles.length-1;
    }

    @Override
    public final View getCellView(int row, int column, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(row);
        switch(type)
        {
        case 0:
            QuotationCellHolder topViewHolder;
            if(convertView == null)
            {
                topViewHolder = new QuotationCellHolder(this);
                convertView = inflater.inflate(R.layout.item_table_header, parent, false);
                topViewHolder.textView = (TextView)convertView.findViewById(android.R.id.text1);
                convertView.setTag(topViewHolder);
            } else
            {
                topViewHolder = (QuotationCellHolder)convertView.getTag();
            }
            topViewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.h_title_gray));          
            // titles must hold getColumnCount() + 1 entries, one per column including -1.
            topViewHolder.textView.setText(titles[(column + 1)]);
            break;

        case 1:
            QuotationCellHolder quotationCellHolder;            
            if(convertView == null)
            {
                quotationCellHolder= new QuotationCellHolder(this);
                convertView = inflater.inflate(R.layout.item_table_simple_bady, parent, false);
                quotationCellHolder.textView = (TextView)convertView.findViewById(android.R.id.text1);
                convertView.setTag(quotationCellHolder);
            } else
            {
                quotationCellHolder = (QuotationCellHolder)convertView.getTag();
            }           
            // The highlight wins over the striping and over the fixed column's tint.
            if(row==clickedRow){
            	convertView.setBackgroundColor(context.getResources().getColor(R.color.item_click));
            } else
            if(column==-1){
            	convertView.setBackgroundColor(context.getResources().getColor(R.color.v_title_gray));
            } else
            if(column % 2 == 0)
            {
            	convertView.setBackgroundColor(context.getResources().getColor(R.color.c_white));
            } else
            {
            	convertView.setBackgroundColor(context.getResources().getColor(R.color.c_gray));
            }
            UserProfile up = (UserProfile)items.get(row); 
            // Columns past 5 leave the text unchanged, so a recycled cell there keeps an earlier
            // value.
            switch (column) {
    		case -1:
    			quotationCellHolder.textView.setText(up.getName());
    			break;
    		case 0:
    			quotationCellHolder.textView.setText(up.getEmail());
    			break;
    		case 1:
    			quotationCellHolder.textView.setText(up.getAddress());
    			break;
    		case 2:
    			quotationCellHolder.textView.setText(up.getIdNumber());
    			break;
    		case 3:
    			quotationCellHolder.textView.setText(up.getBankCard());
    			break;
    		case 4:
    			quotationCellHolder.textView.setText(up.getNickname());
    			break;
    		case 5:
    			quotationCellHolder.textView.setText(up.getMobile());
    			break;
    		default:
    			break;
    		}
            
            break;
        default:
            // Not reached while getItemViewType returns only 0 or 1.
            throw new RuntimeException("wtf?");
        }

        return convertView;
    }

    @Override
    public final int getColumnWidth(int column)
    {
        // Example: widths[0] = 60 at density 3.0 gives 180 pixels for column -1.
        return Math.round(widths[column + 1] * density);
    }


    @Override
    public final int getRowHeight(int row)
    {
        // The header row is 35 dp and data rows 45 dp, rounded to whole pixels; at density 2.0
        // that is 70 and 90.
        if(row == -1)
            return Math.round(35F * density);
        else
            return Math.round(45F * density);
    }

    @Override
    public final int getItemViewType(int row)
    {
        // Only the header row -1 uses the header layout; all other rows, including their fixed
        // column, use the body layout.
        return row != -1 ? 1 : 0;
    }

    private int clickedRow;
    private Context context;
    private float density;
    private LayoutInflater inflater;
    private int widths[];
    private String titles[];
    /**
     * Each element is cast to UserProfile when bound.
     */
    private List items;
}
