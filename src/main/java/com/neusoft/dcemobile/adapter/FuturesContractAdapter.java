/*
 * Binds each KeyValuePair to a two-text row, with the key in name1 and the value in name2, and
 * inflates the layout only when no recycled view is passed in. MapDetailListAdapter uses this
 * binding unchanged.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.KeyValuePair;

import java.util.List;

/**
 * 期货合约信息列表适配器（项目名、内容）
 */
public class FuturesContractAdapter extends ArrayAdapter
{
    private LayoutInflater inflater;

    public FuturesContractAdapter(Context context, List items)
    {
        // ArrayAdapter's own binding never runs because getView is overridden, so the layout and
        // text id passed here only satisfy the constructor.
        super(context, R.layout.quotation_futures_contract_item, R.id.name1, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
            view = inflater.inflate(R.layout.quotation_futures_contract_item, null);
        KeyValuePair item = (KeyValuePair) getItem(position);
        ((TextView) view.findViewById(R.id.name1)).setText(item.getKey());
        ((TextView) view.findViewById(R.id.name2)).setText(item.getValue());
        return view;
    }
}
