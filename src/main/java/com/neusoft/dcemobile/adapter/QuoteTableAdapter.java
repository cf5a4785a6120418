/*
 * Feeds a fixed-header table of quotes for ContractScanFragment. getCellView turns row -1 into
 * sortable header cells and every other row into OptionQuote cells, whose prices are colored
 * against the last price or by their own sign. Column -1 is the frozen first column, so headers,
 * widths and sort labels are read at column + 1. A header tap goes to
 * ContractScanSortHeaderClickListener, which updates the sort fields, asks SortHeaderHandler to
 * redraw and calls applySort so the fragment reloads. A row tap goes to
 * ContractScanRowClickListener, which highlights the row, queues a message that clears it and
 * calls openDetail; openDetail picks a screen from the shape of the contract id.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.futuressimulate.FuturesSimulateActivity;
import com.neusoft.dcemobile.activities.futuressimulate.StraddleOrderActivity;
import com.neusoft.dcemobile.activities.quotations.ContractScanFragment;
import com.neusoft.dcemobile.activities.quotations.alertmanage.StraddleTimeActivity;
import com.neusoft.dcemobile.activities.quotations.contract.ContractActivity;
import com.neusoft.dcemobile.activities.shareoption.ShareOptionActivity;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

public final class QuoteTableAdapter extends TableFixHeadersAdapter {
	
    /**
     * Entry 0 titles the frozen column -1, and entry c + 1 titles column c.
     */
    private String[] headers;
    
    /**
     * Order-by names from qcs_head_txt_abc, read at sortColumn + 1 by applySort.
     */
    private String[] sortLabels;
    
    /**
     * Widths in dp, offset by one like headers.
     */
    private int[] columnWidths;
    private LayoutInflater inflater;
    private float density;
    /**
     * getRowCount is rows.size(), so every body row index handed to getCellView or openDetail
     * exists in this list.
     */
    private ArrayList rows;
    private Context context;
    /**
     * Fragment that is handed the sort order and asked to reload.
     */
    private ContractScanFragment activity;
    
    /**
     * -2 marks no selection because it is neither a body row nor the header row -1;
     * ContractScanRowClickListener sets it, and SortHeaderHandler puts it back.
     */
    int selectedRow = -2;
    
    /**
     * Starts at -1, the sortable frozen column, so that header is drawn as the ascending sort
     * column until another column is chosen.
     */
    int sortColumn = -1;
    
    /**
     * A second tap on the same column flips this, and a tap on a new column resets it to false.
     */
    boolean sortDescending;
    
    //涨——红色
    private int redColor;
    //跌——绿色
    private int greenColor;
    //持平-蓝色
    private int blueColor;
    //限制可排序项目字段
    ArrayList sortableColumns;
    
    /**
     * The no-argument Handler constructor binds to the looper of the creating thread; the two
     * click listeners post messages 1 and 2 to it.
     */
    public Handler handler = new SortHeaderHandler(this);

    /** 交易模式 */
    private int mode;
    
    /**
     * pvtType becomes mode, which openDetail reads when choosing between screens.
     */
    public QuoteTableAdapter(ContractScanFragment activity, final Context context, String[] header, ArrayList rows, int[] columnWidths,int pvtType) {
        this.context = context;
        this.columnWidths = columnWidths;
        this.rows  = rows;
        density = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
        headers = header;
        mode = pvtType;
        sortLabels = context.getResources().getStringArray(R.array.qcs_head_txt_abc);
        //限制可排序项目字段
        sortableColumns = new ArrayList();
        // Boxed Integers, matched by value through contains(column);
        // ContractScanSortHeaderClickListener ignores taps on any column not listed here.
        sortableColumns.add(-1);//第一个标题：标的（认购标题）
        sortableColumns.add(0);//昨结算（认购标题）
        sortableColumns.add(1);//涨跌（认购标题）
        sortableColumns.add(7);//涨幅（认购标题）
        sortableColumns.add(15);//实虚值平-实虚（认购标题）
        sortableColumns.add(2);//委买（认购标题）
        sortableColumns.add(13);//委差（认购标题）
        this.activity = activity;
        //涨——红色
        redColor = context.getResources().getColor(R.color.red);
        //持平-蓝色
        blueColor = context.getResources().getColor(R.color.list_word_blue);
        //跌——绿色
        greenColor = context.getResources().getColor(R.color.green);
    }

    /**
     * "-" gives blue; otherwise a % is dropped and the sign picks the color: "+0.8%" parses to 0.8
     * and gives red, "-3" green, "0" blue. Any other non-numeric text makes parseFloat throw
     * NumberFormatException.
     */
    private int colorForPercent(String value) {
        int color;
        if ("-".equals(value)) {
            color = blueColor;
        } else {
            float delta = Float.parseFloat(value.replace("%", ""));
            if (delta > 0) {
                color = redColor;
            } else if (delta < 0) {
                color = greenColor;
            } else {
                color = blueColor;
            }
        }
        return color;
    }

    /**
     * value2 is the last price at every call site: value1 above it is red, below it green, and
     * equal blue; a "-" on either side gives blue without parsing.
     */
    private int colorForComparison(String value1, String value2) {
        int color;
        if ("-".equals(value1) || "-".equals(value2)) {
            color = blueColor;
        } else {
            float float1 = Float.parseFloat(value1);
            float float2 = Float.parseFloat(value2);
            if (float1 > float2) {
                color = redColor;
            } else if (float1 < float2) {
                color = greenColor;
            }else{
                color = blueColor;
            }
        }
        return color;
    }
    
    /**
     * There are no placeholder rows, so an empty list gives zero body rows and getCellView can
     * read rows.get(row) directly.
     */
    @Override
    public int getRowCount() {
        return rows.size();
    }

    /**
     * headers also carries the frozen column's title, hence the minus one.
     */
    @Override
    public int getColumnCount() {
        return headers.length -1;
    }

    @Override
    public View getCellView(final int row, final int column, View convertView, ViewGroup parent) {
        // Type 0 is the header row -1, and type 1 is any body row.
        switch (getItemViewType(row)) {
        case 0:
            HeaderViewHolder holder;
            // Inflation happens only when no view is offered for reuse; otherwise the holder comes
            // back from the tag.
            if (convertView == null) {
            	holder = new HeaderViewHolder(this);
                convertView = inflater.inflate(R.layout.item_table_header_sort, parent, false);
                holder.label = (TextView) convertView.findViewById(android.R.id.text1);
                //白色升序
                holder.arrowImage = (ImageView) convertView.findViewById(R.id.quotation_white_arrows_img);
                //白色降序
                holder.arrowTopImage = (ImageView) convertView.findViewById(R.id.quotation_white_arrows_img_top);
                //红色升序、降序
                holder.arrowRedImage = (ImageView) convertView.findViewById(R.id.quotation_white_arrows_img_red);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            //判断是否含有红色箭头图标
            if (sortableColumns.contains(column)) {
            	// Sortable columns always show the red marker, while the white arrows below follow
            	// sortColumn.
            	holder.arrowRedImage.setVisibility(View.VISIBLE);
			}else {
				holder.arrowRedImage.setVisibility(View.INVISIBLE);
			}
            //判断是否含有白色箭头图标
            if (sortColumn == column) {
                // Descending shows arrowImage and ascending shows arrowTopImage; both are hidden
                // on every other column so that reused header views don't keep them.
                if (sortDescending) {
                	holder.arrowImage.setVisibility(View.VISIBLE);
                	holder.arrowTopImage.setVisibility(View.INVISIBLE);
                } else {
                	holder.arrowImage.setVisibility(View.INVISIBLE);
                	holder.arrowTopImage.setVisibility(View.VISIBLE);
                }
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.deep_red));
            } else {
            	holder.label.setBackgroundColor(context.getResources().getColor(R.color.h_title_gray));
            	holder.arrowImage.setVisibility(View.INVISIBLE);
            	holder.arrowTopImage.setVisibility(View.INVISIBLE);
            }
            // Offset by one: column -1 reads headers[0].
            holder.label.setText(headers[column + 1]);
            // A listener is created on each bind so that a reused view reports the column it now
            // shows.
            convertView.setOnClickListener(new ContractScanSortHeaderClickListener(this, column));
            break;
        case 1:
        	HeaderViewHolder bodyViewHolder;
            if (convertView == null) {
            	// Body cells reuse the same holder class but fill only its label.
            	bodyViewHolder = new HeaderViewHolder(this);
                convertView = inflater.inflate(R.layout.item_table_bady, parent, false);
                bodyViewHolder.label = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(bodyViewHolder);
            } else {
            	bodyViewHolder = (HeaderViewHolder) convertView.getTag();
            }
            //选中时设置选中背景色
            if(row == selectedRow){
           	 	// Set on every bind so that a reused view drops the color of its previous cell;
           	 	// the selected row takes priority over the stripes.
           	 	convertView.setBackgroundColor(context.getResources().getColor(R.color.item_click)); 
            }else{
           	 	// The frozen column has its own gray, and other columns alternate white for even
           	 	// indexes and gray for odd ones.
           	 	if(column == -1){
               	 	//第一列设置成灰色
               	 	convertView.setBackgroundColor(context.getResources().getColor(R.color.v_title_gray)); 
               	 }else{
               		 //奇数的背景色
               		 if (column % 2 == 0) {
               			 convertView.setBackgroundColor(context.getResources().getColor(R.color.c_white));
    				}else{
    				 //偶数的背景色
    				 convertView.setBackgroundColor(context.getResources().getColor(R.color.c_gray)); 
    				}
                } 
            }
            // A valid index because getRowCount is rows.size().
            OptionQuote rowData = (OptionQuote) rows.get(row);
            //现价
            String nowPrice = rowData.getLastPrice();
            //昨结
            String yesterdayPrice = rowData.getLastClearPrice();
            //最高
            String topPrice = rowData.getHighPrice();
            //最低
            String lowPrice = rowData.getLowPrice();
            //结算价
            String resultPrice = rowData.getClearPrice();
            //涨跌
            String reducePrice = rowData.getPriceChg();
            //涨跌幅（%）
            String reducePricePer = rowData.getPriceChgPer();
            //委买价
            String buyPrice = rowData.getBidPrice();
            //委卖价
            String sellPrice = rowData.getAskPrice();
            // column runs from -1 to 17; each case sets the text and either a fixed color or one
            // computed from the last price.
            switch (column) {
            case -1:
            	bodyViewHolder.label.setTextColor(context.getResources().getColor(R.color.black));
            	bodyViewHolder.label.setText(rowData.getContractName());
                break;
            case 0:
            	//昨结
            	bodyViewHolder.label.setTextColor(colorForComparison(yesterdayPrice, nowPrice));
            	bodyViewHolder.label.setText(rowData.getLastClearPrice());
                break;
            case 1:
            	//涨跌
            	bodyViewHolder.label.setTextColor(colorForPercent(reducePrice));
            	bodyViewHolder.label.setText(reducePrice);
                break;
            case 2:
            	//委买量
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getBidQty());
                break;
            case 3:
            	//现价
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getLastPrice());
                break;
            case 4:
            	//最高
            	bodyViewHolder.label.setTextColor(colorForComparison(topPrice, nowPrice));
            	bodyViewHolder.label.setText(topPrice);
                break;
            case 5:
            	//委买价格
            	bodyViewHolder.label.setTextColor(colorForComparison(buyPrice, nowPrice));
            	bodyViewHolder.label.setText(buyPrice);
                break;
            case 6:
            	//委卖价格
            	bodyViewHolder.label.setTextColor(colorForComparison(sellPrice, nowPrice));
            	bodyViewHolder.label.setText(sellPrice);
                break;
            case 7:
            	//涨幅（%）
            	bodyViewHolder.label.setTextColor(colorForPercent(reducePricePer));
            	bodyViewHolder.label.setText(reducePricePer);
                break;
            case 8:
            	//结算价
            	bodyViewHolder.label.setTextColor(colorForComparison(resultPrice, nowPrice));
            	bodyViewHolder.label.setText(resultPrice);
                break;
            case 9:
            	//最低
            	bodyViewHolder.label.setTextColor(colorForComparison(lowPrice, nowPrice));
            	bodyViewHolder.label.setText(lowPrice);
                break;
            //以下字段不用变色，颜色均显示为蓝色
            case 10:
            	//行权量
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getLastMatchQty());
                break;
            case 11:
            	//持仓量
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getOpenInterest());
                break;
            case 12:
            	//卖价1量
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getAskQty());
                break;
            case 13:
            	//委差
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getInterestChg());
                break;
            case 14:
            	//买价1量
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getBidQty());
                break;
            case 15:
            	//实虚值
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getDayInterestChg());
                break;
            case 16:
            	//今结算参考
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getOpenPrice());
                break;
            case 17:
            	//成交量
            	bodyViewHolder.label.setTextColor(blueColor);
            	bodyViewHolder.label.setText(rowData.getMatchTotQty());
                break;
            }
            // A tap highlights this row and opens its detail through ContractScanRowClickListener.
            convertView.setOnClickListener(new ContractScanRowClickListener(this, row));
            break;
        default:
            // Unreachable while getItemViewType returns only 0 or 1.
            throw new RuntimeException("wtf?");
        }
        return convertView;
    }

    /**
     * Builds an intent for the tapped row's contract, carrying the menu's variety, buy type "0"
     * and the account text. It then chooses the screen from the contract id: one containing "&" is
     * a combined contract, one containing "-" is a split code, and anything else is a plain
     * contract.
     */
    protected void openDetail(final int row) {
    	Intent intent = new Intent();
        final int lastMenuItemId = ((BaseFragmentActivity) context).getMenuId();
        //认购认沽合约code
        String rightSubContract =  ((OptionQuote)rows.get(row)).getContractId();
        //合约代码
        intent.putExtra("contractNO", ((OptionQuote)rows.get(row)).getContractId());
        //品种代码
        intent.putExtra("varietyID", ((Variety)((BaseFragmentActivity) context).items.get(lastMenuItemId)).getVarietyId());
        //品种名称
        intent.putExtra("varietyName",  ((Variety)((BaseFragmentActivity) context).items.get(lastMenuItemId)).getName());
        //买入0/卖出1
        intent.putExtra("toType", "0");
        //交易账户
        intent.putExtra("accType", ((BaseFragmentActivity) context).getActionText());
        // "&" is tested first, so an id with both "&" and "-" takes this path; here mode 1 opens
        // StraddleTimeActivity and any other mode StraddleOrderActivity.
        if(rightSubContract.contains("&")){
        	//组合合约
        	if (mode == 1) {
                //放弃行权跳Activity
                intent.setClass(context, StraddleTimeActivity.class);
            } else {
                //组合合约报价Activity
                intent.setClass(context, StraddleOrderActivity.class);
            }
        }else if(rightSubContract.contains("-")){
        	//股票报价Activity
        	String contracts[] = rightSubContract.split("-");
            //行权价
            intent.putExtra("strikePrice", contracts[2]);
            //认购认沽的合约名称
            intent.putExtra("contractName", ((OptionQuote)rows.get(row)).getContractName());
            //认购认沽的合约code
            intent.putExtra("contractNO", contracts[0]);
            //认购涨跌
            intent.putExtra("priceChg", contracts[1]);
            //买入0/卖出1
            intent.putExtra("toType", "0");
            //交易账户
            intent.putExtra("accType", ((BaseFragmentActivity) context).getActionText());
        	// The id is split on "-": for "X-Y-Z", contractNO is replaced by X, priceChg gets Y
        	// and strikePrice gets Z. Fewer than three parts make contracts[2] throw
        	// ArrayIndexOutOfBoundsException.
        	intent.setClass(context, ShareOptionActivity.class);
        }else{
            // For plain ids, mode 1 opens the option contract screen and every other mode opens
            // the futures screen.
            if (mode == 1) {
                //期权类Activity
                intent.setClass(context, ContractActivity.class);
            } else {
                //新版期货类Activity
                intent.setClass(context, FuturesSimulateActivity.class);
            }
        }
        context.startActivity(intent);
    }

    @Override
    public int getRowHeight(int row) {
        // Header row 45 dp and body rows 55 dp, scaled by density: at 3.0 that is 135 and 165
        // pixels.
        return row == -1 ? Math.round(45 * density) : Math.round(55 * density);
    }

    @Override
    public int getColumnWidth(int column) {
        // Column -1 uses columnWidths[0], so the array needs one more entry than getColumnCount.
        return Math.round(columnWidths[column + 1] * density);
    }

    @Override
    public int getItemViewType(int row) {
        // Only row -1 is the fixed header row.
        if (row == -1) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Sorting is delegated. onInitListeners runs on the host activity, the fragment gets orderType
     * "1" for descending or "0" for ascending and the label at sortColumn + 1 (sortLabels[2] for
     * column 1), and loadContracts reloads the rows in that order.
     */
    protected void applySort() {
    	//重置监听器
    	((BaseFragmentActivity)context).onInitListeners();
        activity.orderType =  sortDescending ? "1" : "0";
        activity.orderByName = sortLabels[sortColumn+1];
        activity.loadContracts();
    }
}
