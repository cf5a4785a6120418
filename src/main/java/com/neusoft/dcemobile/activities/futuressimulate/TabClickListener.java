/*
 * Routes clicks from StraddleOrderActivity's bottom tabs and its "more" popup. The home tab opens
 * the home menu, the order tab swaps in a new order fragment, and the more tab shows the popup.
 * Popup entries assign currentFragment, close the popups and post message 1, which
 * StraddleMessageHandler turns into showCurrentFragment(). The exit entry shows a confirmation
 * dialog, and ExitConfirmListener then uses this listener's activity field.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.shareoption.OptionExecFragment;
import com.neusoft.dcemobile.views.DialogUtils;

/**
 * Bottom Tab栏点击事件
 * 
 */
final class TabClickListener implements android.view.View.OnClickListener {

	final StraddleOrderActivity activity;

	TabClickListener(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.fsHome:
			// The home tab is highlighted without calling resetTabColors first.
			activity.homeTab.setBackgroundDrawable(activity.resources
					.getDrawable(R.drawable.tab_menu_home_red));
			activity.homeTab.setTextColor(activity.resources.getColor(R.color.red_paint));
			Intent intent = new Intent();
			intent.setClass(activity, HomeMenuActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeMenuActivity in the task back to the
			// top and finishes the activities above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			break;
		case R.id.fsOrder:
			// Tapping the order tab while the order form is showing does nothing, so any typed
			// input is kept.
			if (!(activity.currentFragment instanceof StraddleOrderFragment)) {
				activity.resetTabColors();
				activity.orderTab.setBackgroundDrawable(activity.resources
						.getDrawable(R.drawable.tab_menu_order_red));
				activity.orderTab.setTextColor(activity.resources.getColor(R.color.red_paint));
				// The new fragment must be assigned before message 1 is posted, because the
				// handler shows whatever currentFragment holds.
				activity.currentFragment = new StraddleOrderFragment();
				activity.titlePullDownButton.setVisibility(View.INVISIBLE);
				activity.handler.sendEmptyMessage(1);
			}
			break;
		case R.id.fsMore:
			activity.resetTabColors();
			activity.moreTab.setBackgroundDrawable(activity.resources
					.getDrawable(R.drawable.tab_menu_more_red));
			activity.moreTab.setTextColor(activity.resources.getColor(R.color.red_paint));
			Display display = activity.getWindowManager().getDefaultDisplay();
			// For a display 1280 px tall with a 100 px bar, y = 1280 - 100 - 230 = 950. For a 720
			// px bar, x uses integer division: 720 / 13 * 12 = 55 * 12 = 660.
			int pHeight = display.getHeight() - activity.bottomBar.getHeight()
					- 230;
			activity.morePopup.showAtLocation(activity.morePopLayout,
					Gravity.NO_GRAVITY, activity.bottomBar.getWidth() / 13
							* 12, pHeight);
			break;
		case R.id.guaDan:
			activity.currentFragment = new OrdersFragment();
			activity.dismissPopups();
			activity.handler.sendEmptyMessage(1);
			break;
		case R.id.chengJiao:
			activity.currentFragment = new DealListFragment();
			activity.dismissPopups();
			activity.handler.sendEmptyMessage(1);
			break;
		case R.id.chiCang:
			activity.currentFragment = new PositionFragment();
			// Only the position fragment is given the activity's handler.
			activity.currentFragment.setHandler(activity.handler);
			activity.dismissPopups();
			activity.handler.sendEmptyMessage(1);
			break;
		case R.id.exercise:
			activity.currentFragment =new OptionExecFragment();
			activity.dismissPopups();
			activity.handler.sendEmptyMessage(1);
			break;
		case R.id.fund:
			activity.currentFragment = new FundFragment();
			activity.dismissPopups();
			activity.handler.sendEmptyMessage(1);
			break;
		case R.id.out:
			activity.dismissPopups();
			// The popups are closed before the dialog appears, and the logout itself happens only
			// in ExitConfirmListener after confirmation.
			DialogUtils.showConfirmDialog(activity, new ExitConfirmListener(
					this));
			break;
		}
	}
}
