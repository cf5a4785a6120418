/*
 * Toggles whether the activity's title is stored under contractNoKey in preferences. When
 * selfSelected is set the value is removed, otherwise it is added. Either way the add popup is
 * dismissed afterwards.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

import com.neusoft.dcemobile.uitls.PreferencesHelper;

final class AlertToggleClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  AlertToggleClickListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onClick(View view)
  {
    if (activity.selfSelected)
      PreferencesHelper.removeValue(activity, ShareOptionActivity.contractNoKey, activity.title);
    else
      PreferencesHelper.addValue(activity, ShareOptionActivity.contractNoKey, activity.title);
    activity.dismissAddPopup();
  }
}
