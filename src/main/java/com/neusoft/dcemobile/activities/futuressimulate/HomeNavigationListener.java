/*
 * Confirm action for leaving the simulation. It broadcasts the STARTMYAP action with the user type
 * as loginType, then reuses the same intent to open HomeMenuActivity and finishes the activity.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

final class HomeNavigationListener implements View.OnClickListener {
    HomeNavigationListener(TabSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("loginType", FuturesSimulateActivity.userType);
        intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
        listener.activity.sendBroadcast(intent);
        // setClass comes after sendBroadcast, so the broadcast stays implicit and is matched by
        // action only, while the started intent still carries the action and extra.
        intent.setClass(listener.activity, HomeMenuActivity.class);
        listener.activity.startActivity(intent);
        listener.activity.finish();
    }

    final TabSwitchListener listener;
}
