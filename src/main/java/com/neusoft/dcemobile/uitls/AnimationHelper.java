/*
 * Provides the animations for a sector menu, its arrow and plus icon, and view fades, plus the
 * navigation behind the menu's buttons. handleSectorClick starts the screen for the tapped button,
 * plays a slide transition, finishes the calling screen and marks the menu closed through the
 * shared isMenuOpen flag. The show and hide methods post one task per child button to a shared
 * Handler, and the icon and fade methods hand their end-of-animation work to listener classes.
 */
package com.neusoft.dcemobile.uitls;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.base.AbstractMyActivityGroup;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.commons.DealLoginCheckActivity;
import com.neusoft.dcemobile.activities.gd.GdActivity;
import com.neusoft.dcemobile.activities.shareoption.ShareOptionContractActivity;

/**
 * 动画管理类
 * 
 */

public final class AnimationHelper {

	/**
	 * Shared menu state; handleSectorClick sets it back to false after leaving the screen.
	 */
	public static boolean isMenuOpen = false;
	public static int itemSpacing = 80;
	public static int menuDuration = 500;

	/**
	 * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
	 * first loads this class.
	 */
	private static Handler handler = new Handler();

	/**
	 * A full turn about the view's centre in 200 ms; setFillAfter keeps the end state once it
	 * finishes.
	 */
	public static Animation createSpinAnimation() {
		Animation spin = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		spin.setDuration(200);
		spin.setFillAfter(true);

		return spin;
	}

	public static void handleSectorClick(Context context, View v) {

		final Context mctx = context;
		int viewId = v.getId();

		// One intent shared by the first and third cases; the second builds its own.
		Intent i = new Intent();
		switch (viewId) {
		case R.id.bottom_sector_gd_btn: {

			i.setClass(mctx, GdActivity.class);
			mctx.startActivity(i);
			break;
		}

		case R.id.bottom_sector_qh_btn: {

			mctx.startActivity(new Intent().setClass(mctx,
					DealLoginCheckActivity.class));

			break;
		}

		// The saved login flag picks the target: a logged-in user goes to
		// ShareOptionContractActivity with LoginType "3", anyone else to AccountLogin with type
		// "3"; accType "3" is set in both cases.
		case R.id.bottom_sector_qq_btn: {

			SharedPreferences loginPref3 = mctx
					.getSharedPreferences(DceMobileApplication.qqLoginPrefName, Context.MODE_PRIVATE);

			boolean isLogin = loginPref3.getBoolean("isLogin", false);

			i.putExtra("accType", "3");
			if (isLogin) {
				i.putExtra("LoginType", "3");
				i.setClass(mctx, ShareOptionContractActivity.class);
			} else {
				i.putExtra("type", "3");
				i.setClass(mctx, AccountLogin.class);
			}
			mctx.startActivity(i);
			break;
		}
		}
		// Runs for every id, including ones no case matches. The context must be a
		// BaseFragmentActivity, an AbstractMyActivityGroup or a BaseActivity, since the last
		// branch casts without checking.
		if (mctx instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) mctx).overridePendingTransition(
					R.anim.right_to_left_in, R.anim.right_to_left_out);
			((BaseFragmentActivity) mctx).finish();
		} else if (mctx instanceof AbstractMyActivityGroup) {
			((AbstractMyActivityGroup) mctx).overridePendingTransition(
					R.anim.right_to_left_in, R.anim.right_to_left_out);
			((AbstractMyActivityGroup) mctx).finish();
		} else {
			((BaseActivity) mctx).overridePendingTransition(
					R.anim.right_to_left_in, R.anim.right_to_left_out);
			((BaseActivity) mctx).finish();
		}
		AnimationHelper.isMenuOpen = false;

	}

	public static void showSectorButtons(Context context, ViewGroup group) {
		// Each child must be an ImageButton. A zero delay still queues the tasks, so they run
		// after the current message, one per button in child order.
		for (int i = 0; i < group.getChildCount(); i++) {
			ImageButton ib = (ImageButton) group.getChildAt(i);
			handler.postDelayed(new ShowButtonTask(ib, context), 0);
		}
	}

	public static void rotateArrowUp(View view) {
		if (view != null) {
			// Turns from upside down back to upright over 200 ms at constant speed and keeps the
			// final angle; a null view is ignored.
			Animation rotate = new RotateAnimation(-180, 0,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			rotate.setInterpolator(new LinearInterpolator());
			rotate.setDuration(200);
			rotate.setFillAfter(true);
			view.startAnimation(rotate);
		}
	}

	public static void fadeIn(View view, int duration) {

		// Do the show animation.
		AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
		// Fades from transparent to opaque over duration milliseconds; ShowViewListener receives
		// the view for the animation's end.
		alpha.setDuration(duration);
		alpha.setAnimationListener(new ShowViewListener(view));
		view.startAnimation(alpha);

	}

	/**
	 * Rotates from -45 degrees back to 0, undoing swapPlusIcon, about a pivot just above centre;
	 * no duration is set, and HideImageListener handles the end.
	 */
	public static void resetPlusIcon(ImageView plusImage) {
		Animation closeTextAnimation = new RotateAnimation(-45, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.45f);

		closeTextAnimation.setAnimationListener(new HideImageListener(
				plusImage));

		plusImage.startAnimation(closeTextAnimation);

	}

	/**
	 * Tilts the plus icon 45 degrees counter-clockwise; SwapImageListener receives both images for
	 * the end of the animation.
	 */
	public static void swapPlusIcon(ImageView plusImage, ImageView closeImage) {
		Animation closeImageAnimation = new RotateAnimation(0, -45,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.45f);
		closeImageAnimation.setAnimationListener(new SwapImageListener(
				plusImage, closeImage));

		plusImage.startAnimation(closeImageAnimation);

	}

	public static void hideSectorButtons(Context context, ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			ImageButton ib = (ImageButton) group.getChildAt(i);
			// Same queuing as showSectorButtons, with a SpinButtonTask for each child button.
			handler.postDelayed(new SpinButtonTask(ib, context), 0);

		}

	}

	public static void rotateArrowDown(View view) {
		if (view != null) {
			// Reverse of rotateArrowUp: 0 to -180 degrees in 200 ms, holding the end angle.
			Animation rotate = new RotateAnimation(0, -180,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			rotate.setInterpolator(new LinearInterpolator());
			rotate.setDuration(200);
			rotate.setFillAfter(true);
			view.startAnimation(rotate);
		}
	}

	public static void fadeOut(View view, int duration) {

		// Do the hide animation.
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
		// Fades from opaque to transparent over duration milliseconds; HideViewListener receives
		// the view for the animation's end.
		alpha.setDuration(duration);
		alpha.setAnimationListener(new HideViewListener(view));
		view.startAnimation(alpha);

	}

}
