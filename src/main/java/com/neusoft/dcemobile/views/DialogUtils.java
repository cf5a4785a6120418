/*
 * Builds full-screen, translucent, title-less dialogs from layouts and wires up their buttons. The
 * static dialog field tracks one dialog at a time: the showMessage overloads and the exit
 * confirmation first dismiss whatever it holds, then store and show a new one. The other factories
 * build, show and return a dialog without storing it. As a result dismiss() cannot close those
 * dialogs, and opening one leaves the tracked dialog on screen. All calls touch views, so they
 * must run on the UI thread.
 */
package com.neusoft.dcemobile.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

/**
 * 对话框工具：提示、确认、行权、价格预警
 */
public final class DialogUtils {

	/**
	 * 当前显示的对话框
	 */
	static Dialog dialog;

	/**
	 * The order matters: requestWindowFeature must come before setContentView, or the platform
	 * throws.
	 */
	private static Dialog create(Context context, int layout) {
		Dialog d = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(layout);
		return d;
	}

	/**
	 * Expects the layout to contain a TextView with id dialog_message; otherwise findViewById
	 * returns null and setText throws.
	 */
	private static Dialog create(Context context, int layout, String msg) {
		Dialog d = create(context, layout);
		((TextView) d.findViewById(R.id.dialog_message)).setText(msg);
		return d;
	}

	/**
	 * 显示提示信息，点击确定关闭
	 */
	public static void showMessage(String msg, Context context) {
		// The cast picks the Panel overload; a bare null would match both it and the listener
		// overload.
		showMessage(msg, context, (Panel) null);
	}

	/**
	 * 显示提示信息（搜索面板所在画面），点击确定关闭并展开搜索面板以便重新检索
	 */
	public static void showMessage(String msg, Context context, Panel panel) {
		dismiss();
		dialog = create(context, R.layout.dialog_ok, msg);
		((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new DialogDismissListener(dialog, panel));
		dialog.show();
	}

	/**
	 * 显示提示信息，点击确定执行指定的监听
	 */
	public static void showMessage(String msg, Context context, View.OnClickListener listener) {
		dismiss();
		dialog = create(context, R.layout.dialog_ok, msg);
		((Button) dialog.findViewById(R.id.ok)).setOnClickListener(listener);
		dialog.show();
	}

	/**
	 * 显示确认对话框并返回；R.id.cancel 由调用方设置文字和动作，R.id.ok 关闭对话框
	 */
	public static Dialog showConfirmDialog(String msg, Context context) {
		Dialog d = create(context, R.layout.dialog_ok_cancel, msg);
		((Button) d.findViewById(R.id.ok)).setOnClickListener(new DialogDismissListener(d, null));
		d.show();
		return d;
	}

	/**
	 * 显示退出确认对话框：确定执行指定的监听，取消关闭对话框
	 */
	public static void showConfirmDialog(Context context, View.OnClickListener listener) {
		dismiss();
		dialog = create(context, R.layout.dialog_ok_cancel_exit, context.getString(R.string.exit_confirm_msg));
		((Button) dialog.findViewById(R.id.ok)).setOnClickListener(listener);
		((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new DialogDismissListener(dialog, null));
		dialog.show();
	}

	/**
	 * 显示期权持仓行权对话框（行权数量、行权、平仓）
	 */
	public static Dialog showExerciseDialog(String msg, Context context) {
		Dialog d = create(context, R.layout.dialog_exercise, msg);
		((Button) d.findViewById(R.id.cancel)).setOnClickListener(new DialogDismissListener(d, null));
		d.show();
		return d;
	}

	/**
	 * 显示价格预警设置对话框
	 */
	public static Dialog createPriceAlertDialog(Context context) {
		Dialog d = create(context, R.layout.dialog_price_alert);
		d.show();
		return d;
	}

	/**
	 * 关闭当前显示的对话框
	 */
	public static void dismiss() {
		// isShowing skips a dialog that is already closed. The field is not cleared, so it keeps
		// pointing at the last dialog stored.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
