/*
 * Splash screen that checks for an update and loads startup data before opening the next screen.
 * onCreate runs the intro animations, registers a receiver for the download broadcast and records
 * a traffic baseline. When a network is available, it starts two competing routes to the update
 * check, and whichever finds versionCheckStarted unset runs it. Update replies and dialog buttons
 * report back as numbered messages on handler. handleVarietyInfo opens the next screen through
 * enterApp only once timerElapsed, configLoaded and infoLoaded are all true, and every failure
 * path in this class ends in a single exit dialog.
 */
package com.neusoft.dcemobile.activities.commons;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.update.UpdateInfo;
import com.neusoft.dcemobile.market.VarietyGroups;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.uitls.LocalCipher;
import com.neusoft.dcemobile.uitls.MacAddressHasher;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序启动页面
 */
public class StartActivity extends Activity {

    /**
     * Receives numbered messages from the update callback and the dialog buttons: 2 for an
     * optional update, 3 for a forced one, and 1 whenever startup goes on without an update prompt
     * (no update, failure, Later, or after the download broadcast).
     */
    Handler handler = new StartHandler(this);
    /** 获取更新信息URL */
    static String updateInfoUrl = "getUpdateInfo.do";
    /** 版本名称 */
    String versionName;
    /** 获取检查信息URL */
    String checkInfoUrl = "getCheckInfo.do";
    /** 应用程序图片 */
    ImageView logoImage, shadeImage, wordImage;
    /**
     * Registered in onCreate for downloadAction and unregistered in onDestroy; on that action it
     * starts the download service.
     */
    private UpdateReceiver updateReceiver; // 接收消息

    static String varietyListUrl = "getVarietyList.do";
    /**
     * Preference key for the hashed MAC, so the Wi-Fi lookup in getMacAddress2 runs only until a
     * value has been stored.
     */
    private static String wifiMacKey = "WIFIMAC"; // 记住上次wifi的mac地址
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    RelativeLayout progressLayout;
    private String versionCode;
    String downloadUrl;
    /** 下载更新事件的广播Action */
    String downloadAction = "com.neusoft.dcemobile.DOWMLOAD_ACTION";
    VarietyGroups varietyInfo;
    /**
     * Name passed to LocalCipher.readSecretFile when handleVarietyInfo needs a fallback copy of
     * the variety list.
     */
    String varietyListKey = "varietyList";

    /**
     * Startup gates: handleVarietyInfo calls enterApp only when all three are true. Within this
     * class, only configLoaded is set, and only by a successful variety reply.
     */
    boolean timerElapsed;
    boolean configLoaded;
    boolean infoLoaded;
    /**
     * Set true in onDestroy and never cleared.
     */
    boolean destroyed;
    UpdateInfo updateInfo;

    boolean versionCheckStarted; // 版本检查只需要一次就可以

    /**
     * Every error dialog in this class checks and sets this flag first, so at most one is shown,
     * whichever request fails first.
     */
    boolean networkErrorShown;

