/*
 * Handles the JSON reply to the startup info request. On success, the reply is parsed into the
 * shared app config; the refresh and timeout intervals are derived from it; infoLoaded is set; and
 * the app is entered if the splash timer and config load are also done. Any failure, whether from
 * the network or from a nonzero error code, shows one error dialog. The networkErrorShown flag is
 * shared with the other start callbacks, so only one such dialog appears. Each callback does
 * nothing once the activity is destroyed.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class StartJsonCallback extends JsonCallback {

	final StartActivity activity;
	
	StartJsonCallback(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFailure(Throwable e, String content) {
		// Replies can arrive after the activity is gone, so views are touched only while it is
		// alive.
		if (!activity.destroyed) {
			activity.progressLayout.setVisibility(View.GONE);
    		// 如果无网络连接
    		if (!activity.networkErrorShown) {
    			activity.networkErrorShown = true;
    	        activity.showErrorDialog(activity.getResources().getString(R.string.strat_info_fail));
    		}
		}
	}
	
	@Override
	public final void onSuccess(JSONObject response) {
		if (!activity.destroyed) {
			DceMobileApplication.appConfig.parseJson(response);
	        // Only the error code "0" counts as success; any other value, including null, takes
	        // the error branch.
	        if ("0".equals(DceMobileApplication.appConfig.getErrCode())) {
	        	// The refresh time is read as seconds, so for example "5" becomes 5 × 1000 = 5000
	        	// ms.
	        	DceMobileApplication.refreshInterval = Long.parseLong(DceMobileApplication.appConfig.getRefreshTime()) * 1000L;
	        	// The timeout is read as minutes: "30" becomes 30 × 60 × 1000 = 1,800,000 ms. A
	        	// non-numeric value throws NumberFormatException here, before infoLoaded is set.
	        	DceMobileApplication.minuteIntervalMillis = Long.parseLong(DceMobileApplication.appConfig.getTimeOut()) * 60L * 1000L;
	            activity.infoLoaded = true;
	            if (activity.timerElapsed && activity.configLoaded && activity.infoLoaded) {
	            	activity.enterApp();
	            }
	        } else {
		        if (!activity.networkErrorShown) {
		        	activity.networkErrorShown = true;
		            activity.showErrorDialog(activity.getResources().getString(R.string.strat_info_fail));
		        }
	        }
		}
        
	}

}
