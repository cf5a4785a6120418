/*
 * Lists Comment items one per row, showing each comment's content in the name view. The row count
 * comes from ArrayAdapter, which was given the same list. Tapping the text triggers a
 * TenFutherItemClickListener built with that row's position.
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
import com.neusoft.dcemobile.model.Comment;

import java.util.List;

public final class TenFutherListAdapter extends ArrayAdapter{
	private int layoutRes;
	private LayoutInflater inflater;
	private List items;
	Handler handler;
	@SuppressWarnings("rawtypes")
	public TenFutherListAdapter(Context context, List objects, Handler handler) {
		super(context, R.layout.ten_futher_list_item, -1, objects);
		inflater = LayoutInflater.from(context);
		this.handler = handler;
		layoutRes = R.layout.ten_futher_list_item;
		this.items = objects;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(layoutRes, null);
		}
	 TextView t1 = (TextView) convertView.findViewById(R.id.name);
	 // The listener is replaced on each bind, so a recycled row carries its current position.
	 t1.setOnClickListener(new TenFutherItemClickListener(this, position));
	 t1.setText(((Comment) items.get(position)).getContent());
	 return convertView;
}
}
