/*
 * When the call panel opens, the detail's telephone string is split on commas. The calling layout
 * is emptied, and one centred, tappable text view is added per number. Each view is wired to a
 * CallPhoneClickListener that holds this listener, the panel and that number.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

// 显示可拨打的电话号码列表
final class MapDetailPanelListener implements PanelListener {
	/**
	 * 持有Panel监听的外部对象：地图详细
	 */
	final MapDetailActivity activity;

	MapDetailPanelListener(MapDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPanelClosed() {
	}

	@Override
	public final void onPanelOpened(Panel p) {
		// Splitting "a,b" gives two entries, while a single number gives one. The layout is
		// cleared first so that reopening the panel does not duplicate rows.
		String[] phoneNumbers = activity.detailInfo.getTelephone().split(",");
		activity.callingLayout.removeAllViews();
		for (int i = 0; i < phoneNumbers.length; i++) {
			String phoneNumber = phoneNumbers[i];
			TextView text = new TextView(activity);
			text.setText(phoneNumber);
			text.setTextColor(activity.resource.getColor(R.color.black));
			text.setGravity(Gravity.CENTER);
			text.setBackgroundDrawable(activity.resource.getDrawable(R.drawable.calling_bg));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			text.setLayoutParams(params);
			text.setOnClickListener(new CallPhoneClickListener(this,p,phoneNumber));
			activity.callingLayout.addView(text);
		}
	}
}
