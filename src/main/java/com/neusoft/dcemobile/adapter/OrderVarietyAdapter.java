/*
 * Lays out Variety items two per list row, with the left cell at index position*2 and the right
 * cell at position*2+1. Tapping either cell posts a message with what=7 and that Variety to the
 * handler passed in, through OrderVarietyClickListener.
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
import com.neusoft.dcemobile.model.Variety;

import java.util.List;

/**
 * 
 * 品种列表适配器，每行展示2列
 * 
 */
public final class OrderVarietyAdapter extends ArrayAdapter
{
  private Context             context;
  private LayoutInflater      inflater;
  private int                 layoutId;
  
  /**
   * Each element is cast to Variety in getView.
   */
  private List                items;
  
  /**
   * Package-visible so OrderVarietyClickListener can send its messages through it.
   */
  Handler                     handler;
  
  public OrderVarietyAdapter(Context context, List items, Handler handler)
  {
    super(context, R.layout.order_variety_item, -1, items);
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.layoutId = R.layout.order_variety_item;
    this.handler = handler;
    this.items = items;
  }
  
  
  /* (non-Javadoc)
   * @see android.widget.Adapter#getCount()
   */
  @Override
  public final int getCount()
  {
    int ret = 0;
    // Requires a non-null list, since items.size() is called directly. For example, 7 items give
    // 7/2 + 1 = 4 rows and 6 give 3.
    if ((items.size() % 2) == 0) {
      ret = items.size()/2;
    } else {
      ret = (items.size()/2)+1;
    }
    return ret;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view;

    if (convertView == null) {
        // A new view is inflated only when none is recycled. Otherwise the old row is reused and
        // every field is overwritten below.
        view = this.inflater.inflate(this.layoutId, null);
      } else {
        view = convertView;
    }
    TextView text = (TextView) view.findViewById(R.id.name1);
    text.setText(
            ((Variety)items.get(position*2)).getName());
    text = (TextView) view.findViewById(R.id.name2);
    // The right cell exists only if index position*2+1 is in range. For example, with 7 items, row
    // 3 holds only index 6.
    if (this.items.size() > position*2+1) {
       text.setText(((Variety)items.get(position*2+1)).getName());
       text.setOnClickListener(
        		new OrderVarietyClickListener(this,
        				(Variety)items.get(position*2+1)));
     } else {
       // Clearing the text and listener stops a recycled row from keeping a variety from an
       // earlier position.
       text.setText("");
       text.setOnClickListener(null);
     }
    // The left cell always has an item, so its listener is set on every bind.
    text = (TextView) view.findViewById(R.id.name1);
    text.setOnClickListener(
    		new OrderVarietyClickListener(this,(Variety)items.get(position*2)));
  return view;
  }
}
