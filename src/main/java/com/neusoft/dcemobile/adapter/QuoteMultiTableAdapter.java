/*
 * Fills a table from QuoteMultiItem rows in four layouts, picked by the host fragment's current
 * type. That type is read again on every cell bind and on every size query. Each type has its own
 * header array in labelLists and its own group of item getters. Types 1 to 3 bind columns -1 to 5,
 * and type 4 binds columns -1 to 6. Widths come from only three arrays in widthLists, and the
 * column count comes from the fourth header array for type 4 and from the first for every other
 * type. Arrays are read at column + 1 because column -1 is the left title column.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.ContractMostQuotFragment;
import com.neusoft.dcemobile.model.QuoteMultiItem;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

/** Table adapter with four header sets, chosen by the host's current type. **/
public final class QuoteMultiTableAdapter extends
        TableFixHeadersAdapter {

    private Context context;

    /**
     * Raw list of QuoteMultiItem rows; its size is the row count without the header.
     */
    private ArrayList rows;
    /**
     * Raw list of int[] widths in dp. Index 0 serves types 1, 3 and any other, index 1 serves type
     * 2, and index 2 serves type 4.
     */
    private ArrayList widthLists;
    private LayoutInflater inflater;

    /**
     * Screen density used to turn dp widths and heights into pixels.
     */
    private float density;

    /**
     * Raw list of String[] header sets. Index n - 1 holds the labels for type n, and element 0 of
     * each labels the title column.
     */
    private ArrayList labelLists;

    /**
     * Its current type drives headers, cell getters, column count and column widths.
     */
    private ContractMostQuotFragment host;

    public QuoteMultiTableAdapter(
            ContractMostQuotFragment host,
            Context context,
            ArrayList labelLists, ArrayList dataValus,
            ArrayList columnWidthsList) {
        this.context = context;
        this.widthLists = columnWidthsList;
        this.rows = dataValus;

        density = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);

        this.labelLists = labelLists;
        this.host = host;
    }

    @Override
    public final View getCellView(int row, int column, View convertView,
            ViewGroup parent) {
        // Type 0 is the header row (row -1), type 1 every data row.
        switch (getItemViewType(row)) {
            case 0:
                // Header
                QuoteMultiViewHolder mulViewHolder;
                if (convertView == null) {
                    mulViewHolder = new QuoteMultiViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_table_header,
                            parent, false);
                    mulViewHolder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    // The holder is kept as the view tag so recycled views skip findViewById.
                    convertView.setTag(mulViewHolder);
                } else {
                    mulViewHolder = (QuoteMultiViewHolder) convertView.getTag();
                }
                mulViewHolder.title.setBackgroundColor(context.getResources().getColor(
                        R.color.h_title_gray));

                // Type n reads labelLists.get(n - 1) at column + 1; a type outside 1 to 4 sets no
                // text.
                switch (host.getCurrentType()) {
                    case 1:
                        String[] title1List = (String[]) labelLists.get(0);
                        mulViewHolder.title.setText(title1List[column + 1]);
                        break;
                    case 2:
                        String[] title2List = (String[]) labelLists.get(1);
                        mulViewHolder.title.setText(title2List[column + 1]);
                        break;

                    case 3:
                        String[] title3List = (String[]) labelLists.get(2);
                        mulViewHolder.title.setText(title3List[column + 1]);
                        break;
                    case 4:
                        String[] title4List = (String[]) labelLists.get(3);
                        mulViewHolder.title.setText(title4List[column + 1]);
                        break;
                }

                break;
            case 1:
                // Item
                if (convertView == null) {
                    mulViewHolder = new QuoteMultiViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_table_simple_bady,
                            parent, false);
                    mulViewHolder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    convertView.setTag(mulViewHolder);
                } else {
                    mulViewHolder = (QuoteMultiViewHolder) convertView.getTag();
                }

                // Background color of the cell
                int color;
                // Title column cells get title gray; data columns alternate, e.g. column 0 white,
                // column 1 gray, column 2 white.
                if (column == -1) {
                    color = context.getResources().getColor(R.color.v_title_gray);
                } else {
                    if (column % 2 == 0) {
                        color = context.getResources().getColor(R.color.c_white);
                    } else {
                        color = context.getResources().getColor(R.color.c_gray);
                    }

                }
                convertView.setBackgroundColor(color);

                // Cast on every bind; each of the four types shows the contract id in the title
                // column.
                QuoteMultiItem quoteMultiItem = (QuoteMultiItem) rows.get(row);
                // Type 1 shows the sum, the max with its date, the min with its date and the
                // average of one value; types 2 and 3 keep this column order for their own values.
                switch (host.getCurrentType()) {
                    case 1:
                        switch (column) {

                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getContractId());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getSumAmount());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getMaxAmount());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getMaxAmountDate());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getMinAmount());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getMinAmountDate());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getAvgAmount());
                                break;
                        }
                        break;
                    case 2:
                        // Same column order as type 1, filled from the turnover getters.
                        switch (column) {
                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getContractId());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getSumTurnover());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getMaxTurnover());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getMaxTurnoverDate());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getMinTurnover());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getMinTurnoverDate());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getAvgTurnover());
                                break;
                        }
                        break;
                    case 3:
                        // Same column order again, filled from the Openi getters.
                        switch (column) {
                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getContractId());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getSumOpeni());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getMaxOpeni());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getMaxOpeniDate());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getMinOpeni());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getMinOpeniDate());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getAvgOpeni());
                                break;
                        }
                        break;
                    case 4:
                        // Type 4 has one more column: open, close, high with its date, low with
                        // its date, and the clear price in column 6.
                        switch (column) {
                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getContractId());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getOpen());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getClose());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getHigh());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getHighDate());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getLow());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getLowDate());
                                break;
                            case 6:
                                mulViewHolder.title.setText(quoteMultiItem.getClearPrice());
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
        // Type 4 counts its own header array, and every other type counts the first, so header
        // sets 2 and 3 need at least that many entries. E.g. seven labels give six scrollable
        // columns.
        if (host.getCurrentType() == 4) {
            String[] header4List = (String[]) labelLists.get(3);
            return header4List.length - 1;
        } else {
            String[] header1List = (String[]) labelLists.get(0);
            return header1List.length - 1;
        }
    }

    @Override
    public final int getColumnWidth(int column) {
        // Three width arrays serve four types. E.g. for type 3, column 0 reads
        // widthLists.get(0)[1], so 90 dp at density 2.0 gives 180 pixels.
        if (host.getCurrentType() == 4) {
            int[] width4List = (int[]) widthLists.get(2);
            return Math.round(width4List[column + 1] * density);
        } else if (host.getCurrentType() == 2) {
            int[] width2List = (int[]) widthLists.get(1);
            return Math.round(width2List[column + 1] * density);
        } else {
            int[] width1List = (int[]) widthLists.get(0);
            return Math.round(width1List[column + 1] * density);
        }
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
        // Only row -1 is the header; every other index is a data row.
        return row == -1 ? 0 : 1;
    }

    @Override
    public final int getRowCount() {
        // 行数(不包括表头行)
        return rows.size();
    }

}
