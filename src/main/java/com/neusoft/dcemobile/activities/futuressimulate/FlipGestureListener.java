/*
 * Gesture listener for QuotesFragment that turns horizontal flings into page changes on its view
 * flipper, and long presses into touch-mode toggles on the chart views. A fling that passes the
 * checks moves the flipper and wraps around its children. Landing on child 1 resets the
 * consolidation list and loads it again. Landing on child 0 restarts two repeating timers that
 * poll the selected contract and the time line. The shown child is stored in the static
 * QuotesFragment.viewMode, which onLongPress reads to choose between KView and TimeView.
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

final class FlipGestureListener implements GestureDetector.OnGestureListener {
	final QuotesFragment host;

	FlipGestureListener(QuotesFragment quotesfragment) {
		host = quotesfragment;
	}

	public final boolean onDown(MotionEvent motionevent) {
		return false;
	}

	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		// Horizontal distance between the points where the fling went down and where it lifted.
		float f3 = Math.abs(motionevent1.getX() - motionevent.getX());
		// A fling counts only when flipping is enabled, KView's touch mode is not 2 and its
		// display mode is 0. It must also cover more than half the fragment's width or exceed 2000
		// pixels per second horizontally. For example, on a 720-pixel-wide view a 400-pixel swipe
		// qualifies on distance alone.
		if ((MViewFlipper.isFlipEnabled() && f3 > host.getView().getWidth() / 2
				&& KView.touchMode != 2 && host.kView.getDisplayMode() == 0)
				|| (MViewFlipper.isFlipEnabled() && Math.abs(f) > 2000F
						&& KView.touchMode != 2 && host.kView
						.getDisplayMode() == 0)) {
			
			// Message 0 to handler5 is sent only when the network is available; the flip itself
			// goes ahead either way.
			if (ApiClient.isNetworkAvailable(host.activity))
				host.handler5.sendEmptyMessage(0);
			// Negative x velocity means a leftward swipe, which moves forward and wraps from the
			// last child to the first; otherwise the flipper moves back and wraps from the first
			// child to the last.
			if (f < 0.0F) {
				host.flipper.setInAnimation(host.slideInRight);
				host.flipper.setOutAnimation(host.slideOutLeft);
				if (host.flipper.getDisplayedChild() < host.flipper.getChildCount() - 1)
					host.flipper.showNext();
				else
					host.flipper.setDisplayedChild(0);
			} else {
				host.flipper.setInAnimation(host.slideInLeft);
				host.flipper.setOutAnimation(host.slideOutRight);
				if (host.flipper.getDisplayedChild() > 0) {
					host.flipper.showPrevious();
				} else {
					host.flipper.setDisplayedChild(host.flipper.getChildCount() - 1);
				}
			}
			// On the k-line page the consolidation list is emptied and active and firstLoad are
			// set before loadConsolidation, so loading starts from scratch; orientation is then
			// left to the sensor.
			if (host.flipper.getDisplayedChild() == 1) {
				host.activity.titleText.setText((new StringBuilder())
						.append(host.resources.getString(R.string.k_line))
						.append(host.contractId).toString());
				host.consolidationList.clear();
				host.active = true;
				host.firstLoad = true;
				MViewFlipper.setFlipEnabled(true);
				host.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				host.cancelTimers(true, false);
				host.loadConsolidation();
			} else if (host.flipper.getDisplayedChild() == 0) {
				host.activity.titleText.setText((new StringBuilder())
						.append(host.resources.getString(R.string.time_line))
						.append(host.contractId).toString());
				MViewFlipper.setFlipEnabled(true);
				host.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				host.cancelTimers(false, true);
				// New Timer objects are created after cancelTimers; both tasks first run after 100
				// ms and then repeat every refreshInterval milliseconds.
				host.quoteTimer = new Timer();
				host.refreshTimer = new Timer();
				// These tasks hold this listener and reach the fragment through its host field.
				host.quoteTask = new FlipViewRefreshTask(this);
				host.refreshTask = new FlipTimeRefreshTask(this);
				host.quoteTimer.schedule(host.quoteTask, 100L,
						DceMobileApplication.refreshInterval);
				host.refreshTimer.schedule(host.refreshTask, 100L,
						DceMobileApplication.refreshInterval);
			}
			// Recorded for any child index, including pages that left the timers and title
			// untouched.
			QuotesFragment.viewMode = host.flipper.getDisplayedChild();
		}
		// Returns true even when the fling was rejected, so the event is always consumed.
		return true;
	}

	/**
	 * On the k-line page, a long press turns KView touch mode 3 on and disables flips, or sets it
	 * back to 0 if it was already 3; in touch mode 2 nothing changes and the chart is only
	 * redrawn. On the other page TimeView is toggled between 3 and 0 the same way.
	 */
	public final void onLongPress(MotionEvent motionevent) {
		if (QuotesFragment.viewMode == 1) {
			if (KView.touchMode == 3 || KView.touchMode == 2) {
				if(KView.touchMode == 3){
					KView.touchMode = 0;
					MViewFlipper.setFlipEnabled(true);
				}
			} else {
				KView.touchMode = 3;
				MViewFlipper.setFlipEnabled(false);
			}
			host.kView.invalidate();
		} else {
			if (TimeView.touchMode != 3) {
				TimeView.touchMode = 3;
				MViewFlipper.setFlipEnabled(false);
			} else {
				if(TimeView.touchMode == 3){
					TimeView.touchMode = 0;
					MViewFlipper.setFlipEnabled(true);
				}
			}
			host.timeView.invalidate();
		}
	}

	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		return false;
	}

	public final void onShowPress(MotionEvent motionevent) {
	}

	public final boolean onSingleTapUp(MotionEvent motionevent) {
		return false;
	}
}
