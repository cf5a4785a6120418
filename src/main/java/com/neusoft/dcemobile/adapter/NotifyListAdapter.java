/*
 * Lists exchange news items with a picture, title, abstract and date, and keeps each row's four
 * views in a NewsItemHolder stored as the row's tag. Items come from the list passed in, which is
 * also handed to ArrayAdapter. Pictures load through a BitmapImageLoader built with the
 * default_img bitmap, and rows without a picture path show that drawable directly.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.BourseInfoItem;
import com.neusoft.dcemobile.uitls.BitmapImageLoader;

import java.util.List;

/**
 * 交易所资讯列表适配器（最新动态、通知）：图片、标题、摘要、日期
 */
public final class NotifyListAdapter extends ArrayAdapter
{

    public NotifyListAdapter(Context context, List items)
    {
        // The text view id is -1 because getView is overridden and ArrayAdapter's own binding
        // never runs.
        super(context, R.layout.education_list_newitem, -1, items);
        inflater = LayoutInflater.from(context);
        this.items = items;
        imageLoader = new BitmapImageLoader(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_img));
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        NewsItemHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.education_list_newitem, null);
            // findViewById runs once per inflated row; recycled rows get the same views back from
            // their tag.
            holder = new NewsItemHolder();
            holder.title = (TextView)view.findViewById(R.id.lastNewsTit);
            holder.content = (TextView)view.findViewById(R.id.lastNewsCon);
            holder.date = (TextView)view.findViewById(R.id.lastNewsDate);
            holder.image = (ImageView)view.findViewById(R.id.lastNewsPic);
            view.setTag(holder);
        } else
        {
            holder = (NewsItemHolder)view.getTag();
        }
        BourseInfoItem item = (BourseInfoItem)items.get(position);
        holder.title.setText(item.getTitle());
        // The literal text "null" stands for no abstract and is shown as empty text.
        holder.content.setText("null".equals(item.getExtAbstract()) ? "" : item.getExtAbstract());
        holder.date.setText(item.getCreateDateTime());
        // Every bind sets an image, so a recycled row never keeps the previous item's picture when
        // this item has no path.
        if(TextUtils.isEmpty(item.getPicPath()))
        {
            holder.image.setImageResource(R.drawable.default_img);
        } else
        {
            imageLoader.displayImage(item.getPicPath(), holder.image);
        }
        return view;
    }

    private BitmapImageLoader imageLoader;
    private LayoutInflater inflater;
    private List items;
}
