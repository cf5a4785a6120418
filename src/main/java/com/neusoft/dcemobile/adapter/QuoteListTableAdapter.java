/*
 * Fills a table from a raw list of FuturesRow items. Row -1 is the header and column -1 the left
 * title column, so every per-column array is read at column + 1. The host fragment's current type
 * is read anew on each cell bind. It picks one of three header sets, and also which quantity and
 * which change value fill columns 1 and 2. The column count always comes from the first header
 * array and the widths from one dp array, so the other two header sets are read at the same
 * indices and need at least as many entries.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.BargainPositionRankingFragment;
import com.neusoft.dcemobile.model.FuturesRow;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

/**
 * Table adapter whose headers and columns switch between three types of the host.
 */
public final class QuoteListTableAdapter extends
        TableFixHeadersAdapter {

    private Context context;
    /**
     * Header set for type 1. Element 0 labels the title column, and the length minus one is the
     * column count for all three sets.
     */
    private String[] headerLabels;
    /**
     * Header set for type 2, read at the same indices as headerLabels.
     */
    private String[] secondHeaders;
    /**
     * Header set for type 3, read at the same indices as headerLabels.
     */
    private String[] thirdHeaders;
    /**
     * Raw list of FuturesRow items; its size is the data row count, header row excluded.
     */
    private ArrayList rows;
    /**
     * Column widths in dp, read at column + 1.
     */
    private int[] columnWidths;

    private LayoutInflater inflater;
    /**
     * Screen density used to turn dp sizes into pixels.
     */
    private float density;

    private BargainPositionRankingFragment host;

    public QuoteListTableAdapter(
            BargainPositionRankingFragment host,
            Context context,
            String[] firstHeaders, String[] secFirstHeaders,
            String[] otherHeaders, ArrayList dataValues,
            int[] columnWidths) {
        this.context = context;
        this.columnWidths = columnWidths;
        this.rows = dataValues;

        density = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);

        this.headerLabels = firstHeaders;
        this.secondHeaders = secFirstHeaders;
        this.thirdHeaders = otherHeaders;
        this.host = host;
    }

    /**
     * Get the grid row number
     */
    @Override
    public final int getRowCount() {
        return rows.size();
    }

    @Override
    public final View getCellView(int row, int column, View convertView,
            ViewGroup parent) {
        // Type 0 is the header row, type 1 every data row.
        switch (getItemViewType(row)) {
            case 0:
                // Header
                QuoteListViewHolder holder;
                if (convertView == null) {
                    holder = new QuoteListViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_table_header,
                            parent, false);
                    holder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    // The holder is stored as the tag so a recycled view skips findViewById on its
                    // next bind.
                    convertView.setTag(holder);
                } else {
                    holder = (QuoteListViewHolder) convertView.getTag();
                }
                holder.title.setBackgroundColor(context.getResources().getColor(
                        R.color.h_title_gray));

                // Types 1, 2 and 3 pick the first, second or third header set; any other type
                // leaves the text unchanged.
                switch (host.getCurrentType()) {

                    case 1:
                        holder.title.setText(headerLabels[column + 1]);
                        break;
                    case 2:
                        holder.title.setText(secondHeaders[column + 1]);
                        break;
                    case 3:
                        holder.title.setText(thirdHeaders[column + 1]);
                        break;
                }
                break;
            case 1:
                // Item
                QuoteListViewHolder valueHolder;
                if (convertView == null) {
                    valueHolder = new QuoteListViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_table_simple_bady,
                            parent, false);
                    valueHolder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    convertView.setTag(valueHolder);
                } else {
                    valueHolder = (QuoteListViewHolder) convertView.getTag();
                }

                // Background color of the cell
                int fixColor;
                // Title column cells get title gray; data columns alternate, e.g. column 0 white,
                // column 1 gray.
                if (column == -1) {
                    fixColor = context.getResources().getColor(R.color.v_title_gray);
                } else {
                    if (column % 2 == 0) {
                        fixColor = context.getResources().getColor(R.color.c_white);
                    } else {
                        fixColor = context.getResources().getColor(R.color.c_gray);
                    }
                }
                convertView.setBackgroundColor(fixColor);

                FuturesRow futuresRow = (FuturesRow) rows.get(row);
                // Read once per cell so that columns 1 and 2 choose their getter for the same
                // type.
                int type = host.getCurrentType();

                // Columns -1 and 0 do not depend on type; indices outside -1 to 2 set no text.
                switch (column) {
                    case -1:
                        valueHolder.title.setText(futuresRow.getNum());
                        break;
                    case 0:
                        valueHolder.title.setText(futuresRow.getAbbr());
                        break;
                    case 1:
                        // Type 1 shows the total quantity, type 2 the buy quantity and type 3 the
                        // sell quantity; other types set nothing.
                        switch (type) {
                            case 1:
                                valueHolder.title.setText(futuresRow.getQty());
                                break;
                            case 2:
                                valueHolder.title.setText(futuresRow.getBuyQty());
                                break;
                            case 3:
                                valueHolder.title.setText(futuresRow.getSellQty());
                                break;
                        }
                        break;
                    case 2:
                        // The change column follows the same type choice: total, buy or sell.
                        switch (type) {

                            case 1:
                                valueHolder.title.setText(futuresRow.getQtySub());
                                break;
                            case 2:
                                valueHolder.title.setText(futuresRow.getBuySub());
                                break;
                            case 3:
                                valueHolder.title.setText(futuresRow.getSellSub());
                                break;
                        }
                        break;
                }
                break;
            default:
                // getItemViewType only returns 0 or 1, so this branch is not reached.
                throw new RuntimeException("wtf?");

        }
        return convertView;
    }

    @Override
    public final int getColumnCount() {
        // The title column's label is not counted: four labels give three scrollable columns.
        return headerLabels.length - 1;
    }

    @Override
    public final int getColumnWidth(int column) {
        // Column -1 reads columnWidths[0]; e.g. 60 dp at density 2.0 gives 120 pixels.
        return Math.round(columnWidths[column + 1] * density);
    }

    @Override
    public final int getRowHeight(int row) {
        // The header row is 35 dp and data rows are 45 dp, rounded to whole pixels.
        if (row == -1) {
            return Math.round(35 * density);
        }
        return Math.round(45 * density);
    }

    @Override
    public final int getItemViewType(int row) {
        // Only row -1 is the header; any other index is a data row.
        return row == -1 ? 0 : 1;
    }

}
