/*
 * Confirm-dialog click listener that broadcasts an intent carrying the user type under the
 * STARTMYAP action, then reuses that intent to open HomeMenuActivity.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

final class LogoutClickListener implements View.OnClickListener {
    final OrderMenuClickListener menu;

    LogoutClickListener(OrderMenuClickListener menuclicklistener) {
    	menu = menuclicklistener;
    }

    public final void onClick(View v) {
    	
    	Intent myIntent = new Intent();
		myIntent.putExtra("loginType", SimulateQuotationActivity.userType);
		myIntent.setAction("com.neusoft.decemobile.action.STARTMYAP"); 
		menu.activity.sendBroadcast(myIntent);
        // setClass makes the reused intent explicit, so it goes straight to HomeMenuActivity while
        // keeping the action and the loginType extra.
        myIntent.setClass(menu.activity, HomeMenuActivity.class);
		menu.activity.startActivity(myIntent);
	}
}
