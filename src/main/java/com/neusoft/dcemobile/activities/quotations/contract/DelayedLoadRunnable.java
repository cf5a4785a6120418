/*
 * Sends one empty message to the activity's handler unless the replace flag is already set, then
 * sets the flag, so later runs send nothing more.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

final class DelayedLoadRunnable implements Runnable {

    @Override
    public final void run() {
        if (!activity.replace) {
            activity.handler.sendEmptyMessage(1);
            activity.replace = true;
        }
    }

    DelayedLoadRunnable(ContractActivity activity) {
        this.activity = activity;
    }

    final ContractActivity activity;
}
