/*
 * Lists DocumentItem entries with a title and a thumbnail. Each bind sets the title, then either
 * hands the item's picture path to a BitmapImageLoader built with the default image, or shows the
 * default image directly when the path is empty or "-".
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

public final class MovieListAdapter extends ArrayAdapter
{

    public MovieListAdapter(Context context, List items)
    {
        super(context, R.layout.education_movies_list_item, -1, items);
        itemLayoutResId = R.layout.education_movies_list_item;
        // The default image is decoded once here and given to the one loader used by every row.
        imageLoader = new BitmapImageLoader(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_img));
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // Offered row views are reused; image and text views are looked up on every bind because
        // no holder is cached.
        if(view == null)
            view = LayoutInflater.from(getContext()).inflate(itemLayoutResId, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.image);
        TextView contentView = (TextView)view.findViewById(R.id.content);
        contentView.setText(((DocumentItem)getItem(position)).getTitle());
        String imageUrl = ((DocumentItem)getItem(position)).getPicPath();
        // Both an empty path and the "-" marker count as having no picture.
        if(!TextUtils.isEmpty(imageUrl) && !"-".equals(imageUrl))
        {
            imageLoader.displayImage(imageUrl,imageView);
        } else
        {
            // Setting the default here matters for recycled rows, which would otherwise keep an
            // earlier item's picture.
            imageView.setImageResource(R.drawable.default_img);
        }
        return view;
    }

    private BitmapImageLoader imageLoader;
    private int itemLayoutResId;
}
