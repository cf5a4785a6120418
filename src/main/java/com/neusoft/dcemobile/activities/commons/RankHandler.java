/*
 * Handles a ranking choice sent as a message whose arg1 indexes TenFutherActivity's rankings list.
 * It closes the popup, shows the rank title and date rows, displays the chosen entry's text,
 * empties the old detail data and requests the new detail.
 */
package com.neusoft.dcemobile.activities.commons;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.model.Comment;

final class RankHandler extends Handler {
    final TenFutherActivity activity;

    RankHandler(final TenFutherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        activity.dismissPopup();
        final int index = msg.arg1;
        activity.rankTitleLayout.setVisibility(View.VISIBLE);
        activity.dateLayout.setVisibility(View.VISIBLE);
        final Comment category = (Comment) activity.rankings.get(index);
        activity.overallRankingText.setText(category.getContent());
        if (activity.adapter != null) {
            activity.groups.clear();
            activity.children.clear();
            activity.adapter.notifyDataSetChanged();
        }

        // The chosen entry's getAuthor value is what the server receives as the ranking id.
        activity.requestRankingDetail(category.getAuthor());

    }
}
