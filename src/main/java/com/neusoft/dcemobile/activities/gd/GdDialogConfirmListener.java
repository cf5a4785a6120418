/*
 * Click handler for a dialog's confirm button: it closes the dialog, then calls
 * GdActivity.clearTraffic on the activity it was built with.
 */
package com.neusoft.dcemobile.activities.gd;

import android.app.Dialog;
import android.view.View;

final class GdDialogConfirmListener implements View.OnClickListener {
	private final Dialog dialog;  
	final GdActivity activity;
	GdDialogConfirmListener(GdActivity gdact,Dialog dialog){  
		activity = gdact;
        this.dialog = dialog;  
    } 
	@Override
	public void onClick(View v) {
		this.dialog.dismiss(); 
		GdActivity.clearTraffic(activity);		
	}

}
