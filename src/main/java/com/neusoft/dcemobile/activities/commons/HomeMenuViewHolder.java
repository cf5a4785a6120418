/*
 * Caches a row's title view so the adapter can rebind recycled rows without looking the view up
 * again.
 */
package com.neusoft.dcemobile.activities.commons;

import android.widget.TextView;

public final class HomeMenuViewHolder {

	public TextView titleView;
	
	final HomeMenuAdapter adapter;
	
    public HomeMenuViewHolder(HomeMenuAdapter adapter) {
    	this.adapter = adapter;
    }
}
