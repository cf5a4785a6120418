/*
 * Handles the quote reply for the chart screen. It parses the JSON into the fragment's
 * quoteRequest and takes the first SymbolInfo. That quote goes to kView and, unless its category
 * is "0", also becomes the newest bar in the fragment's klineData. The fragment's handler does the
 * UI work: uiHandler gets message 3 only when klineData holds bars, and message 1 from onFinish.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.List;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.QuoteBar;
import com.neusoft.dcemobile.model.SymbolInfo;

import org.json.JSONObject;

final class ChartDataCallback extends JsonCallback {
	
	final FuturesQuotesFragment activity;

	ChartDataCallback(FuturesQuotesFragment quotesfragment) {
		activity = quotesfragment;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFailure(Throwable throwable, String s) {
	}

	@Override
	public final void onSuccess(JSONObject jsonobject) {
		// parseJson must run before getQuotes, which returns what was just parsed. A null or empty
		// list skips all bar handling but still reaches the message 3 check below.
		activity.quoteRequest.parseJson(jsonobject);
		
		List list = activity.quoteRequest.getQuotes();
		
		if (list != null && list.size() > 0)
		{
			// A category of "0" only passes the quote to kView. Any other value also builds a new
			// QuoteBar that replaces contractInfo. A value that Float cannot parse throws before
			// klineData is touched.
			if(!"0".equals(((SymbolInfo)list.get(0)).getCategory()))
			{
				activity.contractInfo = new QuoteBar();
				activity.contractInfo.setClose(Float.parseFloat(((SymbolInfo)list.get(0)).getName()));
				activity.contractInfo.setOpen(((SymbolInfo)list.get(0)).getHighLimit());
				activity.contractInfo.setHigh(Float.valueOf(((SymbolInfo)list.get(0)).getCurrency()).floatValue());
				activity.contractInfo.setLow(Float.valueOf(((SymbolInfo)list.get(0)).getUnit()).floatValue());
				activity.contractInfo.setInventory(((SymbolInfo)list.get(0)).getLastPrice());
				activity.contractInfo.setVolume(Float.valueOf(((SymbolInfo)list.get(0)).getCategory()).floatValue());
				activity.contractInfo.setDate(((SymbolInfo)list.get(0)).getStatus());
				
				// 传入开收盘信息
				activity.kView.setStockQuote((SymbolInfo)list.get(0));
				
				// 处理k线图
				if(activity.klineData != null && activity.klineData.size() > 0)
				{
					// Bars are matched by getDate. A new date appends, so 50 bars become 51. The
					// same date drops the last bar and adds the new one, keeping 50. A zero close
					// adds nothing, so on the same date it leaves 49.
					if(!activity.contractInfo.getDate().equals(((QuoteBar)activity.klineData.get(activity.klineData.size()-1)).getDate()))
					{
						if(activity.contractInfo.getClose() != 0)
						{
							activity.klineData.add(activity.contractInfo);
						}
					}else
					{
						// 与最后一根相同，替换
						activity.klineData.remove(activity.klineData.size()-1);
						if(activity.contractInfo.getClose() != 0)
						{
							activity.klineData.add(activity.contractInfo);
						}
					}
				}else
				{
					if(activity.contractInfo.getClose() != 0)
					{
						activity.klineData.add(activity.contractInfo);
					}
				}
			}else
			{
				// 传入开收盘信息
				activity.kView.setStockQuote((SymbolInfo)list.get(0));
			}
		}
		
		// This check runs whichever branch was taken above, so message 3 is sent whenever earlier
		// data is still present.
		if(activity.klineData != null && activity.klineData.size() > 0){
			activity.uiHandler.sendEmptyMessage(3);
		}
	}

	@Override
	public final void onFinish() {
		activity.uiHandler.sendEmptyMessage(1);
	}
}
