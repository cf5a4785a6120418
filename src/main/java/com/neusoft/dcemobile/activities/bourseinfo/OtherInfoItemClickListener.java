/*
 * Opens the detail screen for a tapped item of the other-info list, passing its iid to
 * BourseInfoDetailActivity.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.model.BourseInfoItem;

final class OtherInfoItemClickListener implements AdapterView.OnItemClickListener {
    final OtherInfoActivity activity;

    OtherInfoItemClickListener(OtherInfoActivity otherInfoActivity) {
        this.activity = otherInfoActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Position 0 is the header and the footer is the load-more row; neither has an item, so
        // taps on them are ignored.
        if (position == 0 || view == this.activity.footerView) {
            return;
        }
        // Positions are shifted by the header, so position 2 reads items index 1.
        BourseInfoItem bourseInfoItem = (BourseInfoItem) this.activity.items.get(position - 1);
        if (bourseInfoItem != null) {
            Intent intent = new Intent();
            intent.putExtra("iid", bourseInfoItem.getIid());
            intent.setClass(this.activity, BourseInfoDetailActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
