/*
 * Feeds the fixed-header grid with ArbiContract rows. Header row -1 takes titles[column + 1], and
 * each body row shows the contract id in row-header column -1, then maximum hand, minimum hand and
 * tick in columns 0 to 2. Cell views are reused through a ReportTableViewHolder stored in the view
 * tag.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.ArbiContract;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

/**
 * 报表网格适配器
 * 
 */

public final class ReportTableAdapter extends TableFixHeadersAdapter{
  private Context           context;
  private LayoutInflater    inflater;
  
  //单元格数据数组  
  private ArrayList         rows;

  //标题名单元格数据
  private String[]           titles;

  //列宽
  private int[]             columnWidths;

  //屏幕密度
  private float             density;
  
  /**
   * 网格适配器构造方法
   */
  public ReportTableAdapter(Context context, String[] titles, ArrayList rows, int[] columnWidths){
    this.context = context;
    this.columnWidths = columnWidths;
    this.rows = rows;
    this.density = context.getResources().getDisplayMetrics().density;
    this.inflater = LayoutInflater.from(context);
    this.titles = titles;
  }

  @Override
  public final int getRowCount(){
    // One grid row per ArbiContract, with no extra row for the header.
    return rows.size();
  }

  @Override
  public final int getColumnCount(){
    //第一列为行标题列，不计入列数
    return titles.length - 1;
  }

  @Override
  public final int getColumnWidth(int column){
    // Index 0 of columnWidths is the row-header column (column -1). For example, 60 dp at density
    // 2 gives 120 px.
    return Math.round(columnWidths[column + 1] * density);
  }

  @Override
  public final int getRowHeight(int row){
    // Row -1 is the header and is 35 dp high. Body rows are 45 dp.
    if (row == -1){
      return Math.round(35 * density);
    }else{
      return Math.round(45 * density);
    }
  }

  @Override
  public final int getItemViewType(int row){
    // Only two view types exist, so the switch below never reaches its default.
    if (row == -1){
      return 0;
    }else{
      return 1;
    }
  }

  @Override
  public final View getCellView(int row, int column, View convertView, ViewGroup parent){
    View view;
    switch (getItemViewType(row))
    {
    case 0: // '\0'
      ReportTableViewHolder hh = null;
      if (convertView == null)
      {
        // A holder is created only alongside a new view. A reused view must carry a
        // ReportTableViewHolder tag.
        hh = new ReportTableViewHolder(this);
        view = inflater.inflate(R.layout.item_table_header, parent, false);
        hh.text = (TextView)view.findViewById(android.R.id.text1);
       
        view.setTag(hh);
      }else{
        hh = (ReportTableViewHolder)convertView.getTag();
        view = convertView;
      }
      
      // The header background is set on the TextView, while body cells colour the whole view.
      hh.text.setBackgroundColor(this.context.getResources().getColor(R.color.h_title_gray));
      // Column -1 reads titles[0], so titles must hold one entry more than the column count.
      hh.text.setText(titles[column + 1]);
      break;

      case 1: // '\001'
        ReportTableViewHolder ch = null;
        if (convertView == null){
          ch = new ReportTableViewHolder(this);
          view = inflater.inflate(R.layout.item_table_simple_bady, parent, false);
          ch.text = (TextView)view.findViewById(android.R.id.text1);
          
          view.setTag(ch);
          
        }else{
          ch = (ReportTableViewHolder)convertView.getTag();
          view = convertView;
        }
        int backColor = 0;
        // Column -1 gets the row-header grey, even columns are white and odd columns are grey. For
        // example, column 0 is white and column 1 is grey.
        if (column == -1){
          backColor = context.getResources().getColor(R.color.v_title_gray);
        }else if((column % 2) == 0){
          backColor = context.getResources().getColor(R.color.c_white);
        }else{
          backColor = context.getResources().getColor(R.color.c_gray);
        }
        view.setBackgroundColor(backColor);
        
        // Each element of rows must be an ArbiContract, or this cast throws.
        ArbiContract arbiContract = (ArbiContract)rows.get(row);
       
        // Only columns -1 to 2 have data. Any later column leaves a reused view's old text in
        // place.
        switch(column){
        case -1:
          ch.text.setText(arbiContract.getArbiContractId());
          break;
        case 0:
          ch.text.setText(arbiContract.getMaxHand());
          break;
        case 1:
          ch.text.setText(arbiContract.getMinHand());
          break;
        case 2:
          ch.text.setText(arbiContract.getTick());
          break;
        default:
        }

      break;
    default:
      throw new RuntimeException("wtf?");
    }
    return view;
  }
}
