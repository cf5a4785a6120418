/*
 * Handles the update-check reply by parsing it into the activity's shared updateInfo. When the
 * error code is "0", it either reports that the installed versionName is current or opens the
 * download URL with a VIEW intent.
 */
package com.neusoft.dcemobile.activities.gd;

import android.content.Intent;
import android.net.Uri;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class AboutUpdateCallback extends JsonCallback {
	
	final GdActivity activity;

	AboutUpdateCallback(GdActivity gdactivity) {
		activity = gdactivity;
	}

	@Override
	public final void onSuccess(JSONObject jsonobject) {
		activity.updateInfo.parseJson(jsonobject);

		// Nothing happens for any other code, or when the versions differ but the download URL is
		// "-".
		if ("0".equals(activity.updateInfo.getErrCode())) {
			if (activity.versionName.equals(activity.updateInfo.getVersion())) {
				DialogUtils.showMessage(activity.getResources().getString(R.string.gd_zxbb_msg), activity);
			} else if (!"-".equals(activity.updateInfo.getDownloadUrl())) {
				Intent intent = new Intent();
				
				intent.setAction("android.intent.action.VIEW");
				
				intent.setData(Uri.parse(activity.updateInfo.getDownloadUrl()));
				
				activity.startActivity(intent);
			}
		}		
	}
}
