/*
 * Click handler that swaps GdActivity for QuotationsActivity with two extras and a right-to-left
 * slide, then finishes GdActivity so Back skips it.
 */
package com.neusoft.dcemobile.activities.gd;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;

final class GdQuotationsClickListener implements View.OnClickListener {
    final GdActivity activity;
    
    GdQuotationsClickListener(GdActivity gdact) {
        activity = gdact;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // fromWhat is stored as an int (1), but accType is stored as the string "0", so the
        // receiver must read it with getStringExtra.
        intent.putExtra("fromWhat", 1);
        intent.putExtra("accType", "0");
        intent.setClass(GdQuotationsClickListener.this.activity, QuotationsActivity.class);
        GdQuotationsClickListener.this.activity.startActivity(intent);
        GdQuotationsClickListener.this.activity.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
        GdQuotationsClickListener.this.activity.finish();
    }
}
