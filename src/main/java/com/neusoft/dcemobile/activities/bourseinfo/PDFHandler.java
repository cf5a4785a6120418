/*
 * Message handler that toggles the PDF screen's bars: what 0 hides them, what 1 shows them, and
 * any other code is ignored.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.os.Handler;
import android.os.Message;

final class PDFHandler extends Handler {
    final PDFActivity activity;

    PDFHandler(PDFActivity pDFActivity) {
        this.activity = pDFActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                PDFActivity.hideBars(this.activity);
                return;
            case 1:
                PDFActivity.showBars(this.activity);
                return;
            default:
                return;
        }
    }
}
