package com.neusoft.dcemobile;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host-side fix: on SDK 35 Robolectric fails inside SdkSandboxActivityAuthority when a LocalActivityManager
 * (the tab screens of an ActivityGroup) starts an activity; no intent of this app is an SDK-sandbox one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Every intent counts as a non-sandbox one, so Robolectric never takes the sandbox path
		// for the tab screens.
		return false;
	}
}
