/*
 * Lists string items one per row, like StraddleTacticsAdapter. A tap sends message 4 rather than
 * 3, with the position in arg1, so a handler that receives taps from both lists can tell them
 * apart.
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

import java.util.List;

public final class StraddleTacticsAltAdapter extends ArrayAdapter {
	private Context context;
	private int layoutRes;
	private LayoutInflater inflater;
	private List items;
	Handler handler;

	public StraddleTacticsAltAdapter(Context context, List objects, Handler handler) {
		super(context, R.layout.straddle_tactics_item, -1, objects);
		this.context = context;
		inflater = LayoutInflater.from(context);
		layoutRes = R.layout.straddle_tactics_item;
		this.items = objects;
		this.handler = handler;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(layoutRes, null);
		}
		TextView t1 = (TextView) convertView.findViewById(R.id.name1);
		// Items must be CharSequence values, or this cast fails.
		t1.setText((CharSequence) items.get(position));
		// The listener is replaced on each bind, so a recycled row reports its current position.
		convertView.setOnClickListener(new StraddleTacticsAltClickListener(this,  
		position));
        return convertView;
	}
}