    /**
     * Called when the activity is first created.
     * 
     * @param savedInstanceState
     *            the saved instance state
     * @see android.app.Activity#onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        updateInfo = new UpdateInfo();
        // 添加界面动画
        logoImage = (ImageView) findViewById(R.id.logo_img);
        shadeImage = (ImageView) findViewById(R.id.shade_img);
        wordImage = (ImageView) findViewById(R.id.word_img);

        Animation dowIn = AnimationUtils.loadAnimation(this, R.anim.down_in);
        Animation shadowAnim = AnimationUtils.loadAnimation(this,
                R.anim.shadow_up);
        Animation wordAnim = AnimationUtils.loadAnimation(this, R.anim.word_up);
        // The logo listener makes the logo visible at the end; the shadow listener is handed
        // wordAnim, the word image's animation; and the word animation gets the splash listener.
        dowIn.setAnimationListener(new LogoAnimationListener(this));
        shadowAnim.setAnimationListener(new ShowAfterAnimationListener(this,
                wordAnim));
        wordAnim.setAnimationListener(new SplashAnimationListener(this));
        logoImage.startAnimation(dowIn);
        shadeImage.startAnimation(shadowAnim);

        // 添加消息過濾器
        updateReceiver = new UpdateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(downloadAction);
        // Registered before any request can lead to the download broadcast; onDestroy removes it.
        this.registerReceiver(updateReceiver, filter);

        progressLayout = (RelativeLayout) findViewById(R.id.progress_bar);
        // 什么都不做，就是为了 防止点击下面的内容
        progressLayout.setOnClickListener(new NoopClickListener(this));
        // 本地缓存 数据统计 初始化
        preferences = getSharedPreferences("DCEConnectStatus", MODE_PRIVATE);
        // Traffic values are kept in KB. When both stored totals are still 0, the app's current
        // received plus sent KB is stored as the clear_empty baseline. For example, 2048 bytes
        // received and 1500 sent give 2 + 1 = 3, because each value is divided separately with
        // integer division.
        long mobileLocal = preferences.getLong("mobileTraffic", 0);
        long wifiLocal = preferences.getLong("wifiTraffic", 0);
        editor = preferences.edit();
        int uid = android.os.Process.myUid();
        long rx = TrafficStats.getUidRxBytes(uid) / 1024;
        long tx = TrafficStats.getUidTxBytes(uid) / 1024;
        if (mobileLocal == 0 && wifiLocal == 0) {
            if ((rx + tx) != 0) {
                editor.putLong("clear_empty", rx + tx);
                editor.commit();
            }
        }
        // 如果没有可用的网络 弹框提示
        if (!ApiClient.isNetworkAvailable(this)) {
            if (!networkErrorShown) {
                networkErrorShown = true;
                showErrorDialog(getResources()
                        .getString(R.string.strat_network_fail));
            }
        } else {
            // 2s 后发起更新检查
            new Handler().postDelayed(new DelayedUpdateCheck(this), 2000);
            VersionCompareThread versionCompareThread = new VersionCompareThread(
                    this);
            versionCompareThread.start();
        }
    }

    /*
     * 停止业务 方法销毁时的动作
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // The receiver registered in onCreate must be unregistered here, or the system keeps a
        // reference to the finished activity.
        if (updateReceiver != null) {
            this.unregisterReceiver(updateReceiver);
        }
    }

    /**
     * 请求检查信息，没有可用网络时弹框提示
     */
    void requestCheckInfo() {
        // Sends the app id and the hashed Wi-Fi MAC; the first call may spend up to about 5
        // seconds polling Wi-Fi in getMacAddress2. StartJsonCallback handles the reply.
        if (!ApiClient.isNetworkAvailable(this)) {
            if (!networkErrorShown) {
                networkErrorShown = true;
                showErrorDialog(getResources()
                        .getString(R.string.strat_network_fail));
            }
        } else {
            RequestParams params = new RequestParams();
            params.put("appId", DceMobileApplication.appId);
            params.put("wifiMac", getMacAddress2());
            ApiClient.post(checkInfoUrl, params, new StartJsonCallback(this));
        }
    }

    /**
     * 请求品种列表，没有可用网络时弹框提示
     */
    void requestVarietyList() {
        if (!ApiClient.isNetworkAvailable(this)) {
            if (!networkErrorShown) {
                networkErrorShown = true;
                showErrorDialog(getResources()
                        .getString(R.string.strat_network_fail));
            }
        } else {
            // A new VarietyGroups is created per request, so handleVarietyInfo parses each reply
            // into a fresh object.
            varietyInfo = new VarietyGroups();
            RequestParams params = new RequestParams();
            params.put("appId", DceMobileApplication.appId);
            params.put("type", "0");
            ApiClient.post(varietyListUrl, params,
                    new StartStringCallback(this));
        }
    }

