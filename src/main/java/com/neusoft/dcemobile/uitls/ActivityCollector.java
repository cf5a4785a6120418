/*
 * Keeps a process-wide list of contexts so exitApp can finish each listed Activity at once and
 * reset the login flags, device number and cache. The list exists only after the constructor has
 * run, so getInstance must be called before addActivity or exitApp.
 */
package com.neusoft.dcemobile.uitls;

import android.app.Activity;
import android.content.Context;

import com.neusoft.dcemobile.DceMobileApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动集合管理
 */
public final class ActivityCollector {

	public static List activities;
	public static ActivityCollector instance = null;

	/**
	 * Each construction replaces the shared list with an empty one.
	 */
	public ActivityCollector() {
		activities = new ArrayList();
	}

	public static ActivityCollector getInstance() {
		if (instance != null)
			return instance;
		instance = new ActivityCollector();
		return instance;
	}

	public static void addActivity(Context context) {
		// Walks backwards so removing finishing activities skips no entries; non-Activity contexts
		// stay in the list.
		for (int i = activities.size() - 1; i >= 0; i--) {
			Object item = activities.get(i);
			if ((item instanceof Activity) && ((Activity) item).isFinishing()) {
				activities.remove(i);
			}
		}
		activities.add(context);
	}

	/**
	 * 用于应用退出
	 */
	public static void exitApp() {
		// Entries are finished here but not removed from the list.
		for (int i = 0; i < activities.size(); i++) {
			if ((activities.get(i) != null) && ((activities.get(i) instanceof Activity))) {
				((Activity) activities.get(i)).finish();
			}
		}
		DceMobileApplication.isLoggedIn = false;
		DceMobileApplication.isPersonalLoggedIn = false;
		DceMobileApplication.isQqLoggedIn = false;
		DceMobileApplication.deviceNumber = null;
		if (CacheStore.cache != null) {
			CacheStore.cache.clear();
		}
	}
}
