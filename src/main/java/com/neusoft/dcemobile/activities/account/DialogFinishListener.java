/*
 * Click handler that dismisses the dialog and then finishes the owning activity, so the dialog is
 * gone before the activity ends.
 */
package com.neusoft.dcemobile.activities.account;

import android.app.Dialog;
import android.view.View;

final class DialogFinishListener
implements View.OnClickListener
{
    private final Dialog dialog;
    final AccountLogin owner;

    DialogFinishListener(AccountLogin owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        this.owner.finish();
    }
}
