package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.R;

/**
 * Runnable that, while the activity's dataLoaded flag is false, replaces center_frame with
 * currentFragment through the activity's fragmentTransaction and then calls markDataLoaded.
 */
final class ReplaceFragmentTask implements Runnable {
    final SimulateQuotationActivity activity;

    ReplaceFragmentTask(SimulateQuotationActivity simulatequotationactivity) {
        activity = simulatequotationactivity;
    }

    public final void run() {
        if(!activity.dataLoaded) {
        	// commitAllowingStateLoss avoids the exception a plain commit throws once the activity
        	// has saved its state.
        	activity.fragmentTransaction
            .replace(R.id.center_frame, activity.currentFragment)
            .commitAllowingStateLoss();
        	SimulateQuotationActivity.markDataLoaded(activity);
        }
    }
}
