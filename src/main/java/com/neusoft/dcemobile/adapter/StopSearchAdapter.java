/*
 * Binds each AccountInfo into a four-text row: account number in name1, account name in name2,
 * bank name in name3 and branch in name4. The row layout is inflated only when no recycled view is
 * given.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.AccountInfo;

import java.util.List;

/**
 * 涨跌停板查询列表适配器（日期、合约、方向、次数）
 */
public final class StopSearchAdapter extends ArrayAdapter
{
    private LayoutInflater inflater;

    public StopSearchAdapter(Context context, List items)
    {
        // The layout and text ids given to ArrayAdapter are only constructor defaults; getView
        // does the binding itself.
        super(context, R.layout.quotation_stop_search_item, R.id.name1, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
            view = inflater.inflate(R.layout.quotation_stop_search_item, null);
        // The cast requires every item in the list to be an AccountInfo.
        AccountInfo item = (AccountInfo) getItem(position);
        ((TextView) view.findViewById(R.id.name1)).setText(item.getAccountNo());
        ((TextView) view.findViewById(R.id.name2)).setText(item.getAccountName());
        ((TextView) view.findViewById(R.id.name3)).setText(item.getBankName());
        ((TextView) view.findViewById(R.id.name4)).setText(item.getBranch());
        return view;
    }
}
