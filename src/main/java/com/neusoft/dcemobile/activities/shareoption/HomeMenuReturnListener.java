/*
 * Confirm action for leaving the option screens. It broadcasts the return action with the
 * activity's userType as loginType, then reuses the same intent to start HomeMenuActivity from the
 * activity held by the given MoreMenuClickListener.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

/**
 * Listener that callback when click on HomeMenu.
 */
final class HomeMenuReturnListener implements View.OnClickListener{
	
	/** menuListener field */
	final MoreMenuClickListener menuListener;
	
	/**
	 * a Constructor
	 * @param moreMenuListener the argument
	 */
	HomeMenuReturnListener(MoreMenuClickListener moreMenuListener){
		this.menuListener = moreMenuListener;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("loginType", ShareOptionContractActivity.userType);
		intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
		menuListener.activity.sendBroadcast(intent);
		// setClass keeps the action and extra already set, so HomeMenuActivity receives them too.
		intent.setClass(menuListener.activity, HomeMenuActivity.class);
		menuListener.activity.startActivity(intent);			
	}

}
