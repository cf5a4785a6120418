/*
 * Lists DocumentItem news entries, each row showing title, abstract, creation time and a picture.
 * Row views are inflated once and their child views cached in a NewsItemHolder tag, so recycled
 * rows skip lookups. Items are read from the list given to the constructor, the same list handed
 * to ArrayAdapter.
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
import com.neusoft.dcemobile.model.DocumentItem;
import com.neusoft.dcemobile.uitls.BitmapImageLoader;

import java.util.List;

public final class NewsListAdapter extends ArrayAdapter
{

    public NewsListAdapter(Context context, List items)
    {
        super(context, R.layout.education_list_newitem, -1, items);
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemLayoutResId = R.layout.education_list_newitem;
        // getView reads items from this reference directly instead of through getItem.
        this.items = items;
        imageLoader = new BitmapImageLoader(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_img));
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        NewsItemHolder holder;
        if(view == null)
        {
            view = inflater.inflate(itemLayoutResId, null);            
            holder = new NewsItemHolder();
            holder.title = (TextView)view.findViewById(R.id.lastNewsTit);
            holder.content = (TextView)view.findViewById(R.id.lastNewsCon);
            holder.date = (TextView)view.findViewById(R.id.lastNewsDate);
            holder.image = (ImageView)view.findViewById(R.id.lastNewsPic);
            view.setTag(holder);
        } else
        {
            holder= (NewsItemHolder)view.getTag();
        }
        DocumentItem di = (DocumentItem)items.get(position);
        holder.title.setText(di.getTitle());
        // An abstract equal to the literal text "null" is shown as blank; it is cleared explicitly
        // so a recycled row does not keep an earlier abstract.
        if(!"null".equals(di.getExtAbstract()))
        {
            holder.content.setText(di.getExtAbstract());      
        } else
        {
            holder.content.setText("");
        }
        holder.date.setText(di.getCreateDateTime());       
        String imageUrl = di.getPicPath();       
        // Unlike MovieListAdapter, only a null or empty path falls back to the default image; "-"
        // is passed to the loader.
        if(TextUtils.isEmpty(imageUrl))
        {
            holder.image.setImageResource(R.drawable.default_img); 
        } else
        {
            imageLoader.displayImage(imageUrl, holder.image);
        }     
        // The bound DocumentItem becomes the image view's tag, replaced on each bind, so code
        // holding the image view can read its current item.
        holder.image.setTag(di);
        return view;
    }

    private BitmapImageLoader imageLoader;
    private LayoutInflater inflater;
    private int itemLayoutResId;
    private Context context;
    private List items;
}
