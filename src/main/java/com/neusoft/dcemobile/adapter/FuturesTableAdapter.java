/*
 * Feeds the fixed-header grid with rows of FuturesRow data. Row -1 is the header row and column -1
 * is the row-header column. The fragment's content code, read again for every cell, picks one of
 * three title sets and which quantity fields fill body columns 1 and 2. Cell views are reused
 * through a TableCellHolder stored in the view tag.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.futuressimulate.PositionRankingFragment;
import com.neusoft.dcemobile.model.FuturesRow;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

/**
 *期货模拟适配器
 * 
 */
public final class FuturesTableAdapter extends TableFixHeadersAdapter
{
  private Context context;
  private LayoutInflater inflater;
  
  /**
   * Each element is cast to FuturesRow when drawn, so the list must hold only that type.
   */
  private ArrayList rows;
  /**
   * The three title arrays are chosen by content code 1, 2 or 3. Each must be at least as long as
   * titlesMode1, because its length sets the column count.
   */
  private String[] titlesMode1;
  private String[] titlesMode2;
  private String[] titlesMode3;
  /**
   * This array is indexed by column + 1, so index 0 holds the width of the row-header column
   * (column -1).
   */
  private int[] columnWidths;
  private float density;
  
  /**
   * Only getContentCode is used. Changing that code takes effect the next time cells are drawn.
   */
  private PositionRankingFragment simulateState;
  
  /**
   *网格参数配置
   */
  public FuturesTableAdapter(PositionRankingFragment simulateState, 
                                Context context, 
                                String[] titlesMode1,
                                String[] titlesMode2,
                                String[] titlesMode3,  
                                ArrayList rows, 
                                int[] columnWidths)
  {
    this.context = context;
    this.columnWidths = columnWidths;
    this.rows = rows;
    density = context.getResources().getDisplayMetrics().density;
    inflater = LayoutInflater.from(context);
    this.titlesMode1 = titlesMode1;
    this.titlesMode2 = titlesMode2;
    this.titlesMode3 = titlesMode3;
    this.simulateState = simulateState;
  }

  @Override
  public final int getRowCount()
  {
    return rows.size();
  }

  @Override
  public final int getColumnCount()
  {
    // The first title belongs to the fixed row-header column, so it is not counted. For example, 4
    // titles give columns 0 to 2.
    return titlesMode1.length - 1;
  }

  @Override
  public final int getColumnWidth(int column)
  {
    // Widths are in dp and converted to pixels. For example, 80 at density 1.5 rounds to 120 px.
    return Math.round(columnWidths[column + 1] * density);
  }

  @Override
  public final int getRowHeight(int row)
  {
    if (row == -1){
      // The header row is 35 dp high and body rows are 45 dp.
      return Math.round(35 * density);
    }else{
      return Math.round(45 * density);
    }
  }

  @Override
  public final int getItemViewType(int row)
  {
    // Only two view types exist: 0 for the header row and 1 for every body row.
    if (row == -1){
      return 0;
    }else{
      return 1;
    }
  }

  @Override
  public final View getCellView(int row, int column, View convertView, ViewGroup parent)
  {
    View view;
    switch (getItemViewType(row))
    {
    case 0: // '\0'
      TableCellHolder hh = null;
      if (convertView == null)
      {
        hh = new TableCellHolder(this);
        view = inflater.inflate(R.layout.item_table_header, parent, false);
        hh.text = (TextView)view.findViewById(android.R.id.text1);
        
        view.setTag(hh);
        
      }else{
        hh = (TableCellHolder)convertView.getTag();
        view = convertView;
      }
      
      // The header background is set on the TextView itself, while body cells colour the whole
      // view.
      hh.text.setBackgroundColor(this.context.getResources().getColor(R.color.h_title_gray));
      // For a content code other than 1 to 3, no title is set, and a reused header view keeps its
      // old text.
      switch (simulateState.getContentCode()) {
        case 1:  
          hh.text.setText(titlesMode1[column + 1]);
          break;
        case 2: 
          hh.text.setText(titlesMode2[column + 1]);
          break;
        case 3: 
          hh.text.setText(titlesMode3[column + 1]);
          break;
        default:
      }
      break;

      case 1: // '\001'
        TableCellHolder ch = null;
        if (convertView == null)
        {
          ch = new TableCellHolder(this);
          view = inflater.inflate(R.layout.item_table_simple_bady, parent, false);
          ch.text = (TextView)view.findViewById(android.R.id.text1);       
          view.setTag(ch);
          
        }else{
          ch = (TableCellHolder)convertView.getTag();
          view = convertView;
        }
        // Column -1 gets the row-header grey, even columns are white and odd columns are grey,
        // which stripes the body by column. For example, column 2 is white and column 1 is grey.
        int backColor = 0;
        if (column == -1){
          backColor = context.getResources().getColor(R.color.v_title_gray);
        }else if((column % 2) == 0){
          backColor = context.getResources().getColor(R.color.c_white);
        }else{
          backColor = context.getResources().getColor(R.color.c_gray);
        }
        view.setBackgroundColor(backColor);
        
        // Body row indexes start at 0 and map straight onto the rows list.
        FuturesRow futuresRow = (FuturesRow)rows.get(row);
        int showContent = simulateState.getContentCode();
      
        // Column -1 shows the number and column 0 the abbreviation. Columns 1 and 2 show total,
        // buy or sell quantity and change for content codes 1, 2 or 3. Any other column or code
        // leaves the text unset.
        switch(column){
          case -1:
            ch.text.setText(futuresRow.getNum());
            break;
          case 0:
            ch.text.setText(futuresRow.getAbbr());
            break;
          case 1:
            switch (showContent) {
              case 1:  
                ch.text.setText(futuresRow.getQty());
                break;
              case 2: 
                ch.text.setText(futuresRow.getBuyQty());
                break;
              case 3: 
                ch.text.setText(futuresRow.getSellQty());
                break;
                default:
            }
            break;
          case 2:
            switch (showContent) {
              case 1:  
                ch.text.setText(futuresRow.getQtySub());
                break;
              case 2: 
                ch.text.setText(futuresRow.getBuySub());
                break;
              case 3: 
                ch.text.setText(futuresRow.getSellSub());
                break;
                default:  
            }
            break;
          default:
        }
        break;            

    default:
      // This cannot be reached while getItemViewType returns only 0 or 1.
      throw new RuntimeException("wtf?");
    }
    return view;
  }
}
