/*
 * Fills a table from OptionQuote rows, where row -1 is the header and column -1 the contract-name
 * column. Header taps go through SortHeaderClickListener, which updates sortColumn and ascending;
 * submitQuery then hands that choice to the host fragment, which reloads data. RefreshHandler
 * redraws the table when a listener posts a message. Data cell taps go through RowClickListener,
 * which briefly highlights the row through selectedRow and calls openOrder. While the list is
 * empty, the table shows eight placeholder rows of dashes. Ask and bid cells are colored by
 * comparing them with the last price.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.futuressimulate.StraddleOrderActivity;
import com.neusoft.dcemobile.activities.quotations.ArbitrageQuotesFragment;
import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

/**
 * Table adapter with sortable header columns; clicking a row opens the order page.
 */
public final class SortableQuoteTableAdapter extends
        TableFixHeadersAdapter {

    private Context context;

    /**
     * Raw list of OptionQuote rows; while it is empty, placeholder rows are drawn instead.
     */
    private ArrayList rows;

    /**
     * Widths in dp, read at column + 1 and scaled by density.
     */
    private int[] columnWidths;

    private LayoutInflater inflater;

    private float density;

    /**
     * Header texts with element 0 for the contract-name column; the length minus one is the column
     * count.
     */
    private String[] headers;
    /**
     * Sort field names from a string array resource, indexed by sortColumn + 1 and sent to the
     * host.
     */
    private String[] sortLabels;

    /**
     * Columns whose headers react to taps and show the red marker; the constructor adds only -1.
     */
    ArrayList selectedColumns;
    /**
     * Current sort column. It starts at -1, so the name column header begins deep red with the
     * upArrowTop arrow, since ascending starts false.
     */
    int sortColumn;
    /**
     * True for ascending order; submitQuery sends it as "1" and false as "0".
     */
    boolean ascending;

    /**
     * Row drawn with the click color; -2 means none, since row indices start at -1.
     */
    int selectedRow;
    /**
     * Taken from the totalPage argument; a value of 1 makes RowClickListener ignore taps.
     */
    int mode;
    /**
     * Text colors resolved once in the constructor instead of on every bind.
     */
    private int redColor;
    private int blackColor;
    private int blueColor;
    private int greenColor;

    public SortableQuoteTableAdapter(
            ArbitrageQuotesFragment host,
            Context context,
            String[] orderValues, ArrayList dataValus,
            int[] columnWidthsList, int totalPage) {
        selectedRow = -2;
        sortColumn = -1;

        this.context = context;
        this.columnWidths = columnWidthsList;
        this.rows = dataValus;

        Resources resources = context.getResources();
        density = resources.getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
        this.headers = orderValues;
        this.mode = totalPage;
        sortLabels = resources.getStringArray(R.array.qcs_head_txt_abc);
        selectedColumns = new ArrayList();
        selectedColumns.add(-1);

        this.host = host;
        redColor = resources.getColor(R.color.red);
        blueColor = resources.getColor(R.color.list_word_blue);
        greenColor = resources.getColor(R.color.green);
        blackColor = resources.getColor(R.color.black);
    }

    /**
     * Get the grid row number; placeholder rows are shown while there is no data
     */
    @Override
    public final int getRowCount() {
        // With an empty list the count is 8, and getCellView draws those rows as dashes without
        // calling rows.get.
        return rows.isEmpty() ? 8 : rows.size();
    }

    @Override
    public final View getCellView(int row, int column, View convertView,
            ViewGroup parent) {
        // Type 0 is the header row, type 1 every data or placeholder row.
        switch (getItemViewType(row)) {

            case 0:
                // Header
                SortHeaderViewHolder sortHeaderViewHolder;
                if (convertView == null) {
                    sortHeaderViewHolder = new SortHeaderViewHolder(
                            this);
                    convertView = inflater.inflate(
                            R.layout.item_table_header_sort, parent, false);
                    sortHeaderViewHolder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    sortHeaderViewHolder.upArrow = (ImageView) convertView
                            .findViewById(R.id.quotation_white_arrows_img);
                    sortHeaderViewHolder.upArrowTop = (ImageView) convertView
                            .findViewById(R.id.quotation_white_arrows_img_top);
                    sortHeaderViewHolder.redArrow = (ImageView) convertView
                            .findViewById(R.id.quotation_white_arrows_img_red);
                    convertView.setTag(sortHeaderViewHolder);
                } else {
                    sortHeaderViewHolder = (SortHeaderViewHolder) convertView
                            .getTag();
                }
                // The red marker shows on columns in selectedColumns, the only ones
                // SortHeaderClickListener reacts to.
                if (selectedColumns.contains(column)) {
                    sortHeaderViewHolder.redArrow.setVisibility(View.VISIBLE);
                } else {
                    sortHeaderViewHolder.redArrow.setVisibility(View.INVISIBLE);
                }

                // The sort column gets a deep red background and one arrow: upArrow when
                // ascending, upArrowTop otherwise. Other headers show neither arrow.
                if (sortColumn == column) {
                    if (ascending) {
                        sortHeaderViewHolder.upArrow
                                .setVisibility(View.VISIBLE);
                        sortHeaderViewHolder.upArrowTop
                                .setVisibility(View.INVISIBLE);
                    } else {
                        sortHeaderViewHolder.upArrow
                                .setVisibility(View.INVISIBLE);
                        sortHeaderViewHolder.upArrowTop
                                .setVisibility(View.VISIBLE);
                    }
                    sortHeaderViewHolder.title.setBackgroundColor(context
                            .getResources().getColor(
                                    R.color.deep_red));
                } else {
                    sortHeaderViewHolder.title.setBackgroundColor(context
                            .getResources().getColor(
                                    R.color.h_title_gray));
                    sortHeaderViewHolder.upArrow.setVisibility(View.INVISIBLE);
                    sortHeaderViewHolder.upArrowTop
                            .setVisibility(View.INVISIBLE);
                }
                sortHeaderViewHolder.title.setText(headers[column + 1]);
                // A new listener is set on each bind, so a recycled header view reacts for the
                // column it now shows.
                convertView.setOnClickListener(new SortHeaderClickListener(
                        this, column));
                break;
            case 1:
                // Item
                SortHeaderViewHolder sortItemViewHolder;
                if (convertView == null) {
                    sortItemViewHolder = new SortHeaderViewHolder(
                            this);
                    convertView = inflater.inflate(R.layout.item_table_bady,
                            parent, false);
                    sortItemViewHolder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    convertView.setTag(sortItemViewHolder);
                } else {
                    sortItemViewHolder = (SortHeaderViewHolder) convertView
                            .getTag();
                }
                // The clicked row is highlighted, other cells alternate by column
                int clickColor;
                // The selected row is checked first, so its name cell takes the click color rather
                // than title gray.
                if (row == selectedRow) {
                    clickColor = context.getResources().getColor(
                            R.color.item_click);
                } else if (column == -1) {
                    clickColor = context.getResources().getColor(
                            R.color.v_title_gray);
                } else {
                    if (column % 2 == 0) {
                        clickColor = context.getResources().getColor(
                                R.color.c_white);
                    } else {
                        clickColor = context.getResources().getColor(
                                R.color.c_gray);
                    }
                }
                // Background color of the cell
                convertView.setBackgroundColor(clickColor);

                // Placeholder rows take the else branch and show a black dash in columns -1 to 3.
                if (!rows.isEmpty()) {
                    OptionQuote optionQuote = (OptionQuote) rows.get(row);

                    // 涨跌色
                    String strLatest = optionQuote.getLastPrice();
                    String strBid = optionQuote.getBidPrice();
                    String strAsk = optionQuote.getAskPrice();

                    switch (column) {
                        case -1:
                            sortItemViewHolder.title.setTextColor(context.getResources().getColor(R.color.black));
                            sortItemViewHolder.title.setText(optionQuote.getContractName());
                            break;
                        case 0:
                            // Ask and bid prices are colored against the last price by
                            // compareColor; the quantities in columns 2 and 3 are always blue.
                            sortItemViewHolder.title.setTextColor(compareColor(
                                    strAsk, strLatest));
                            sortItemViewHolder.title.setText(strAsk);
                            break;
                        case 1:
                            sortItemViewHolder.title.setTextColor(compareColor(
                                    strBid, strLatest));
                            sortItemViewHolder.title.setText(strBid);
                            break;
                        case 2:
                            sortItemViewHolder.title.setTextColor(blueColor);
                            sortItemViewHolder.title.setText(optionQuote.getAskQty());
                            break;
                        case 3:
                            sortItemViewHolder.title.setTextColor(blueColor);
                            sortItemViewHolder.title.setText(optionQuote.getBidQty());
                            break;
                    }
                } else {
                    switch (column) {
                        case -1:
                            sortItemViewHolder.title.setTextColor(blackColor);
                            sortItemViewHolder.title.setText("-");
                            break;
                        case 0:
                            sortItemViewHolder.title.setTextColor(blackColor);
                            sortItemViewHolder.title.setText("-");
                            break;
                        case 1:
                            sortItemViewHolder.title.setTextColor(blackColor);
                            sortItemViewHolder.title.setText("-");
                            break;
                        case 2:
                            sortItemViewHolder.title.setTextColor(blackColor);
                            sortItemViewHolder.title.setText("-");
                            break;
                        case 3:
                            sortItemViewHolder.title.setTextColor(blackColor);
                            sortItemViewHolder.title.setText("-");
                            break;
                    }
                }
                // Placeholder rows also get a row listener; openOrder then does nothing because
                // rows is empty.
                convertView.setOnClickListener(new RowClickListener(
                        this, row));
                break;
            default:
                // getItemViewType only returns 0 or 1, so this branch is not reached.
                throw new RuntimeException("wtf?");

        }
        return convertView;
    }

    /**
     * Starts StraddleOrderActivity for the tapped row, passing its contract id, the activity's
     * action text and a toType of "0". Context has to be a BaseFragmentActivity for the cast, and
     * nothing happens while rows is empty.
     */
    protected final void openOrder(
            int row) {
        if (!rows.isEmpty()) {
            Intent intent = new Intent();
            OptionQuote optionQuoteSpecifyContract = (OptionQuote) rows
                    .get(row);
            intent.putExtra("contractNO",
                    optionQuoteSpecifyContract.getContractId());
            intent.putExtra("accType",
                    ((BaseFragmentActivity) context).getActionText());
            intent.putExtra("toType", "0");
            intent.setClass(context,
                    StraddleOrderActivity.class);
            context.startActivity(intent);
        }
    }

    /** 根据最新价变颜色 **/
    private int compareColor(String compare,
            String strLatest) {
        // A dash on either side gives blue. Otherwise a higher value is red, a lower one green and
        // an equal one blue. E.g. ask 10.5 against last 10.2 gives red, and bid 10.0 gives green.
        int color;
        if ("-".equals(compare) || "-".equals(strLatest)) {
            color = blueColor;
        } else {
            // Any text other than a dash has to parse as a float, or Float.parseFloat throws
            // NumberFormatException.
            float floatCompare = Float.parseFloat(compare);
            float floatLatest = Float.parseFloat(strLatest);
            if (floatCompare > floatLatest) {
                color = redColor;
            } else if (floatCompare < floatLatest) {
                color = greenColor;
            } else {
                color = blueColor;
            }
        }
        return color;
    }

    @Override
    public final int getColumnCount() {
        // The name column's label is not counted: five labels give four scrollable columns.
        return headers.length - 1;
    }

    @Override
    public final int getColumnWidth(int column) {
        // Column -1 reads columnWidths[0]; e.g. 100 dp at density 1.5 gives 150 pixels.
        return Math.round(columnWidths[column + 1] * density);
    }

    /**
     * Calls the activity's onInitListeners first, so context must be a BaseFragmentActivity. It
     * then stores the order and field on the host fragment and has it reload contracts.
     */
    protected final void submitQuery() {
        ((BaseFragmentActivity) context)
                .onInitListeners();
        host.sortOrder = ascending ? "1" : "0";
        // E.g. sortColumn -1 reads sortLabels[0], the field for the name column.
        host.sortField = sortLabels[sortColumn + 1];
        host.loadContracts();
    }

    @Override
    public final int getRowHeight(int row) {
        if (row == -1) {
            // The header row is 45 dp and data rows are 55 dp, rounded to whole pixels.
            return Math.round(45 * density);
        }
        return Math.round(55 * density);
    }

    @Override
    public final int getItemViewType(int row) {
        // Only row -1 is the header; every other index is a data or placeholder row.
        return row == -1 ? 0 : 1;
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that builds the adapter. Listeners post 1 to clear the highlight and 2 to redraw.
     */
    public Handler handler = new RefreshHandler(
            this);
    /**
     * Fragment whose sortOrder, sortField and loadContracts are used by submitQuery.
     */
    private ArbitrageQuotesFragment host;
}
