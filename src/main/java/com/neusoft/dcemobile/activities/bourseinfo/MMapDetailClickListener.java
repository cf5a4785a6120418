/*
 * Click handler for the map's detail button. For the selected address it opens the member-unit
 * screen when type is "0" and the map detail screen otherwise, passing the province as id and the
 * postal code as titleId.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;

// 跳转到详细
final class MMapDetailClickListener implements View.OnClickListener {
	/**
	 * 持有该视图点击事件的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapDetailClickListener(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.panelHelper != null) {
			Intent intent = new Intent();
			intent.putExtra("id", activity.panelHelper.getProvince());
			intent.putExtra("titleId", activity.panelHelper.getPostalCode());
			if ("0".equals(activity.type)) {
				intent.setClass(activity, MemberUnitDetailActivity.class);
			} else {
				intent.setClass(activity, MapDetailActivity.class);
			}
			activity.startActivity(intent);
		}
	}
}
