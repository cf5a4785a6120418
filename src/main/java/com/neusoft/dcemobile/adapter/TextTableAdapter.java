/*
 * Base for the text-only grids. It sizes rows and columns in dp scaled by screen density, draws
 * the header row from the headers array and body cells from the subclass's getCellText, and
 * colours each cell by its role. Row -1 and column -1 are the fixed header row and row-title
 * column, so headers and columnWidths each carry one extra leading entry for that column.
 * Subclasses share items, context and selectedPosition, which OrdersTableAdapter sets before
 * redrawing.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.List;

/**
 * 纯文字网格适配器
 * 表头行、行标题列、选中行与交替底色；单元格文字由子类给出
 */
abstract class TextTableAdapter extends TableFixHeadersAdapter {
    Context context;
    List items;
    private String[] headers;
    private int[] columnWidths;
    private float density;
    private LayoutInflater inflater;
    /** 选中行（-2：无） */
    int selectedPosition = -2;

    TextTableAdapter(Context context, String[] headers, List items, int[] columnWidths) {
        this.context = context;
        this.headers = headers;
        this.items = items;
        this.columnWidths = columnWidths;
        this.density = context.getResources().getDisplayMetrics().density;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getRowCount() {
        return items.size();
    }

    @Override
    public final int getColumnCount() {
        //第一列为行标题列，不计入列数
        return headers.length - 1;
    }

    @Override
    public final int getColumnWidth(int column) {
        // Column -1 maps to index 0; for example, a width of 80 at density 1.5 gives
        // Math.round(120.0) = 120 px.
        return Math.round(columnWidths[column + 1] * density);
    }

    @Override
    public final int getRowHeight(int row) {
        // The header row is 35 dp and body rows are 45 dp; at density 2 that gives 70 px and 90
        // px.
        return Math.round((row == -1 ? 35 : 45) * density);
    }

    @Override
    public final int getItemViewType(int row) {
        // Type 0 is the header row and type 1 is the body rows, matching the two layouts inflated
        // in getCellView.
        return row == -1 ? 0 : 1;
    }

    @Override
    public View getCellView(int row, int column, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        int color;
        if (row == -1) {
            if (view == null)
                view = (TextView) inflater.inflate(R.layout.item_table_header, parent, false);
            color = R.color.h_title_gray;
            view.setText(headers[column + 1]);
        } else {
            if (view == null)
                view = (TextView) inflater.inflate(R.layout.item_table_simple_bady, parent, false);
            // Selection outranks every other colour, including the row-title column's, and the
            // default -2 never matches, since body rows start at 0 and the header is -1. Other
            // body cells alternate by column: even columns are white and odd columns gray.
            if (row == selectedPosition)
                color = R.color.item_click;
            else if (column == -1)
                color = R.color.v_title_gray;
            else
                color = column % 2 == 0 ? R.color.c_white : R.color.c_gray;
            view.setText(getCellText(items.get(row), column));
        }
        // The background is set on every call, so a recycled cell never keeps an old highlight or
        // stripe.
        view.setBackgroundColor(context.getResources().getColor(color));
        return view;
    }

    /**
     * 取得单元格文字（column 为 -1 时是行标题）
     */
    abstract String getCellText(Object item, int column);
}
