/*
 * Opens a panel list row with the same routing as the banner click: session key "con" goes to
 * IndustryCongressActivity with id and name, and anything else goes to BourseInfoDetailActivity
 * with iid and type.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoDetailActivity;
import com.neusoft.dcemobile.activities.congress.IndustryCongressActivity;
import com.neusoft.dcemobile.model.SessionInfo;

final class HomeMenuItemClickListener implements OnItemClickListener {

	final HomeMenuActivity activity;

	HomeMenuItemClickListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// Position indexes scrollItems, which lacks the entry removed when the panel opened. For
		// example, with menuItems A, B, C and selectedIndex 1, position 1 is C.
		SessionInfo item = activity.scrollItems.get(position);

		if ("con".equals(item.getSessionKey())) {
			intent.putExtra("id", item.getToken());
			intent.putExtra("name", item.getUserId());
			intent.setClass(activity, IndustryCongressActivity.class);
		} else {
			intent.putExtra("iid", item.getToken());
			intent.putExtra("type", item.getSessionKey());
			intent.setClass(activity, BourseInfoDetailActivity.class);
		}

		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.right_to_left_in,
				R.anim.right_to_left_out);
	}
}
