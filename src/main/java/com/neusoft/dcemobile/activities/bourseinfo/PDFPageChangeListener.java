/*
 * Updates the PDF screen's page label and arrow button images each time the page changes.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.bourseinfo.pdfutil.OnPageChangedListener;

final class PDFPageChangeListener implements OnPageChangedListener {
    final PDFActivity activity;

    PDFPageChangeListener(PDFActivity pDFActivity) {
        this.activity = pDFActivity;
    }

    @Override // com.neusoft.dcemobile.activities.bourseinfo.pdfutil.OnPageChangedListener
    public final void onPageChanged(int page) {
        // Pages arrive zero-based, so page 2 of a five-page file shows "3 of 5".
        this.activity.abstractText.setText((page + 1) + " of " + this.activity.pageCount);
        // On the first page only the back arrow changes, and on the last page only the forward
        // arrow changes. A one-page file matches page 0 first.
        if (page == 0) {
            this.activity.beforeButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.left_no_have));
        } else if (page == this.activity.pageCount - 1) {
            this.activity.afterButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.right_no_have));
        } else {
            this.activity.afterButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.right_have));
            this.activity.beforeButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.left_have));
        }
    }
}
