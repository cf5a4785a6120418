/*
 * Runs ContractActivity's three UI messages: 1 replaces center_frame with quotationsFragment, 2
 * shows no_network_bg and 3 hides it.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.R;

final class ContractActivityHandler extends Handler {

	final ContractActivity mActivity;

	ContractActivityHandler(ContractActivity activity) {
		mActivity = activity;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 1:
			// A new transaction is begun each time, because a FragmentTransaction can be committed
			// only once.
			mActivity.transaction = mActivity.getSupportFragmentManager().beginTransaction();
			mActivity.transaction.replace(R.id.center_frame, mActivity.quotationsFragment);
			mActivity.transaction.commitAllowingStateLoss();
			break;
		case 2:
			// A GONE view is left alone by both 2 and 3.
			if (mActivity.no_network_bg.getVisibility() == View.INVISIBLE)
				mActivity.no_network_bg.setVisibility(View.VISIBLE);
			break;
		case 3:
			if (mActivity.no_network_bg.getVisibility() == View.VISIBLE)
				mActivity.no_network_bg.setVisibility(View.INVISIBLE);
			break;

		}
	}

}
