/*
 * A TimerTask that, on each run, posts an empty message with code 1 to the owning
 * ContractListFragment's refreshHandler, handing the refresh to that handler.
 */
package com.neusoft.dcemobile.activities.quotations;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {

    final ContractListFragment owner;

    RefreshTimerTask(ContractListFragment contractListFragment) {
        owner = contractListFragment;
    }

    @Override
    public void run() {
        owner.refreshHandler.sendEmptyMessage(1);
    }

}
