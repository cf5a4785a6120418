/*
 * Click handler for one category tab. It records the tab's category, reloads the list from the
 * start with load type 0, and highlights the tapped tab.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.Variety;

final class OtherInfoTabClickListener implements View.OnClickListener {
    final OtherInfoActivity activity;
    /**
     * Index into activity.categories of the category this tab stands for.
     */
    private int position;

    public OtherInfoTabClickListener(OtherInfoActivity otherInfoActivity, int i) {
        this.activity = otherInfoActivity;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All tab backgrounds are reset before the tapped view gets the selected drawable, so only
        // this tab ends up highlighted.
        OtherInfoActivity.resetTabBackgrounds(this.activity);
        this.activity.category = ((Variety) this.activity.categories.get(this.position)).getVarietyId();
        OtherInfoActivity.resetPage(this.activity);
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        this.activity.loadInfoList(0);
        view.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.bourse_other_radio_button_bg_selected));
    }
}
