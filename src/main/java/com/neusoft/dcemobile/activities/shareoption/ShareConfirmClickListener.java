/*
 * Confirm button of a dialog tied to ExerciseDialogHandler. If the fragment has an orderInfo,
 * cancelOptExec is called with it. The dialog is dismissed either way.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.view.View;

final class ShareConfirmClickListener implements View.OnClickListener
{

  final ExerciseDialogHandler owner;
  private final Dialog dialog;

  ShareConfirmClickListener(ExerciseDialogHandler exerciseDialogHandler, Dialog confirmDialog)
  {
    owner = exerciseDialogHandler;
    dialog = confirmDialog;
  }

  @Override
  public final void onClick(View view)
  {
    if (owner.fragment.orderInfo != null)
      owner.fragment.cancelOptExec(owner.fragment.orderInfo);
    dialog.dismiss();
  }
}
