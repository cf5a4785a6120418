/*
 * Click listener for the order menu popup. It closes the popup and builds an intent with an empty
 * contract number and the activity's account type. It picks the target activity by the current
 * tab, then starts it with a toType from 1 to 4 chosen by the clicked view. The logout entry
 * instead shows a confirm dialog that uses LogoutClickListener.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.DialogUtils;

final class OrderMenuClickListener implements View.OnClickListener {

	final SimulateQuotationActivity activity;
	
	OrderMenuClickListener(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void onClick(View view) {
		activity.morePopup.dismiss();
        Intent intent = new Intent();
        intent.putExtra("contractNO", "");
        intent.putExtra("accType", activity.accountType);
        // Tabs 0, 2 and 3 open FuturesSimulateActivity and tab 1 opens StraddleOrderActivity; any
        // other tab leaves the intent with no target class.
        if (activity.currentTab == 0
              	|| activity.currentTab == 3
               	|| activity.currentTab == 2)
        	intent.setClass(activity, FuturesSimulateActivity.class);
        	else if (activity.currentTab == 1)
        			intent.setClass(activity, StraddleOrderActivity.class);
        switch(view.getId()) {
        	case R.id.guaDan:
        		intent.putExtra("toType", "1");
        		activity.startActivity(intent);
        		break;
        	case R.id.chengJiao:
        		intent.putExtra("toType", "2");
        		activity.startActivity(intent);
        		break;
        	case R.id.chiCang:
        		intent.putExtra("toType", "3");
        		activity.startActivity(intent);
        		break;
        	case R.id.fund:
        		intent.putExtra("toType", "4");
        		activity.startActivity(intent);
        		break;
        	case R.id.out:
        		DialogUtils.showConfirmDialog(activity, new LogoutClickListener(this));
        		break;
        	default:
        		break;
        }
	}

}
