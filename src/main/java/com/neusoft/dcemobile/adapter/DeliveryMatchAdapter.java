/*
 * Maps PositionDetail fields onto TextTableAdapter columns. Column -1, the fixed row title, is the
 * contract id; columns 0 to 5 are the match date, buyer member and client, delivery quantity, and
 * seller member and client.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;

import com.neusoft.dcemobile.model.PositionDetail;

import java.util.List;

/**
 * 交割配对网格适配器
 */
public final class DeliveryMatchAdapter extends TextTableAdapter {

    public DeliveryMatchAdapter(Context context, String[] headers, List items, int[] columnWidths) {
        super(context, headers, items, columnWidths);
    }

    @Override
    final String getCellText(Object item, int column) {
        PositionDetail detail = (PositionDetail) item;
        switch (column) {
        case -1:
            return detail.getContractId();
        case 0:
            return detail.getMatchDate();
        case 1:
            return detail.getBuyMemberId();
        case 2:
            return detail.getBuyClientId();
        case 3:
            return detail.getDeliveryQty();
        case 4:
            return detail.getSellMemberId();
        case 5:
            return detail.getSellClientId();
        // Column 6 and any higher index show the delivery price.
        default:
            return detail.getDeliveryPrice();
        }
    }
}
