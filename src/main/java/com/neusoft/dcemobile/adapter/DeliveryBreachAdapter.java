/*
 * Supplies TextTableAdapter cell text from OrderInfo items. The row-title column -1 shows the
 * order id, column 0 the price and column 1 the status, and column 2 and every later column fall
 * back to the time.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;

import com.neusoft.dcemobile.model.OrderInfo;

import java.util.List;

/**
 * 交割数据网格适配器（合约、交割金额、交割日期、交割量）
 */
public final class DeliveryBreachAdapter extends TextTableAdapter {

    public DeliveryBreachAdapter(Context context, String[] headers, List items, int[] columnWidths) {
        super(context, headers, items, columnWidths);
    }

    @Override
    final String getCellText(Object item, int column) {
        OrderInfo info = (OrderInfo) item;
        switch (column) {
        case -1:
            return info.getOrderId();
        case 0:
            return info.getOrderPrice();
        case 1:
            return info.getOrderStatus();
        default:
            return info.getOrderTime();
        }
    }
}
