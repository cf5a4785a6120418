/*
 * Shows the strike prices of OptionContract items two per list row: list row p holds items 2p and
 * 2p+1. Tapping a price posts the strike price string, not the contract, as message 11 to the
 * handler the caller supplied.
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
import com.neusoft.dcemobile.model.OptionContract;

import java.util.List;

public final class PairedStringAdapter extends ArrayAdapter {
	private Context context;
	private int layoutRes;
	private LayoutInflater inflater;
	private List items;
	Handler handler;
	@SuppressWarnings("rawtypes")
	public PairedStringAdapter(Context context, List objects, Handler handler) {
		super(context, R.layout.order_variety_item, -1, objects);
		this.context = context;
		this.items = objects;
		inflater = LayoutInflater.from(context);
		this.handler = handler;
		layoutRes = R.layout.order_variety_item;
	}

	/**
	 * The row count is the item count halved and rounded up, for example 7 contracts give 4 rows,
	 * and a null list gives 0 rows.
	 */
	@Override
	public final int getCount() {
		//每行显示两项
		if(items!=null){
			return items.size() % 2 == 0 ? items.size() / 2 : items.size() / 2 + 1;
		}else{
			return 0;
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(layoutRes, null);
		}
		TextView t1 = (TextView) convertView.findViewById(R.id.name1);
		t1.setText(((OptionContract) items.get(position*2)).getStrikePrice());

		TextView t2 = (TextView) convertView.findViewById(R.id.name2);
		// Fill the right slot only when item 2p+1 exists. Otherwise clear its text and listener,
		// because a recycled view may still show an earlier strike price.
		if (items.size() > position*2+1) {				
			//奇数条时，最后一个位置不予显示
			t2.setText(((OptionContract) items.get(position * 2 + 1)).getStrikePrice());
			t2.setOnClickListener(new PairedStringClickListener(this,
					(((OptionContract) items.get(position * 2 + 1)).getStrikePrice())));
		} else {
			t2.setText("");
			t2.setOnClickListener(null);
		}
		t1.setOnClickListener(new PairedStringClickListener(this,
				(((OptionContract) items.get(position * 2)).getStrikePrice())));
        return convertView;
	}
}
