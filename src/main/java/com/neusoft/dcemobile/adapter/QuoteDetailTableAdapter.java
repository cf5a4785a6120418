/*
 * Fills a table from a raw list of MemberAmount rows. Row -1 is the header row and column -1 is
 * the left title column, so every per-column array is read at column + 1. Header text and the
 * values in columns 2 and 3 switch between two variants. The choice depends on the host fragment's
 * current type, which is read again on every cell bind, so a change of type shows only after the
 * table is redrawn. The grid takes its column count from the first header array and its widths
 * from one dp array scaled by screen density.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.BargainRankingFragment;
import com.neusoft.dcemobile.model.MemberAmount;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

/**
 * Table adapter whose headers and last two columns depend on the host's current type.
 */
public final class QuoteDetailTableAdapter extends
        TableFixHeadersAdapter {

    private Context context;
    /**
     * Header texts for host type 1. Element 0 labels the title column, and the length minus one is
     * the column count used for both header sets.
     */
    private String[] headerLabels;
    /**
     * Header texts for every other host type, read at the same indices, so it needs at least as
     * many entries as headerLabels.
     */
    private String[] secondHeaders;
    /**
     * Raw list whose items are cast to MemberAmount; its size is the data row count, header
     * excluded.
     */
    private ArrayList rows;

    /**
     * Widths in dp, read at column + 1 and scaled by density.
     */
    private int[] columnWidths;

    private LayoutInflater inflater;
    /**
     * Screen density used to turn dp into pixels, e.g. 45 dp at density 2.0 gives 90 pixels.
     */
    private float density;

    private BargainRankingFragment host;

    /**
     * 构造函数
     * 
     * @param firstHeaders   第一组标题
     * @param secFirstHeaders   第二组标题
     * @param dataValues 数据集
     * @param columnWidths  各列宽度
     */
    public QuoteDetailTableAdapter(
            BargainRankingFragment host,
            Context context,
            String[] firstHeaders, String[] secFirstHeaders,
            ArrayList dataValues,
            int[] columnWidths) {
        this.context = context;
        this.columnWidths = columnWidths;
        this.rows = dataValues;

        density = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);

        this.headerLabels = firstHeaders;
        this.secondHeaders = secFirstHeaders;
        this.host = host;
    }

    /**
     * Get the grid row number
     */
    @Override
    public final int getRowCount() {
        return rows.size();
    }

    /**
     * 实现了两种样式,一个是标题栏,另一个是内容值栏
     */
    @Override
    public final View getCellView(int row, int column, View convertView,
            ViewGroup parent) {
        // View type 0 is the header row (row -1) and type 1 is every data row; see
        // getItemViewType.
        switch (getItemViewType(row)) {
            case 0:
                // Header
                QuoteDetailViewHolder holder;
                if (convertView == null) {
                    holder = new QuoteDetailViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_table_header,
                            parent, false);
                    holder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    // The holder rides on the view tag, so a recycled view skips the findViewById
                    // lookup on later binds.
                    convertView.setTag(holder);
                } else {
                    holder = (QuoteDetailViewHolder) convertView.getTag();
                }
                holder.title.setBackgroundColor(context.getResources().getColor(
                        R.color.h_title_gray));

                // Type 1 picks the first header set and any other type the second; column -1 reads
                // element 0.
                if (host.getCurrentType() == 1) {
                    holder.title.setText(headerLabels[column + 1]);
                } else {
                    holder.title.setText(secondHeaders[column + 1]);
                }
                break;
            case 1:
                // Item
                QuoteDetailViewHolder valueHolder;
                if (convertView == null) {
                    valueHolder = new QuoteDetailViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_table_simple_bady,
                            parent, false);
                    valueHolder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    convertView.setTag(valueHolder);
                } else {
                    valueHolder = (QuoteDetailViewHolder) convertView.getTag();
                }
                // Background color of the cell
                int color;
                // Title column cells get title gray, and data columns alternate, e.g. column 0
                // white, column 1 gray, column 2 white.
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

                MemberAmount member = (MemberAmount) rows.get(row);
                // With type 1, columns 2 and 3 show quantity and its ratio; with any other type
                // they show amount and its ratio.
                boolean ifFirstRequest = host.getCurrentType() == 1;
                // Column indices outside -1 to 3 match no case and leave the cell text as it was.
                switch (column) {
                    case -1:
                        valueHolder.title.setText(member.getNum());
                        break;
                    case 0:
                        valueHolder.title.setText(member.getMemberId());
                        break;
                    case 1:
                        valueHolder.title.setText(member.getMemberName());
                        break;
                    case 2:
                        if (ifFirstRequest) {
                            valueHolder.title.setText(member.getQty());
                        } else {
                            valueHolder.title.setText(member.getAmt());
                        }
                        break;
                    case 3:
                        if (ifFirstRequest) {
                            valueHolder.title.setText(member.getQtyRatio());
                        } else {
                            valueHolder.title.setText(member.getAmtRatio());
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
        // The title column is labelled in headerLabels but not counted here: five labels give four
        // scrollable columns.
        return headerLabels.length - 1;
    }

    @Override
    public final int getColumnWidth(int column) {
        // Column -1 reads columnWidths[0]; e.g. 80 dp at density 1.5 gives 120 pixels.
        return Math.round(columnWidths[column + 1] * density);
    }

    @Override
    public final int getRowHeight(int row) {
        // The header row is 35 dp and data rows are 45 dp, each rounded to whole pixels.
        if (row == -1) {
            return Math.round(35 * density);
        }
        return Math.round(45 * density);
    }

    @Override
    public final int getItemViewType(int row) {
        // Only row -1 is the header; every other row index is a data row.
        return row == -1 ? 0 : 1;
    }

}
