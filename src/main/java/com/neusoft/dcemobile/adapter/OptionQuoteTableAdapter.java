/*
 * Drives a fixed-header table of option quotes, with row -1 as the sortable header and column -1
 * as the contract column. The table framework asks for counts, sizes and cell views, which come
 * from header and width arrays and a list of OptionQuote rows. Header taps go through
 * QuoteHeaderClickListener, which updates the sort state held on the OptionQuoteFragment and calls
 * updateSelection to reload the chain. Row taps go through QuoteRowClickListener, which briefly
 * highlights the row via selectedRow and QuoteHandler and then calls openShareOption. While the
 * list is empty, nine placeholder rows of dashes are shown.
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
import com.neusoft.dcemobile.activities.shareoption.OptionQuoteFragment;
import com.neusoft.dcemobile.activities.shareoption.ShareOptionActivity;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeadersAdapter;

import java.util.ArrayList;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            QuoteHandler, QuoteHeaderViewHolder, QuoteHeaderClickListener, QuoteRowClickListener

public final class OptionQuoteTableAdapter extends TableFixHeadersAdapter
{

    /**
     * Must run on a thread with a Looper, because QuoteHandler binds to the current thread's
     * looper when it is created. selectedRow starts at -2, an index no cell has (rows begin at
     * -1), so nothing is highlighted. sortableColumns lists the columns whose headers react to
     * taps: -1, 0, 1, 2, 7, 13 and 15. Text colors are looked up once here rather than on every
     * bind.
     */
    public OptionQuoteTableAdapter(OptionQuoteFragment optQuote, Context context, String headerTitles[], ArrayList tableRows, int headerWidths[], int columnMode)
    {
        selectedRow = -2;
        handler = new QuoteHandler(this);
        this.context = context;
        widths = headerWidths;
        rows = tableRows;
        density = context.getResources().getDisplayMetrics().density;
        inflater = LayoutInflater.from(context);
        headers = headerTitles;
        modeIndex = columnMode;
        // Sort names, indexed by column + 1 in updateSelection. Column -1 maps to the first entry
        // and column 15 to the seventeenth.
        sortLabels = context.getResources().getStringArray(R.array.so_head_txt_abc);
        sortableColumns = new ArrayList();
        sortableColumns.add(Integer.valueOf(-1));
        sortableColumns.add(Integer.valueOf(0));
        sortableColumns.add(Integer.valueOf(1));
        sortableColumns.add(Integer.valueOf(7));
        sortableColumns.add(Integer.valueOf(15));
        sortableColumns.add(Integer.valueOf(2));
        sortableColumns.add(Integer.valueOf(13));
        option = optQuote;
        redColor = context.getResources().getColor(R.color.red);
        blueColor = context.getResources().getColor(R.color.list_word_blue);
        greenColor = context.getResources().getColor(R.color.green);
        blackColor = context.getResources().getColor(R.color.black);
    }

    /**
     * Colors a signed value. "-" gives blue. Otherwise every percent sign is removed and the sign
     * of the number picks red (above zero), green (below) or blue (zero). Example: "-2.5%" parses
     * to -2.5 and gives green. Text that is neither "-" nor a number throws NumberFormatException,
     * and null throws NullPointerException.
     */
    private int colorFor(String amount)
    {
        if(!"-".equals(amount))
        {
            float v = Float.parseFloat(amount.replace("%", ""));
            return v > 0.0F ? redColor : (v < 0.0F ? greenColor : blueColor);
        } else
        {
            return blueColor;
        }
    }

    /**
     * Red when a is above b, green when below, blue when equal or when either is "-". Example: a =
     * "3.20", b = "3.05" gives red. Any other value must parse as a float.
     */
    private int colorForPair(String a, String b)
    {
        if(!"-".equals(a) && !"-".equals(b))
        {
            float f1 = Float.parseFloat(a);
            float f2 = Float.parseFloat(b);
            return f1 > f2 ? redColor : (f1 < f2 ? greenColor : blueColor);
        } else
        {
            return blueColor;
        }
    }

    @Override
    public final int getRowCount()
    {
        // An empty list still reports nine rows so the table shows a grid of placeholders.
        // openShareOption checks for this case before reading rows.
        return rows.isEmpty() ? 9 : rows.size();
    }

    @Override
    public final int getColumnCount()
    {
        // headers[0] titles the fixed column -1, so the data columns run from 0 to headers.length
        // - 2.
        return -1 + headers.length;
    }

    @Override
    public final View getCellView(int rowPosition, int columnPosition, View convertView, ViewGroup parent)
    {
        final int row = rowPosition;
        final int column = columnPosition;
        View resout;
        switch(getItemViewType(row))
        {
        case 0: // '\0'
            QuoteHeaderViewHolder qRHR;
            if(convertView == null)
            {
                qRHR = new QuoteHeaderViewHolder(this);
                convertView = inflater.inflate(R.layout.item_table_header_sort, parent, false);
                qRHR.text = (TextView)convertView.findViewById(android.R.id.text1);
                qRHR.arrow = (ImageView)convertView.findViewById(R.id.quotation_white_arrows_img);
                qRHR.arrowTop = (ImageView)convertView.findViewById(R.id.quotation_white_arrows_img_top);
                qRHR.arrowRed = (ImageView)convertView.findViewById(R.id.quotation_white_arrows_img_red);
                convertView.setTag(qRHR);
            } else
            {
                qRHR = (QuoteHeaderViewHolder)convertView.getTag();
            }
            // The red marker flags every sortable column. The white arrows appear only on the
            // column the fragment currently sorts by, unselectedIndex.
            if(sortableColumns.contains(Integer.valueOf(column)))
                qRHR.arrowRed.setVisibility(View.VISIBLE);
            else
                qRHR.arrowRed.setVisibility(View.INVISIBLE);
            if(option.unselectedIndex == column)
            {
                // autoRefreshEnabled serves as the direction flag: true shows arrow, false shows
                // arrowTop. updateSelection turns the same flag into orderType "1" or "0".
                if(option.autoRefreshEnabled)
                {
                    qRHR.arrow.setVisibility(View.VISIBLE);
                    qRHR.arrowTop.setVisibility(View.INVISIBLE);
                } else
                {
                    qRHR.arrow.setVisibility(View.INVISIBLE);
                    qRHR.arrowTop.setVisibility(View.VISIBLE);
                }
                qRHR.text.setBackgroundColor(context.getResources().getColor(R.color.deep_red));
            } else
            {
                qRHR.text.setBackgroundColor(context.getResources().getColor(R.color.h_title_gray));
                qRHR.arrow.setVisibility(View.INVISIBLE);
                qRHR.arrowTop.setVisibility(View.INVISIBLE);
            }
            qRHR.text.setText(headers[column + 1]);
            // Every header cell gets a listener; QuoteHeaderClickListener itself ignores columns
            // outside sortableColumns.
            convertView.setOnClickListener(new QuoteHeaderClickListener(this, column));
            resout = convertView;
            break;

        case 1: // '\001'
            View view = convertView;
            // Body cells use a layout where only text1 is looked up, so the arrow fields of this
            // holder stay unset.
            if(view == null)
            {
                qRHR = new QuoteHeaderViewHolder(this);
                view = inflater.inflate(R.layout.item_table_bady, parent, false);
                qRHR.text = (TextView)view.findViewById(android.R.id.text1);
                view.setTag(qRHR);
            } else
            {
                qRHR = (QuoteHeaderViewHolder)view.getTag();
            }

            int color;
            // The tapped row takes the highlight color in every column. Other rows use a shade for
            // column -1 and alternate white and gray for the rest.
            if(row == selectedRow)
                color = context.getResources().getColor(R.color.item_click);
            else
            if(column == -1)
                color = context.getResources().getColor(R.color.v_title_gray);
            else
            if(column % 2 == 0)
                color = context.getResources().getColor(R.color.c_white);
            else
                color = context.getResources().getColor(R.color.c_gray);
            view.setBackgroundColor(color);

            // Placeholder rows: columns -1 through 17 show a black dash.
            if(rows.isEmpty())
            {
                switch(column)
                {
                case -1:
                case 0: // '\0'
                case 1: // '\001'
                case 2: // '\002'
                case 3: // '\003'
                case 4: // '\004'
                case 5: // '\005'
                case 6: // '\006'
                case 7: // '\007'
                case 8: // '\b'
                case 9: // '\t'
                case 10: // '\n'
                case 11: // '\013'
                case 12: // '\f'
                case 13: // '\r'
                case 14: // '\016'
                case 15: // '\017'
                case 16: // '\020'
                case 17: // '\021'
                    qRHR.text.setTextColor(blackColor);
                    qRHR.text.setText("-");
                    break;
                }
            } else
            {
                // Each case sets both color and text because a recycled view keeps its previous
                // color. Columns 0, 4, 5, 6, 8 and 9 are colored by comparing them with the last
                // price. Columns 1 and 7 are colored by their own sign. The other columns are
                // blue, and column -1 is black.
                OptionQuote quote = (OptionQuote)rows.get(row);
                String curPrice = quote.getLastPrice();
                String callLassPrice = quote.getLastClearPrice();
                // Go by the getters: callChg holds the high price, putChg the low, putHigh the
                // open, callHigh the bid, callLow the ask, callChgPer the price change and
                // putChgPer the change percentage.
                String callChg = quote.getHighPrice();
                String putChg = quote.getLowPrice();
                String putHigh = quote.getOpenPrice();
                String callChgPer = quote.getPriceChg();
                String putChgPer = quote.getPriceChgPer();
                String callHigh = quote.getBidPrice();
                String callLow = quote.getAskPrice();
                switch(column)
                {
                case 0: // '\0'
                    // Example: a last clear price of "3.10" against a last price of "3.00" gives
                    // red. The text shown is the last clear price.
                    qRHR.text.setTextColor(colorForPair(callLassPrice, curPrice));
                    qRHR.text.setText(quote.getLastClearPrice());
                    break;

                case 1: // '\001'
                    qRHR.text.setTextColor(colorFor(callChgPer));
                    qRHR.text.setText(callChgPer);
                    break;

                case 7: // '\007'
                    qRHR.text.setTextColor(colorFor(putChgPer));
                    qRHR.text.setText(putChgPer);
                    break;

                case 4: // '\004'
                    qRHR.text.setTextColor(colorForPair(callChg, curPrice));
                    qRHR.text.setText(callChg);
                    break;

                case 5: // '\005'
                    qRHR.text.setTextColor(colorForPair(callHigh, curPrice));
                    qRHR.text.setText(callHigh);
                    break;

                case 6: // '\006'
                    qRHR.text.setTextColor(colorForPair(callLow, curPrice));
                    qRHR.text.setText(callLow);
                    break;

                case 12: // '\f'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getAskQty());
                    break;

                case 13: // '\r'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getDayInterestChg());
                    break;

                case 10: // '\n'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getInterestChg());
                    break;

                case 14: // '\016'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getBidQty());
                    break;

                case 9: // '\t'
                    qRHR.text.setTextColor(colorForPair(putChg, curPrice));
                    qRHR.text.setText(putChg);
                    break;

                case 8: // '\b'
                    qRHR.text.setTextColor(colorForPair(putHigh, curPrice));
                    qRHR.text.setText(putHigh);
                    break;

                case 15: // '\017'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getClosePrice());
                    break;

                case 16: // '\020'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getClearPrice());
                    break;

                case 11: // '\013'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getOpenInterest());
                    break;

                case 17: // '\021'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getMatchTotQty());
                    break;

                case 2: // '\002'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getLastMatchQty());
                    break;

                case 3: // '\003'
                    qRHR.text.setTextColor(blueColor);
                    qRHR.text.setText(quote.getLastPrice());
                    break;

                case -1:
                    qRHR.text.setTextColor(context.getResources().getColor(R.color.black));
                    qRHR.text.setText(quote.getContractId());
                    break;
                }
            }
            // Placeholder rows get a listener too; QuoteRowClickListener and openShareOption
            // decide whether a tap does anything.
            view.setOnClickListener(new QuoteRowClickListener(this, row));
            resout = view;
            break;

        default:
            throw new RuntimeException("wtf?");
        }
        return resout;
    }

    @Override
    public final int getItemViewType(int row)
    {
        return row != -1 ? 1 : 0;
    }

    @Override
    public final int getColumnWidth(int column)
    {
        // Example: width 70 at density 3 gives 210 pixels.
        return Math.round((float)widths[column + 1] * density);
    }

    /**
     * Starts ShareOptionActivity for the tapped row. The context must be a BaseFragmentActivity,
     * whose current menu id selects the Variety from its items list. The extras carry the row's
     * contract id and name, the variety id and name, the fragment's contract id and cpFlag, the
     * activity's action text, and a fixed toType of "0". Nothing happens while the list is empty,
     * because the rows on screen are then placeholders.
     */
    protected final void openShareOption(int row)
    {
        if(!rows.isEmpty())
        {
            Intent intent = new Intent();
            int menuId = ((BaseFragmentActivity)context).getMenuId();
            intent.putExtra("strikePrice", ((OptionQuote)rows.get(row)).getContractId());
            intent.putExtra("varietyID", ((Variety)((BaseFragmentActivity)context).items.get(menuId)).getVarietyId());
            intent.putExtra("varietyName", ((Variety)((BaseFragmentActivity)context).items.get(menuId)).getName());
            intent.putExtra("contractName", ((OptionQuote)rows.get(row)).getContractName());
            intent.putExtra("contractNO", option.getContractId());
            intent.putExtra("priceChg", option.cpFlag);
            intent.putExtra("toType", "0");
            intent.putExtra("accType", ((BaseFragmentActivity)context).getActionText());
            intent.setClass(context, ShareOptionActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Reloads the option chain in the order the header state now asks for. After the activity's
     * onInitListeners, orderType becomes "1" when autoRefreshEnabled is set and "0" otherwise.
     * orderByName is the sort label at unselectedIndex + 1; for example, column 7 gives
     * sortLabels[8]. The header listener changes the fragment's fields before calling this.
     */
    protected final void updateSelection()
    {
        ((BaseFragmentActivity)context).onInitListeners();
        option.orderType = option.autoRefreshEnabled ? "1" : "0";
        option.orderByName = sortLabels[1 + option.unselectedIndex];
        option.loadOptionChain();
    }

    @Override
    public final int getRowHeight(int row)
    {
        // Body rows are 40 dp and the header 35 dp, e.g. 120 and 105 pixels at density 3.
        return row != -1 ? Math.round(40F * density) : Math.round(35F * density);
    }

    /**
     * Index of the highlighted row; -2 means none. Set by QuoteRowClickListener and reset by
     * QuoteHandler.
     */
    int selectedRow;
    /**
     * The listeners post redraw messages here, so the redraws run after the current click handling
     * returns.
     */
    public Handler handler;
    private android.view.LayoutInflater inflater;
    private Context context;
    private int widths[];
    ArrayList rows;
    private String headers[];
    private float density;
    private int modeIndex;
    private int blackColor;
    private int redColor;
    private int blueColor;
    private int greenColor;
    private String sortLabels[];
    /**
     * Columns whose headers react to taps; also read by QuoteHeaderClickListener.
     */
    ArrayList sortableColumns;
    /**
     * Fragment holding the sort state (unselectedIndex, autoRefreshEnabled, orderType,
     * orderByName) that this adapter and the header listener read and write.
     */
    OptionQuoteFragment option;
}
