/*
 * Shows each AddressInfo as one line in the platform simple_list_item_1 layout, replacing the text
 * that ArrayAdapter binds with the address's city.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.model.AddressInfo;

import java.util.List;

/**
 * 地图检索结果列表适配器（名称）
 */
public final class MMapItemAdapter extends ArrayAdapter
{
    public MMapItemAdapter(Context context, List items)
    {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // super.getView first binds the item's toString(); the setText below then overwrites it.
        TextView text = (TextView) super.getView(position, view, parent);
        text.setText(((AddressInfo) getItem(position)).getCity());
        return text;
    }
}
