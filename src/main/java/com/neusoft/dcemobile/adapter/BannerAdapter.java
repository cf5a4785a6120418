/*
 * Renders each TimeRange item as a single TextView showing its start time and gives every row an
 * ItemClickListener that holds this adapter and the item. The handler and what fields are
 * package-visible. what defaults to 0, and subclasses such as GuideListAdapter change it.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.TimeRange;

import java.util.List;

/**
 * 商业联接列表适配器
 * 点击某行时通知画面的消息处理（what=0）
 */
public class BannerAdapter extends ArrayAdapter
{
    private LayoutInflater inflater;
    Handler handler;
    /** 点击某行时的消息类别 */
    int what;

    public BannerAdapter(Context context, List items, Handler handler)
    {
        super(context, R.layout.straddle_tactics_item, R.id.name1, items);
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        if (view == null)
            view = inflater.inflate(R.layout.straddle_tactics_item, null);
        TimeRange item = (TimeRange) getItem(position);
        ((TextView) view).setText(item.getStartTime());
        // A new listener is attached on every bind, so a recycled view carries the item now at
        // this position, not the one it showed before.
        view.setOnClickListener(new ItemClickListener(this, item));
        return view;
    }
}
