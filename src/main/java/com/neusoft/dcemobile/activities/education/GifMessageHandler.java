/*
 * A Handler bound to a GifActivity; its handleMessage ignores every message it receives.
 */
package com.neusoft.dcemobile.activities.education;

import android.os.Handler;
import android.os.Message;

final class GifMessageHandler extends Handler {
	GifActivity activity;
	
	GifMessageHandler(GifActivity gifActivity) {
		activity = gifActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
	}
}
