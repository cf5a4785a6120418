/*
 * Reads the item at selectedIndex, which HomeMenuBannerHandler advances on each message and wraps
 * to 0, and sends it to one of two screens chosen by its session key.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoDetailActivity;
import com.neusoft.dcemobile.activities.congress.IndustryCongressActivity;
import com.neusoft.dcemobile.model.SessionInfo;

/**
 * Opens the detail screen of the banner item currently shown.
 */
final class HomeMenuBannerClickListener implements OnClickListener {

	final HomeMenuActivity activity;

	HomeMenuBannerClickListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.menuItems == null || activity.menuItems.isEmpty()) {
			return;
		}

		Intent intent = new Intent();
		SessionInfo item = activity.menuItems.get(activity.selectedIndex);

		// Congress items open the congress screen, others the info detail
		if ("con".equals(item.getSessionKey())) {
			// Congress items pass the token as id and the user-id text as name; other items pass
			// the token as iid and the session key as type.
			intent.putExtra("id", item.getToken());
			intent.putExtra("name", item.getUserId());
			intent.setClass(activity, IndustryCongressActivity.class);
		} else {
			intent.putExtra("iid", item.getToken());
			intent.putExtra("type", item.getSessionKey());
			intent.setClass(activity, BourseInfoDetailActivity.class);
		}

		activity.startActivity(intent);

		// Called right after startActivity so the transition applies to the screen just launched.
		activity.overridePendingTransition(R.anim.right_to_left_in,
				R.anim.right_to_left_out);
	}

}
