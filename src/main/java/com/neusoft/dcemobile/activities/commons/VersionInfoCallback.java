/*
 * Turns the update-info reply into one handler message for StartActivity: 2 for an optional
 * update, 3 for a forced one, and 1 in every other case, including request failure.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class VersionInfoCallback extends JsonCallback {
    final StartActivity activity;

    VersionInfoCallback(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Throwable err, final String response) {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        activity.updateInfo.parseJson(json);
        // An update needs error code "0", a version other than "-", a server version numerically
        // above the local versionName, and a download URL other than "-". For example, local 1.2
        // and server 1.3 with forceUpdate "1" give message 3, while server 1.2 gives message 1.
        if ("0".equals(activity.updateInfo.getErrCode())) {
            // 检查返回的版本信息是否为'-' 如果是'-' 说明没有可用版本
            if ("-".equals(activity.updateInfo.getVersion())) {
                activity.handler.sendEmptyMessage(1);
            } else {
                // 服务器上有新版本
                if (Float.parseFloat(activity.versionName) < Float
                        .parseFloat(activity.updateInfo
                                .getVersion())) {
                    // 获取更新链接URL
                    activity.downloadUrl = activity.updateInfo
                            .getDownloadUrl();
                    // downloadUrl is stored before any message is sent, so the download dialog and
                    // the receiver find it already set.
                    if ("-".equals(activity.downloadUrl)) {
                        activity.handler.sendEmptyMessage(1);
                    } else {
                        if ("1".equals(activity.updateInfo
                                .getForceUpdate())) {
                            // 强制更新
                            activity.handler
                                    .sendEmptyMessage(3);
                        } else {
                            // 非强制更新
                            activity.handler
                                    .sendEmptyMessage(2);

                        }
                    }

                } else {
                    // 没有可用版本
                    activity.handler.sendEmptyMessage(1);
                }
            }
        } else {
            // 没有可用版本
            activity.handler.sendEmptyMessage(1);

        }
    }
}
