/*
 * BannerAdapter whose what field is set to 1 instead of 0; row rendering is inherited unchanged.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.os.Handler;

import java.util.List;

/**
 * 市场导读列表适配器
 * 点击某行时通知画面的消息处理（what=1）
 */
public final class GuideListAdapter extends BannerAdapter
{
    public GuideListAdapter(Context context, List items, Handler handler)
    {
        super(context, items, handler);
        this.what = 1;
    }
}
