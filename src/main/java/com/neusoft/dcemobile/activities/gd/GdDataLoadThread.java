/*
 * Runs GdActivity's two traffic steps on a worker thread, in a fixed order: updateTraffic first,
 * then sendTrafficMessage.
 */
package com.neusoft.dcemobile.activities.gd;

final class GdDataLoadThread extends Thread {

    final GdActivity activity;
    
    GdDataLoadThread(GdActivity gdact) {
        activity = gdact;
    }
    
    @Override
    public final void run() {
        // Calls two private GdActivity helpers through their accessors
        GdActivity.updateTraffic(GdDataLoadThread.this.activity);
        GdActivity.sendTrafficMessage(GdDataLoadThread.this.activity);
    }
}
