/*
 * Click handler for the group's menu sector. It hands the tapped view to
 * AnimationHelper.handleSectorClick, then fades out the group's bottom background image over
 * AnimationHelper.menuDuration.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class BourseInfoTabSwitchListener implements View.OnClickListener {
    final BourseInfoActivityGroup group;

    BourseInfoTabSwitchListener(BourseInfoActivityGroup bourseInfoActivityGroup) {
        this.group = bourseInfoActivityGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BourseInfoActivityGroup group = this.group;
        ImageView centreImage = this.group.centreImage;
        ImageView centreImageTwo = this.group.centreImageTwo;
        RelativeLayout composerWrapper = this.group.composerWrapper;
        // The sector click is handled before the fade starts.
        AnimationHelper.handleSectorClick(group, view);
        AnimationHelper.fadeOut(this.group.bottomBgImage, AnimationHelper.menuDuration);
    }
}
