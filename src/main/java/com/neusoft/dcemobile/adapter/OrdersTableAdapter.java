/*
 * Order grid on top of TextTableAdapter that maps OrderItem fields to columns and makes every body
 * cell clickable. A click goes through OrderRowClickListener to sendRowClick. That method records
 * the row as selectedPosition, redraws so the base class paints the row highlighted, and posts the
 * OrderItem to the callback handler as a what=0 message.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dcemobile.model.OrderItem;

import java.util.List;

/**
 * 挂单网格适配器
 * 点击某行时高亮该行，并把该委托（what=0）通知画面以便撤单
 */
public final class OrdersTableAdapter extends TextTableAdapter {
    private Handler callbackHandler;

    public OrdersTableAdapter(Context context, String[] headers, List items, int[] columnWidths, Handler callbackHandler) {
        super(context, headers, items, columnWidths);
        this.callbackHandler = callbackHandler;
    }

    @Override
    public final View getCellView(int row, int column, View convertView, ViewGroup parent) {
        View view = super.getCellView(row, column, convertView, parent);
        // Header cells have row -1 and get no listener; every body cell, including the row-title
        // column, selects its own row.
        if (row != -1)
            view.setOnClickListener(new OrderRowClickListener(this, row));
        return view;
    }

    @Override
    final String getCellText(Object item, int column) {
        OrderItem order = (OrderItem) item;
        switch (column) {
        case -1:
            return order.getContractId();
        case 0:
            return order.getTime();
        case 1:
            return order.getOrderStatus();
        case 2:
            return order.getBsFlag();
        case 3:
            return order.getEoFlag();
        case 4:
            return order.getOrderType();
        case 5:
            return order.getPrice();
        case 6:
            return order.getStopPrice();
        case 7:
            return order.getQty();
        case 8:
            return order.getShFlag();
        // Column 9 and every later column show the original total quantity.
        default:
            return order.getQtyTotOriginal();
        }
    }

    /**
     * 选中某行并通知画面
     */
    final void sendRowClick(int row) {
        // TextTableAdapter compares each body row with this value when it colours cells, so the
        // refresh below repaints the whole row as selected.
        selectedPosition = row;
        notifyDataSetChanged();
        Message message = new Message();
        message.what = 0;
        // Header cells never get a listener, so row here is always a valid index into items.
        message.obj = items.get(row);
        callbackHandler.sendMessage(message);
    }
}
