package com.neusoft.dcemobile.activities.commons;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loaded detail content and loads the related data on the UI thread.
 */
final class TenFutherMessageHandler extends Handler {

	final TenFutherActivity activity;

	TenFutherMessageHandler(TenFutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.contentView.setText(activity.content);
			// Index 1 is present because the detail callback sends message 1 only after checking
			// for at least two entries.
			activity.loadImage(activity.rankItems.get(1).getImgUrl());
			break;
		}
	}
}
