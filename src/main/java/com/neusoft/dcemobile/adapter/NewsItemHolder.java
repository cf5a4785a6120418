/*
 * Caches the picture, title, abstract and date views of one news row, stored as the row view's
 * tag.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class NewsItemHolder
{
    public ImageView image;
    public TextView title;
    public TextView content;
    public TextView date;
    
    
}
