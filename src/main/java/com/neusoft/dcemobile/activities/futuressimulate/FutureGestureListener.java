/*
 * Handles gestures for the quotes fragment. A wide or fast horizontal fling switches the
 * ViewFlipper between its pages, and a long press toggles a touch mode on the chart being shown.
 * Flipping to page 1 clears klineData, cancels timers and reloads. Flipping to page 0 creates
 * fresh timers that run FutureViewRefreshTask and ChartRefreshTask. The page now shown is copied
 * into the static FuturesQuotesFragment.mode, which onLongPress reads to choose between KView and
 * TimeView.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.views.KView;
import com.neusoft.dcemobile.views.MViewFlipper;
import com.neusoft.dcemobile.views.TimeView;

import java.util.Timer;

final class FutureGestureListener implements GestureDetector.OnGestureListener {

	final FuturesQuotesFragment activity;

	FutureGestureListener(FuturesQuotesFragment fragment) {
		activity = fragment;
	}

	@Override
	public final boolean onDown(MotionEvent motionevent) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		float distance = Math.abs(motionevent1.getX() - motionevent.getX());
		// A fling counts only when flipping is enabled, KView.touchMode is not 2 and the display
		// mode is 0. It also needs either horizontal travel over half the view width or a
		// horizontal speed above 2000. The width is halved with integer division: 1080 px gives
		// 540, so a 600 px travel passes.
		if ((MViewFlipper.isFlipEnabled()
				&& distance > activity.getView().getWidth() / 2
				&& KView.touchMode != 2 && activity.kView.getDisplayMode() == 0)
				|| (MViewFlipper.isFlipEnabled() && Math.abs(f) > 2000F
						&& KView.touchMode != 2 && activity.kView
						.getDisplayMode() == 0)) {
			if (ApiClient.isNetworkAvailable(activity.activity))
				activity.uiHandler.sendEmptyMessage(0);
			// A negative x velocity moves to the next page, wrapping from the last page to 0.
			// Otherwise it moves to the previous page, wrapping from 0 to the last.
			if (f < 0.0F) {
				activity.flipper.setInAnimation(activity.slideInRight);
				activity.flipper.setOutAnimation(activity.slideOutLeft);
				if (activity.flipper.getDisplayedChild() < -1
						+ activity.flipper.getChildCount())
					activity.flipper.showNext();
				else
					activity.flipper.setDisplayedChild(0);
			} else {
				activity.flipper.setInAnimation(activity.slideInLeft);
				activity.flipper.setOutAnimation(activity.slideOutRight);
				if (activity.flipper.getDisplayedChild() > 0)
					activity.flipper.showPrevious();
				else
					activity.flipper.setDisplayedChild(-1 + activity.flipper
							.getChildCount());
			}
			if (activity.flipper.getDisplayedChild() == 1) {
				activity.activity.titleText.setText((new StringBuilder(String
						.valueOf(activity.displayResources
								.getString(R.string.k_line)))).append(
						activity.contractId).toString());
				activity.klineData.clear();
				activity.resumed = true;
				activity.firstLoad = true;
				MViewFlipper.setFlipEnabled(true);
				activity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				// Page 1 cancels with the flags true, false and page 0 with false, true, so each
				// page cancels a different set of timers before going on.
				activity.cancelTimers(true, false);
				activity.loadConsolidationList();
			} else if (activity.flipper.getDisplayedChild() == 0) {
				activity.activity.titleText.setText((new StringBuilder(String
						.valueOf(activity.displayResources
								.getString(R.string.time_line)))).append(
						activity.contractId).toString());
				MViewFlipper.setFlipEnabled(true);
				activity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				activity.cancelTimers(false, true);
				// New Timer and TimerTask objects are needed because java.util.Timer rejects a
				// task that was already scheduled or cancelled, and a cancelled Timer cannot take
				// new tasks.
				activity.quoteTimer = new Timer();
				activity.klineTimer = new Timer();
				activity.quoteTaskA = new FutureViewRefreshTask(this);
				activity.quoteTaskB = new ChartRefreshTask(this);
				// Both tasks first run after 100 ms and then every refreshInterval ms, each on its
				// own Timer thread.
				activity.quoteTimer.schedule(activity.quoteTaskA, 100L,
						DceMobileApplication.refreshInterval);
				activity.klineTimer.schedule(activity.quoteTaskB, 100L,
						DceMobileApplication.refreshInterval);
			}
			FuturesQuotesFragment.mode = activity.flipper.getDisplayedChild();
		}
		// Returns true even when no flip happens, so the fling is always reported as consumed.
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent motionevent) {
		if (FuturesQuotesFragment.mode == 1) {
			// A touchMode of 2 is left as it is. Any other value toggles between 3, which disables
			// flipping, and 0, which enables it again.
			if (KView.touchMode != 3 && KView.touchMode != 2) {
				KView.touchMode = 3;
				MViewFlipper.setFlipEnabled(false);
			} else if (KView.touchMode == 3) {
				KView.touchMode = 0;
				MViewFlipper.setFlipEnabled(true);
			}
			activity.kView.invalidate();
		} else {
			// TimeView has no case for 2: any value other than 3 becomes 3.
			if (TimeView.touchMode != 3) {
				TimeView.touchMode = 3;
				MViewFlipper.setFlipEnabled(false);
			} else if (TimeView.touchMode == 3) {
				TimeView.touchMode = 0;
				MViewFlipper.setFlipEnabled(true);
			}
			activity.timeView.invalidate();
		}
	}

	@Override
	public final boolean onScroll(MotionEvent motionevent,
			MotionEvent motionevent1, float f, float f1) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent motionevent) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent motionevent) {
		return false;
	}
}
