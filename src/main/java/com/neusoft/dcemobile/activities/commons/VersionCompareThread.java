/*
 * Thread that pings the primary and secondary hosts and, if no version check has begun, picks the
 * host with the smaller ping time, rebuilds the API URLs and requests update info. Both pings run
 * before the flag is checked.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.uitls.PingUtil;

final class VersionCompareThread extends Thread {
    final StartActivity activity;

    VersionCompareThread(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String primaryHostTime = PingUtil
                .pingHost(PingUtil.primaryHost);
        String secondaryHostTime = PingUtil
                .pingHost(PingUtil.secondaryHost);
        if (!activity.versionCheckStarted) {
            activity.versionCheckStarted = true;
            // Ping results are strings parsed as floats. A larger primary time selects host 1,
            // while ties and smaller times keep host 0; for example, 35.2 against 20.1 gives host
            // 1.
            if (Float.parseFloat(primaryHostTime) > Float
                    .parseFloat(secondaryHostTime)) {
                ApiClient.hostIndex = 1;
            } else {
                ApiClient.hostIndex = 0;
            }

            ApiClient.initUrls();
            activity.requestUpdateInfo();
        }
    }
}
