package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;

final class OpenMapClickListener implements
		android.view.View.OnClickListener {

	final BourseInfoActivityGroup group;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("type", "0");
		intent.setClass(group, MMapActivity.class);
		group.startActivity(intent);
	}

	OpenMapClickListener(BourseInfoActivityGroup group) {
		this.group = group;
	}
}
