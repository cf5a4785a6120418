/*
 * Warehouse detail list that reuses FuturesContractAdapter's key/value row binding without any
 * change.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;

import java.util.List;

/**
 * 仓库详细信息列表适配器（项目名、内容）
 */
public final class MapDetailListAdapter extends FuturesContractAdapter
{
    public MapDetailListAdapter(Context context, List items)
    {
        super(context, items);
    }
}
