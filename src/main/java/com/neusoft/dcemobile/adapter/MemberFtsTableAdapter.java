/*
 * Supplies TextTableAdapter cell text from DeliveryItem rows. The row-title column -1 is the
 * delivery month; columns 0 to 5 are the quantity, buy/sell flag, the ifWbill value, quality,
 * address and contact person.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;

import com.neusoft.dcemobile.model.DeliveryItem;

import java.util.List;

/**
 * 期转现意向网格适配器
 */
public final class MemberFtsTableAdapter extends TextTableAdapter {

    public MemberFtsTableAdapter(Context context, String[] headers, List items, int[] columnWidths) {
        super(context, headers, items, columnWidths);
    }

    @Override
    final String getCellText(Object item, int column) {
        DeliveryItem delivery = (DeliveryItem) item;
        switch (column) {
        case -1:
            return delivery.getDelivMonth();
        case 0:
            return delivery.getQty();
        case 1:
            return delivery.getBsFlag();
        case 2:
            return delivery.getIfWbill();
        case 3:
            return delivery.getQuality();
        case 4:
            return delivery.getAddress();
        case 5:
            return delivery.getContactMan();
        default:
            // Column 6 and every later column show the contact way.
            return delivery.getContactWay();
        }
    }
}