    /**
     * 读取当前版本名称并请求更新信息
     */
    void requestUpdateInfo() {
        // If the package lookup fails, the trace is printed and versionName keeps its earlier
        // value, which is then sent as ver and compared later by VersionInfoCallback.
        try {
            versionName = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("ver", versionName);

        // VersionInfoCallback turns the reply into handler message 1, 2 or 3.
        ApiClient.postWithToast(updateInfoUrl, this, params,
                new VersionInfoCallback(this));
    }

    /**
     * get wifi mac address hashed
     */
    final String getMacAddress2() {

        String wifiMacAddress = PreferencesHelper
                .getValue(this, wifiMacKey);
        // A stored hash ends the lookup at once: it is returned as is and also set as the device
        // number.
        if (wifiMacAddress != null) {

            DceMobileApplication.deviceNumber = wifiMacAddress;
            return wifiMacAddress;
        }

        WifiManager wifi = (WifiManager) this
                .getSystemService(Context.WIFI_SERVICE);
        // Without a Wi-Fi service, an empty string is returned, and nothing is stored or set as
        // the device number.
        if (wifi == null) {
            return "";
        }
        WifiInfo info = wifi.getConnectionInfo();
        String mac = info.getMacAddress();

        // Only when no MAC is reported and Wi-Fi is off does it switch Wi-Fi on, poll up to 10
        // times 500 ms apart (about 5 seconds at most) and switch it off again. Wi-Fi that was
        // already on is left as it was.
        if (mac == null && !wifi.isWifiEnabled()) {
            wifi.setWifiEnabled(true);
            int retryCount = 10;
            for (int i = 0; i < retryCount; i++) {
                info = wifi.getConnectionInfo();
                mac = info.getMacAddress();
                if (mac != null) {
                    break;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            wifi.setWifiEnabled(false);
        }

        // The MAC found is hashed, stored under wifiMacKey and set as the device number, so later
        // calls take the stored-value path above.
        String hashedMac = MacAddressHasher.hashMacAddress(mac);

        PreferencesHelper.putValue(wifiMacKey,
                hashedMac);

        DceMobileApplication.deviceNumber = hashedMac;

        // jpush 设置别名的时候 不能有：
        JPushInterface.setAliasAndTags(getApplicationContext(),
                hashedMac.replace(":", ""), null);

        return hashedMac;
    }

    /**
     * Gets the versionCode
     */
    private String getVersionCode() {
        // Returns the integer versionCode as text and also keeps it in the versionCode field. If
        // the lookup fails, the field's earlier value, null at first, is returned.
        PackageManager pm = getPackageManager();
        try {
            versionCode = String.valueOf(pm.getPackageInfo(this.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 弹出更新对话框，点击确定后开始下载
     */
    void showDownloadDialog() {
        // The OK button hands off to UpdateDialogListener, which hides the progress overlay and
        // starts a RequestSender for downloadUrl.
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        ((Button) dialog.findViewById(R.id.ok))
                .setOnClickListener(new UpdateDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Show update dialog.
     */
    protected final void showUpdateDialog() {

        // The prompt cannot be cancelled, so the user must choose: Update broadcasts
        // downloadAction and sends message 1, while Later only sends message 1.
        AlertDialog.Builder msgBox = new AlertDialog.Builder(this);
        msgBox.setMessage("有新版本需要更新吗");
        msgBox.setTitle("发现新版本");
        msgBox.setPositiveButton("立即更新", new UpdateConfirmListener(this));

        msgBox.setNegativeButton("稍后再说", new LaterClickListener(this));
        msgBox.setCancelable(false);
        msgBox.create().show();
    }

    /**
     * 弹出错误提示框
     * 
     * @param message
     */
    public final void showErrorDialog(String message) {
        // 是对话框的对象
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar);
        // 去掉标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The single button is relabelled with the exit text and wired to ExitDialogListener, so
        // pressing it ends the process.
        dialog.setContentView(R.layout.dialog_ok);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
        ((Button) dialog.findViewById(R.id.ok)).setText(getResources()
                .getString(R.string.start_exit_msg));
        // 设置按钮的点击事件

        ((Button) dialog.findViewById(R.id.ok))
                .setOnClickListener(new ExitDialogListener(this, dialog));

        // 显示对话框
        dialog.show();

    }

    /**
     * Reads the stored version before overwriting it with the current versionCode, then picks the
     * next screen. The same non-empty value as before opens HomeMenuActivity; anything else (first
     * run, or a changed versionCode after an upgrade) opens HelloActivity. For example, stored
     * "12" with current "12" goes home, and stored "" goes to HelloActivity. Finishing afterwards
     * removes the splash screen from the back stack.
     */
    final void enterApp() {
        progressLayout.setVisibility(View.GONE);
        Intent intent = new Intent();
        String key = getSharedPreferences("station", MODE_PRIVATE).getString(
                "version", "");
        String version = getVersionCode();
        SharedPreferences.Editor editor = getSharedPreferences("station",
                MODE_PRIVATE).edit();
        editor.putString("version", version);
        // 提交修改
        editor.commit();
        if (!TextUtils.isEmpty(key) && key.equals(version)) {
            intent.setClass(this, HomeMenuActivity.class);
        } else {
            intent.setClass(this, HelloActivity.class);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.right_to_left_in,
                R.anim.right_to_left_out);

        finish();
    }

    /**
     * On a success code, the raw text goes to SaveFileThread, the groups go into CacheStore.cache,
     * and configLoaded is set. Any other code falls back to the copy read through LocalCipher.
     */
    final void handleVarietyInfo(String content) {
        try {
            JSONObject json = new JSONObject(content);
            varietyInfo.parseJson(json);
            if (DceMobileApplication.successCode.equals(varietyInfo.getErrCode())) {
                new SaveFileThread(this, content).start();
                CacheStore.cache.putAll(varietyInfo.getGroups());
                configLoaded = true;
                // If the timer or info gate is still unset, this call stops after setting
                // configLoaded.
                if (timerElapsed && infoLoaded) {
                    enterApp();
                }
            } else {
                String cached = LocalCipher.readSecretFile(this, varietyListKey);
                // The equality test ends the recursion. If the cached copy itself fails, the retry
                // reads the same copy again, finds it equal to content and shows the error once
                // instead of recursing without end.
                if (cached == null || cached.equals(content)) {
                    if (!networkErrorShown) {
                        networkErrorShown = true;
                        showErrorDialog(getResources().getString(
                                R.string.strat_info_fail));
                    }
                } else {
                    handleVarietyInfo(cached);
                }
            }

        } catch (JSONException e) {
            // Text that is not valid JSON takes the same fallback as a failing code.
            String cached = LocalCipher.readSecretFile(this, varietyListKey);
            if (cached == null || cached.equals(content)) {
                if (!networkErrorShown) {
                    networkErrorShown = true;
                    showErrorDialog(getResources().getString(
                            R.string.strat_info_fail));
                }
            } else {
                handleVarietyInfo(cached);
            }
        }
    }

}
