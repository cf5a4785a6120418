package com.neusoft.dcemobile.activities.gd;

final class GdDataLoadThread extends Thread {

    final GdActivity activity;
    
    GdDataLoadThread(GdActivity gdact) {
        activity = gdact;
    }
    
    @Override
    public final void run() {
        // Calls two private GdActivity helpers through their accessors
        GdActivity.access$2300(GdDataLoadThread.this.activity);
        GdActivity.access$2400(GdDataLoadThread.this.activity);
    }
}
