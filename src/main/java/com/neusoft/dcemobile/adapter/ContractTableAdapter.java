/*
 * Binds a ranking table with a fixed header row and fixed first column to FuturesRow data, where
 * row -1 is the header and column -1 the fixed column. The fragment's getContentCode, read on
 * every cell bind, chooses between three title sets and between total, buy and sell fields, so
 * changing the code and redrawing switches the whole table. Column count, titles and widths are
 * all indexed with column + 1 to make room for the fixed column.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.contract.BargainRankingFragment;
import com.neusoft.dcemobile.model.FuturesRow;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

public final class ContractTableAdapter extends TableFixHeadersAdapter
{
    /**
     * titlesForTypeOne sets the column count, so the other two title arrays and widths must be at
     * least as long.
     */
    public ContractTableAdapter(BargainRankingFragment bargainRankingFragment,Context context,String[] titlesForTypeOne, String[] titesForTypeTwo, String[] titesForTypeThree,
    		ArrayList items, int widths[])
    {
        this.context = context;
        this.widths = widths;
        this.data = items;
        // Screen density converts the dp values in widths and the row heights to pixels.
        density =context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
        this.titlesForTypeOne = titlesForTypeOne;
        this.titlesForTypeTwo = titesForTypeTwo;
        this.titlesForTypeThree = titesForTypeThree;
        this.presenter = bargainRankingFragment;
        
    }

    @Override
    public final int getRowCount()
    {
        return data.size();
    }

    @Override
    public final int getColumnCount()
    {
        // The first title belongs to column -1, so the rest are scrollable columns; four titles
        // give columns 0 to 2, matching the three data cases below.
        return titlesForTypeOne.length-1;
    }

    @Override
    public final View getCellView(int row, int column, View convertView,
            ViewGroup parent)
    {
        int type = getItemViewType(row);
        switch (type) {
		case 0:
			ContractCellHolder topViewHolder;
			if (convertView == null) {
				topViewHolder = new ContractCellHolder(this);
				convertView = inflater.inflate(R.layout.item_table_header,
						parent, false);
				topViewHolder.textView = (TextView) convertView
						.findViewById(android.R.id.text1);
				convertView.setTag(topViewHolder);
			} else {
				topViewHolder = (ContractCellHolder) convertView.getTag();
			}

			topViewHolder.textView.setBackgroundColor(context.getResources()
					.getColor(R.color.h_title_gray));
			// A code other than 1 to 3 leaves the header text unchanged, so a recycled header view
			// keeps its earlier title.
			switch (presenter.getContentCode()) {
			case 1:
	        	topViewHolder.textView.setText(titlesForTypeOne[(column + 1)]);
				break;
			case 2:
	        	topViewHolder.textView.setText(titlesForTypeTwo[(column + 1)]);
				break;
			case 3:
	        	topViewHolder.textView.setText(titlesForTypeThree[(column + 1)]);
				break;
			default:
				break;
			}			
			break;
		case 1:
			ContractCellHolder contractCellHolder;
			if (convertView == null) {
				contractCellHolder = new ContractCellHolder(this);
				convertView = inflater.inflate(R.layout.item_table_simple_bady,
						parent, false);
				contractCellHolder.textView = (TextView) convertView
						.findViewById(android.R.id.text1);
				convertView.setTag(contractCellHolder);
			} else {
				contractCellHolder = (ContractCellHolder) convertView.getTag();
			}

			// Striping: column -1 is tinted, column 0 white, 1 gray, 2 white.
			if (column == -1) {
				convertView.setBackgroundColor(context.getResources()
						.getColor(R.color.v_title_gray));
			} else if (column % 2 == 0) {
				convertView.setBackgroundColor(context.getResources().getColor(
						R.color.c_white));
			} else {
				convertView.setBackgroundColor(context.getResources().getColor(
						R.color.c_gray));
			}

			FuturesRow item = (FuturesRow) data.get(row);
			// Code 1 selects getQty and getQtySub, 2 the buy pair, 3 the sell pair; columns -1 and
			// 0 are the same for every code.
			int contentCode = presenter.getContentCode();
			switch (column) {
			case -1:
				contractCellHolder.textView.setText(item.getNum());
				break;
			case 0:
				contractCellHolder.textView.setText(item.getAbbr());
				break;
			case 1:
				switch (contentCode) {
				case 1:
					contractCellHolder.textView.setText(item.getQty());
					break;
				case 2:
					contractCellHolder.textView.setText(item.getBuyQty());
					break;
				case 3:
					contractCellHolder.textView.setText(item.getSellQty());
					break;
				default:
					break;
				}
				break;
			case 2:
				switch (contentCode) {
				case 1:
					contractCellHolder.textView.setText(item.getQtySub());
					break;
				case 2:
					contractCellHolder.textView.setText(item.getBuySub());
					break;
				case 3:
					contractCellHolder.textView.setText(item.getSellSub());
					break;
				default:
					break;
				}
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
        // Example: widths[1] = 80 at density 2.0 gives 160 pixels for column 0.
        return Math.round(widths[column + 1] * density);
    }

    @Override
    public final int getRowHeight(int row)
    {
        // Example at density 1.5: the header row is round(52.5) = 53 pixels and each data row
        // round(67.5) = 68.
        if(row == -1)
            return Math.round(35F * density);
        else
            return Math.round(45F * density);
    }

    @Override
    public final int getItemViewType(int row)
    {
        // Only the header row -1 is type 0; data rows, including their fixed column, are type 1.
        return row != -1 ? 1 : 0;
    }

    private Context context;
    private float density;
    private LayoutInflater inflater;
    private int widths[];
	private String[] titlesForTypeOne;
	private String[] titlesForTypeTwo;
	private String[] titlesForTypeThree;
	private BargainRankingFragment presenter;
	/**
	 * Elements are cast to FuturesRow when bound, so each one must be one.
	 */
	private ArrayList data;
}
