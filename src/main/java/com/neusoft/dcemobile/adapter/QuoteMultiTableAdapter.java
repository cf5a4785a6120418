package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.content.res.Resources;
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

    private ArrayList rows;
    private ArrayList widthLists;
    private LayoutInflater inflater;

    private float density;

    private ArrayList labelLists;

    private ContractMostQuotFragment host;

    public QuoteMultiTableAdapter(
            ContractMostQuotFragment host,
            Context context,
            ArrayList labelLists, ArrayList dataValus,
            ArrayList columnWidthsList) {
        this.context = context;
        this.widthLists = columnWidthsList;
        this.rows = dataValus;

        Resources resources = context.getResources();
        density = resources.getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);

        this.labelLists = labelLists;
        this.host = host;
    }

    @Override
    public final View getView(int row, int column, View convertView,
            ViewGroup parent) {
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
                    convertView.setTag(mulViewHolder);
                } else {
                    mulViewHolder = (QuoteMultiViewHolder) convertView.getTag();
                }
                mulViewHolder.title.setBackgroundColor(context.getResources().getColor(
                        R.color.h_title_gray));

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
                    convertView = (View) inflater.inflate(R.layout.item_table_simple_bady,
                            parent, false);
                    mulViewHolder.title = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    convertView.setTag(mulViewHolder);
                } else {
                    mulViewHolder = (QuoteMultiViewHolder) convertView.getTag();
                }

                // Background color of the cell
                int color;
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

                QuoteMultiItem quoteMultiItem = (QuoteMultiItem) rows.get(row);
                switch (host.getCurrentType()) {
                    case 1:
                        switch (column) {

                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getRowTitle());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getType1Column0Text());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getType1Column1Text());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getType1Column2Text());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getType1Column3Text());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getType1Column4Text());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getType1Column5Text());
                                break;
                        }
                        break;
                    case 2:
                        switch (column) {
                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getRowTitle());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getType2Column0Text());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getType2Column1Text());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getType2Column2Text());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getType2Column3Text());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getType2Column4Text());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getType2Column5Text());
                                break;
                        }
                        break;
                    case 3:
                        switch (column) {
                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getRowTitle());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getType3Column0Text());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getType3Column1Text());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getType3Column2Text());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getType3Column3Text());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getType3Column4Text());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getType3Column5Text());
                                break;
                        }
                        break;
                    case 4:
                        switch (column) {
                            case -1:
                                mulViewHolder.title.setText(quoteMultiItem.getRowTitle());
                                break;
                            case 0:
                                mulViewHolder.title.setText(quoteMultiItem.getType4Column0Text());
                                break;
                            case 1:
                                mulViewHolder.title.setText(quoteMultiItem.getType4Column1Text());
                                break;
                            case 2:
                                mulViewHolder.title.setText(quoteMultiItem.getType4Column2Text());
                                break;
                            case 3:
                                mulViewHolder.title.setText(quoteMultiItem.getType4Column3Text());
                                break;
                            case 4:
                                mulViewHolder.title.setText(quoteMultiItem.getType4Column4Text());
                                break;
                            case 5:
                                mulViewHolder.title.setText(quoteMultiItem.getType4Column5Text());
                                break;
                            case 6:
                                mulViewHolder.title.setText(quoteMultiItem.getType4Column6Text());
                                break;
                        }
                        break;

                }
                break;
            default:
                throw new RuntimeException("wtf?");

        }
        return convertView;
    }

    @Override
    public final int getColumnCount() {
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
        if (row == -1) {
            return Math.round(35 * density);
        }
        return Math.round(45 * density);
    }

    @Override
    public final int getItemViewType(int row) {
        return row == -1 ? 0 : 1;
    }

    @Override
    public final int getCount() {
        // 行数(不包括表头行)
        return rows.size();
    }

}
