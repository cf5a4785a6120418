package com.neusoft.dcemobile.activities.quotations.contract;

final class DelayedLoadRunnable implements Runnable {

    @Override
    public final void run() {
        if (!activity.switching) {
            activity.onStopLoad();
            activity.onScheduleLoad();
        }
    }

    DelayedLoadRunnable(ContractActivity activity) {
        this.activity = activity;
    }

    final ContractActivity activity;
}
