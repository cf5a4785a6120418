/*
 * Shows each ContractTrade as a three-text row, with the contract id in name1, the trade date in
 * name2 and the quantity in name3, and inflates a new row only when no recycled view is given.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.ContractTrade;

import java.util.List;

/**
 * 期转现列表适配器（合约、日期、数量）
 */
public final class TurnCashAdapter extends ArrayAdapter
{
    private LayoutInflater inflater;

    public TurnCashAdapter(Context context, List items)
    {
        // The ids given to ArrayAdapter are not used for display, because getView binds the row
        // itself.
        super(context, R.layout.quotation_futures_turn_cash_item, R.id.name1, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
            view = inflater.inflate(R.layout.quotation_futures_turn_cash_item, null);
        ContractTrade item = (ContractTrade) getItem(position);
        ((TextView) view.findViewById(R.id.name1)).setText(item.getContractId());
        ((TextView) view.findViewById(R.id.name2)).setText(item.getTradeDate());
        ((TextView) view.findViewById(R.id.name3)).setText(item.getQty());
        return view;
    }
}
