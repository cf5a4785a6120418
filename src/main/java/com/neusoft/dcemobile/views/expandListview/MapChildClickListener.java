/*
 * Click handler installed by MapListAdapter that sends the tapped child entry to the adapter's
 * handler as message what 0 and consumes the click. setHandler must have run before any child is
 * tapped.
 */
package com.neusoft.dcemobile.views.expandListview;

import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 点击子项：把地址信息发给地图画面（what=0）
 */
final class MapChildClickListener implements ExpandableListView.OnChildClickListener {

	final MapListAdapter owner;

	MapChildClickListener(MapListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Message message = owner.handler.obtainMessage(0, owner.getChild(groupPosition, childPosition));
		owner.handler.sendMessage(message);
		return true;
	}
}
