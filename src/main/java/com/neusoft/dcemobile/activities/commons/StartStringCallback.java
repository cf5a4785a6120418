/*
 * Handles the plain-text reply to the variety list request. A successful reply goes straight to
 * the activity. On failure, the copy stored locally under varietyListKey is read instead. If no
 * copy exists, the shared one-time error dialog is shown.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.StringResponseHandler;
import com.neusoft.dcemobile.uitls.LocalCipher;

final class StartStringCallback extends StringResponseHandler {

	final StartActivity activity;
	
	StartStringCallback(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String response) {
		if (!activity.destroyed) {
			activity.handleVarietyInfo(response);
		}
	}
	
	@Override
	public final void onFailure(Throwable e, String content) {
		if (!activity.destroyed) {
            // This reads the same file name that SaveFileThread writes.
            String content1 = LocalCipher.readSecretFile(activity, activity.varietyListKey);
    		// 请求失败时使用本地缓存
            if (content1 == null) {
            	if (!activity.networkErrorShown) {
            		activity.networkErrorShown = true;
            		activity.showErrorDialog(activity.getResources().getString(R.string.strat_info_fail));
            	}
            } else {
    			// Cached content takes the same path as a live reply, so the user gets no error
    			// when the cache exists.
    			activity.handleVarietyInfo(content1);
            }
		}
	}
	
}
