/*
 * Runs map updates on the handler's thread. Message 0 carries a chosen AddressInfo: the popup is
 * hidden and the address becomes the selection. The address's street and district strings are read
 * as degrees and scaled by 1E6 into the integer GeoPoint that becomes the map centre, and then the
 * overlay is rebuilt. Message 1 shows the nearby result.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.neusoft.dcemobile.model.AddressInfo;

final class MMapHandler extends Handler {
	/**
	 * 持有该消息的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapHandler(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			MMapActivity.popupView.setVisibility(View.GONE);
			activity.panelHelper = (AddressInfo) msg.obj;
			// Street gives the first GeoPoint value and district the second; a street of "38.9"
			// becomes 38900000.
			activity.centerPoint = new GeoPoint((int) (Double
					.valueOf(activity.panelHelper.getStreet()) * 1E6), (int) (Double.valueOf(activity.panelHelper
					.getDistrict()) * 1E6));
			activity.resetSelection();
			activity.refreshOverlay();
			break;
		case 1:
			MMapActivity.showMapInfo(activity, activity.mapInfoResult);
			break;
		default:
			break;
		}
	}
}
