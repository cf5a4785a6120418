/*
 * Click listener that opens the activity's add popup through showAddPopup on every click.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  ReloadClickListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.showAddPopup();
  }
}
