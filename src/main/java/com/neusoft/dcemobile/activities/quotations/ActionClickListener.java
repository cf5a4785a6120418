/*
 * Forwards each click on a view it is registered to, together with the owning QuotationsActivity,
 * to AnimationHelper.handleSectorClick, which decides what the click does.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.neusoft.dcemobile.uitls.AnimationHelper;

//Action click listener
final class ActionClickListener implements View.OnClickListener {

  /**
   * Activity handed to the helper on each click; onClick also reads its centre images and composer
   * wrapper from it.
   */
  final QuotationsActivity activity;

  ActionClickListener(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void onClick(View view) {
    ImageView centreImage = activity.daCentreImage;
    ImageView centreImage1 = activity.daCentreImage1;
    RelativeLayout buttonsWrapper = activity.composerButtonsWrapper;
    AnimationHelper.handleSectorClick(activity, view);
  }
}
