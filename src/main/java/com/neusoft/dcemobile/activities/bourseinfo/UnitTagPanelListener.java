/*
 * Fills the member unit activity's calling layout with one tappable entry per comma-separated
 * telephone number whenever the panel opens; closing the panel does nothing.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.Gravity;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class UnitTagPanelListener implements PanelListener {

	final MemberUnitDetailActivity activity;

	@Override
	public final void onPanelClosed() {
	}

	@Override
	public final void onPanelOpened(Panel panel) {
		int index = 0;
		// Requires detailInfo and its telephone to be non-null. For example, "123,456" yields two
		// entries, and an empty string still yields one empty entry.
		String[] tags = activity.detailInfo.getTelephone().split(",");
		// Clearing first keeps repeated openings from duplicating entries.
		activity.callingLayout.removeAllViews();
		for(index = 0; index < tags.length; index++){
			
			String tag = tags[index];
			TextView callingText = new TextView(this.activity);
			callingText.setText(tag);
			callingText.setTextColor(activity.resources.getColor(R.color.black));
			callingText.setGravity(Gravity.CENTER);
			callingText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.calling_bg));
			callingText.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Each entry's listener gets this listener, the opened panel and its own number.
			callingText.setOnClickListener(new PhoneCallClickListener(this, panel, tag));
			activity.callingLayout.addView(callingText);
		}
	}

	UnitTagPanelListener(MemberUnitDetailActivity memberunitdetailactivity) {
		activity = memberunitdetailactivity;
	}
}
