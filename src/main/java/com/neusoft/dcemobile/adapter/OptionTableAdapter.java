/*
 * Supplies cells for a table with a fixed header row and a fixed first column, one option quote
 * per row, for calls or puts depending on optionType. Row -1 is the header row and column -1 is
 * the contract column, so column indexes are shifted by one into columnTitles, columnWidths and
 * abcLabels. Sort state lives in an OptionQuoteFragment shared with the other table: header taps
 * change it through HeaderClickListener and applySort, which asks the fragment to reload, and body
 * taps go through CellClickListener. Values are red when above a reference, green when below, and
 * blue otherwise.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.shareoption.OptionQuoteFragment;
import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.views.tablefixheaders.FixHeaderTableAdapter;
import com.neusoft.dcemobile.views.tablefixheaders.TwoTableFixHeaders;

import java.util.ArrayList;

public final class OptionTableAdapter extends FixHeaderTableAdapter {

	/**
	 * Sort field names sent to the fragment, indexed by sorted column + 1.
	 */
	private String[] abcLabels;
	/**
	 * Option kind of this table; applySort treats "C" as call and any other value as put.
	 */
	String optionType;
	private Context context;
	/**
	 * Raw list of OptionQuote rows; while it is empty the table draws five placeholder rows of
	 * "-".
	 */
	ArrayList rows;
	/**
	 * Column indexes whose headers can be tapped to sort, in adapter numbering where -1 is the
	 * contract column; only membership is checked, so the order does not matter.
	 */
	ArrayList sortableColumns;
	public Handler handler;

	/**
	 * Widths in dp for every column, with the contract column at index 0; getColumnWidth scales
	 * them by density.
	 */
	private int[] columnWidths;

	/**
	 * Header texts; index 0 belongs to the contract column, so the table has one fewer scrollable
	 * column than there are titles.
	 */
	private String[] columnTitles;

	private LayoutInflater inflater;

	private float density;

	private int blueColor;

	private int redColor;

	private int greenColor;
	private int blackColor;
	/**
	 * Fragment state shared with the listeners: selected row, sorted column, sort direction and
	 * which table was last sorted.
	 */
	OptionQuoteFragment sortState;
	private TwoTableFixHeaders table;

	public OptionTableAdapter(String optionType,
			TwoTableFixHeaders autoFixTableView, OptionQuoteFragment sortState,
			Context context, String[] columnTitles, ArrayList rows, int[] columnWidths) {
		// Receives message 2 from header taps and redraws this table.
		handler = new OptionTableHandler(this);
		this.optionType = optionType;
		this.table = autoFixTableView;
		this.context = context;
		this.columnWidths = columnWidths;
		this.rows = rows;
		this.density = context.getResources().getDisplayMetrics().density;
		this.inflater = LayoutInflater.from(context);
		this.columnTitles = columnTitles;
		abcLabels = context.getResources().getStringArray(R.array.so_head_txt_abc);
		// Holds boxed Integers so that contains() matches by equals against the boxed column
		// numbers used at lookup.
		sortableColumns = new ArrayList<Integer>();
		sortableColumns.add(Integer.valueOf(-1));
		sortableColumns.add(Integer.valueOf(0));
		sortableColumns.add(Integer.valueOf(1));
		sortableColumns.add(Integer.valueOf(7));
		sortableColumns.add(Integer.valueOf(15));
		sortableColumns.add(Integer.valueOf(2));
		sortableColumns.add(Integer.valueOf(13));
		this.sortState = sortState;
		// 获取颜色
		redColor = context.getResources().getColor(R.color.red);
		blueColor = context.getResources().getColor(R.color.list_word_blue);
		greenColor = context.getResources().getColor(R.color.green);
		blackColor = context.getResources().getColor(R.color.black);
	}

	/**
	 * 根据百分比的正负返回颜色
	 * */
	private int percentColor(String p) {
		// 当条件不成立时，将字段设置为蓝色
		int color = blueColor;
		// A bare "-" means no value. Any other string must parse as a float after "%" is removed:
		// "-1.25%" gives -1.25 and green, and "0%" stays blue.
		if (!"-".equals(p)) {
			// 求得百分比
			float f = Float.parseFloat(p.replace("%", ""));
			if (f > 0) {
				// 涨为红色
				color = redColor;
			} else if (f < 0) {
				// 跌为绿色
				color = greenColor;
			}
		}
		return color;
	}

	private int compareColor(String p, String l) {
		// 当条件不成立时，将字段设置为蓝色
		int color = blueColor;
		// Both strings must be numbers to compare. For example, p "10.5" against l "10.0" gives
		// red, and equal values stay blue.
		if (!"-".equals(p) && !"-".equals(l)) {
			float f1 = Float.parseFloat(p);
			float f2 = Float.parseFloat(l);
			if (f1 > f2) {
				// 涨为红色
				color = redColor;
			} else if (f1 < f2) {
				// 跌为绿色
				color = greenColor;
			}
		}
		return color;
	}

	@Override
	public final int getRowCount() {
		// Five placeholder rows keep the grid visible before data arrives.
		return rows.isEmpty() ? 5 : rows.size();
	}

	@Override
	public final int getColumnCount() {
		// The first title belongs to the fixed contract column, which is not counted here.
		return columnTitles.length - 1;
	}

	@Override
	public final int getColumnWidth(int column) {
		// Width is stored in dp at column + 1; for example, 80 dp at density 1.5 gives 120 px.
		return Math.round(columnWidths[column + 1] * density);
	}

	@Override
	public final int getRowHeight(int row) {
		// The header row is 35 dp high and body rows are 40 dp, each rounded to whole pixels.
		return (row == -1) ? Math.round(35.0F * this.density) : Math
				.round(40.0F * this.density);
	}

	@Override
	public final int getItemViewType(int row) {
		// Type 0 is the header row and type 1 is every body row; getCellView switches on this to
		// pick the layout and the holder contents.
		return (row == -1) ? 0 : 1;
	}

	/**
	 * 获取该元素的模版
	 * */
	@Override
	public final View getCellView(int row, int column, View convertView,
			ViewGroup parent) {
		CellViewHolder holder;
		View view = convertView;
		int color;
		// Recycled views carry their holder in the tag, so each branch inflates and looks up views
		// only when convertView is null.
		switch (getItemViewType(row)) {
		case 0:
			if (view == null) {
				holder = new CellViewHolder(this);
				view = this.inflater.inflate(R.layout.item_table_header_sort,
						parent, false);
				holder.label = (TextView) view.findViewById(android.R.id.text1);
				holder.whiteArrow = (ImageView) view
						.findViewById(R.id.quotation_white_arrows_img);
				holder.topArrow = (ImageView) view
						.findViewById(R.id.quotation_white_arrows_img_top);
				holder.redArrow = (ImageView) view
						.findViewById(R.id.quotation_white_arrows_img_red);
				view.setTag(holder);
			} else {
				holder = (CellViewHolder) view.getTag();
			}

			// The red arrow marks every sortable column, whether or not it is the sorted one.
			if (sortableColumns.contains(Integer.valueOf(column))) {
				holder.redArrow.setVisibility(View.VISIBLE);
			} else {
				holder.redArrow.setVisibility(View.INVISIBLE);
			}

			// Both tables share one sort state, so a column shows as sorted only in the table
			// whose optionType matches cpFlag, which applySort sets. The contract column -1
			// matches in both tables.
			if ((this.sortState.unselectedIndex == column)
					&& ((column == -1) || (this.optionType
							.equals(this.sortState.cpFlag)))) {
				// A false flag shows the top arrow and true shows the white arrow, matching
				// orderType "0" and "1" in applySort.
				if (this.sortState.autoRefreshEnabled == false) {
					holder.whiteArrow.setVisibility(View.INVISIBLE);
					holder.topArrow.setVisibility(View.VISIBLE);
				} else {
					holder.whiteArrow.setVisibility(View.VISIBLE);
					holder.topArrow.setVisibility(View.INVISIBLE);
				}
				holder.label.setBackgroundColor(this.context.getResources()
						.getColor(R.color.deep_red));
			} else {
				holder.label.setBackgroundColor(this.context.getResources()
						.getColor(R.color.h_title_gray));
				holder.whiteArrow.setVisibility(View.INVISIBLE);
				holder.topArrow.setVisibility(View.INVISIBLE);
			}

			holder.label.setText(this.columnTitles[(column + 1)]);
			// A fresh listener on each bind keeps a recycled header view tied to its current
			// column.
			view.setOnClickListener(new HeaderClickListener(this, column));
			break;
		case 1:
			if (view == null) {
				holder = new CellViewHolder(this);
				view = this.inflater.inflate(R.layout.item_table_bady, parent,
						false);
				holder.label = ((TextView) view.findViewById(android.R.id.text1));
				view.setTag(holder);
			} else {
				holder = (CellViewHolder) view.getTag();
			}

			// The selected row overrides every other background, including its contract cell.
			// Otherwise the contract column is gray and data columns alternate white and gray by
			// column parity.
			if (row == this.sortState.varietyIndex) {
				color = this.context.getResources().getColor(R.color.item_click);
			} else if (column == -1) {
				color = this.context.getResources().getColor(R.color.v_title_gray);
			} else {
				if (column % 2 == 0) {
					color = this.context.getResources().getColor(R.color.c_white);
				} else {
					color = this.context.getResources().getColor(R.color.c_gray);
				}
			}
			view.setBackgroundColor(color);

			// 如果数据为空，显示静态数据
			if (this.rows.isEmpty()) {
				// Every column from -1 to 17 shows a black "-".
				switch (column) {
				case -1:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 0:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 1:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 2:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 3:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 4:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 5:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 6:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 7:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 8:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 9:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 10:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 11:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 12:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 13:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 14:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 15:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 16:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				case 17:
					holder.label.setTextColor(blackColor);
					holder.label.setText("-");
					break;
				default:
					break;
				}

			} else {
				// Rows hold OptionQuote objects; row stays in range because getRowCount returns
				// rows.size() whenever rows is not empty.
				OptionQuote quote = (OptionQuote) this.rows.get(row);

				// 现价字段
				String lastPriceStr = quote.getLastPrice();
				// 昨收字段
				String sc = quote.getLastClearPrice();
				// 最高字段
				String highestStr = quote.getHighPrice();
				// 最低字段
				String lowestStr = quote.getLowPrice();
				// 今开字段
				String openStr = quote.getOpenPrice();
				// 涨跌字段 百分比 结算
				String file1 = quote.getPriceChg();
				// 涨跌字段 百分比
				String file = quote.getPriceChgPer();
				// 买价字段
				String bidStr = quote.getBidPrice();
				// 卖价字段
				String askStr = quote.getAskPrice();

				// Price columns are compared against the last price with compareColor, change
				// columns are colored by sign with percentColor, and the other columns are plain
				// blue.
				switch (column) {
				case -1:
					holder.label.setTextColor(this.context.getResources()
							.getColor(R.color.black));
					holder.label.setText(quote.getContractId());
					break;
				case 0:
					// Column 0 shows the last clear price, red when it is above the last price and
					// green when below.
					holder.label.setTextColor(compareColor(sc, lastPriceStr));
					holder.label.setText(quote.getLastClearPrice());
					break;
				case 1:
					// percentColor also handles plain numbers, since it only strips "%" before
					// parsing.
					holder.label.setTextColor(percentColor(file1));
					holder.label.setText(file1);
					break;
				case 2:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getLastMatchQty());
					break;
				case 3:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getLastPrice());
					break;
				case 4:
					holder.label
							.setTextColor(compareColor(highestStr, lastPriceStr));
					holder.label.setText(highestStr);
					break;
				case 5:
					holder.label.setTextColor(compareColor(bidStr, lastPriceStr));
					holder.label.setText(bidStr);
					break;
				case 6:
					holder.label.setTextColor(compareColor(askStr, lastPriceStr));
					holder.label.setText(askStr);
					break;
				case 7:
					holder.label.setTextColor(percentColor(file));
					holder.label.setText(file);
					break;
				case 8:
					holder.label.setTextColor(compareColor(openStr, lastPriceStr));
					holder.label.setText(openStr);
					break;
				case 9:
					holder.label
							.setTextColor(compareColor(lowestStr, lastPriceStr));
					holder.label.setText(lowestStr);
					break;
				case 10:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getInterestChg());
					break;
				case 11:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getOpenInterest());
					break;
				case 12:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getAskQty());
					break;
				case 13:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getDayInterestChg());
					break;
				case 14:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getBidQty());
					break;
				case 15:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getClosePrice());
					break;
				case 16:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getClearPrice());
					break;
				case 17:
					holder.label.setTextColor(blueColor);
					holder.label.setText(quote.getMatchTotQty());
					break;
				default:
					break;
				}
			}

			// Body taps report the row; CellClickListener ignores them while rows is empty.
			view.setOnClickListener(new CellClickListener(this, row));
			break;
		default:
			// Cannot be reached while getItemViewType returns only 0 or 1.
			throw new RuntimeException("wtf?");
		}

		return view;
	}

	protected final void applySort() {
		((BaseFragmentActivity) this.context).onInitListeners();
		// Sort direction is "1" when autoRefreshEnabled is set and "0" otherwise.
		this.sortState.orderType = (this.sortState.autoRefreshEnabled ? "1"
				: "0");
		// Adapter column -1 maps to abcLabels[0], column 0 to abcLabels[1], and so on.
		this.sortState.orderByName = this.abcLabels[(this.sortState.unselectedIndex + 1)];
		// cpFlag records which table was sorted, so getCellView highlights the sorted header only
		// in that table.
		if (this.optionType.equals("C")) {
			this.sortState.optionType = "call";
			this.sortState.cpFlag = "C";
		} else {
			this.sortState.optionType = "put";
			this.sortState.cpFlag = "P";
		}

		// Reload last, after every sort field has been set.
		this.sortState.loadOptionChain();
	}

	@Override
	public final TwoTableFixHeaders getTable() {
		return this.table;
	}
}
