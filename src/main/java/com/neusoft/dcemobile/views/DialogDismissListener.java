/*
 * Closes its dialog on click, then opens the given panel if there is one and it is currently
 * closed; an open panel is left open.
 */
package com.neusoft.dcemobile.views;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框；有搜索面板时展开面板
 */
final class DialogDismissListener implements View.OnClickListener {

	final Dialog dialog;
	final Panel panel;

	DialogDismissListener(Dialog d, Panel p) {
		dialog = d;
		panel = p;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (panel != null && !panel.isOpen()) {
			panel.toggle();
		}
	}
}
