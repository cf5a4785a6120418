/*
 * Position grid that maps TradeRecord fields to columns and attaches a ContractClickListener to
 * every body cell. closePosition and sharePosition both call openOrder, which starts either the
 * futures or the option order screen. It passes the clicked record's code, the account type given
 * at construction and the record itself as extras. handler is a ResetHandler bound to this
 * adapter, while exerciseHandler comes from the caller.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dcemobile.activities.futuressimulate.FuturesSimulateActivity;
import com.neusoft.dcemobile.activities.shareoption.ShareOptionActivity;
import com.neusoft.dcemobile.model.TradeRecord;

import java.util.List;

/**
 * 持仓网格适配器
 * 点击某行弹出平仓（期权：行权/平仓）对话框
 */
public final class PositionTableAdapter extends TextTableAdapter {
    /** 账户类型（"3"：期权） */
    String contractType;
    /** 行权结果通知（1：行权，2：手数过大） */
    Handler exerciseHandler;
    /**
     * Built when the adapter is constructed and given this adapter, so it can reach the adapter's
     * package-visible fields and methods.
     */
    Handler handler = new ResetHandler(this);

    public PositionTableAdapter(Context context, String[] headers, List items, int[] columnWidths, Handler exerciseHandler, String contractType) {
        super(context, headers, items, columnWidths);
        this.exerciseHandler = exerciseHandler;
        this.contractType = contractType;
    }

    @Override
    public final View getCellView(int row, int column, View convertView, ViewGroup parent) {
        View view = super.getCellView(row, column, convertView, parent);
        // Row -1 is the header row and gets no listener.
        if (row != -1)
            view.setOnClickListener(new ContractClickListener(this, row));
        return view;
    }

    @Override
    final String getCellText(Object item, int column) {
        TradeRecord record = (TradeRecord) item;
        switch (column) {
        case -1:
            return record.getCode();
        case 0:
            return record.getName();
        case 1:
            return record.getStatus();
        case 2:
            return record.getAmount();
        case 3:
            return record.getTime();
        case 4:
            return record.getRemark();
        // Column 5 and every later column show the record type.
        default:
            return record.getType();
        }
    }

    /**
     * 期货平仓：打开期货下单画面，带入该持仓
     */
    final void closePosition(int position) {
        openOrder(FuturesSimulateActivity.class, position);
    }

    /**
     * 期权不行权直接平仓：打开期权下单画面，带入该持仓
     */
    final void sharePosition(int position) {
        openOrder(ShareOptionActivity.class, position);
    }

    private void openOrder(Class target, int position) {
        // position indexes items directly, so it must be a body row and never the header's -1.
        TradeRecord record = (TradeRecord) items.get(position);
        Intent intent = new Intent(context, target);
        // Both target screens receive toType "0" from this path.
        intent.putExtra("toType", "0");
        intent.putExtra("accType", contractType);
        intent.putExtra("contractNO", record.getCode());
        intent.putExtra("holdVO", record);
        context.startActivity(intent);
    }
}
