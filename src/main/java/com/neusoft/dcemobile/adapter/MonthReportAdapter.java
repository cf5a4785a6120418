/*
 * Shows BourseInfoItem entries in a list, one per row, with the title and the bracketed creation
 * time. Each row's two TextViews are cached in a MonthReportViewHolder kept in the view tag, so
 * reused rows skip the view lookups.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.BourseInfoItem;

import java.util.List;

/**
 *月报列表适配器
 * 
 */
public final class MonthReportAdapter  extends ArrayAdapter
{
  private Context          context;
  private LayoutInflater   inflater;
  private int              layoutId;
  
  /**
   * Each element is cast to BourseInfoItem in getView.
   */
  private List             items;
  
  public MonthReportAdapter(Context context, List items)
  {
    super(context, R.layout.data_month_report_list_item, -1, items);
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.layoutId = R.layout.data_month_report_list_item;
    this.items = items;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MonthReportViewHolder viewHolder;
    View view;

    // The holder is created only alongside a new view. A reused view must carry the tag set here,
    // or the cast below fails.
    if (convertView == null) {
      view = this.inflater.inflate(this.layoutId, null);
      viewHolder = new MonthReportViewHolder();

      viewHolder.title = (TextView) view.findViewById(R.id.otherTit);
      viewHolder.date = (TextView) view.findViewById(R.id.otherDate);
      view.setTag(viewHolder);
    }else{
      view = convertView;
      viewHolder = (MonthReportViewHolder)convertView.getTag();
    }
    
    BourseInfoItem bourseInfoItem = (BourseInfoItem)items.get(position);
    viewHolder.title.setText(bourseInfoItem.getTitle());
    // The creation time is shown wrapped in brackets, so a value X appears as "[X]".
    viewHolder.date.setText("[" + bourseInfoItem.getCreateDateTime() + "]");
    return view;
  }
}
