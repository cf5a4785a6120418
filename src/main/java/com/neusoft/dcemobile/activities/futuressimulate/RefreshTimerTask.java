/*
 * Timer task that calls FuturesOrderFragment.loadSelectedContracts on each run, reading the
 * fragment's contractId at run time rather than when the task is scheduled.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final FuturesOrderFragment owner;

    RefreshTimerTask(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void run() {
        FuturesOrderFragment.loadSelectedContracts(owner, owner.contractId);
    }
}
