/*
 * Runnable that StartActivity posts two seconds after creation. If no version check has begun, it
 * marks one as begun, selects host index 0, rebuilds the API URLs and requests update info.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.api.ApiClient;

final class DelayedUpdateCheck implements Runnable {

    final StartActivity activity;

    DelayedUpdateCheck(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.versionCheckStarted) {
            activity.versionCheckStarted = true;
            ApiClient.hostIndex = 0;
            ApiClient.initUrls();
            activity.requestUpdateInfo();
        }
    }
}
