/*
 * A tap on a search result posts message 0 with the tapped AddressInfo to the activity's handler,
 * which then recentres the map and rebuilds its overlay.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

// 搜索到的列表项点击处理，定位到所选地址
final class MMapItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 持有该列表点击事件的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapItemClickListener(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		Message message = new Message();
		message.what = 0;
		message.obj = activity.dataList.get(position);
		activity.handler.sendMessage(message);
	}
}
