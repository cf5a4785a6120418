/*
 * Click handler that only dismisses the given dialog; it stores the activity but does nothing with
 * it on click.
 */
package com.neusoft.dcemobile.activities.account;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener
implements View.OnClickListener
{
    private final Dialog dialog;
    final AccountLogin owner;

    DialogDismissListener(AccountLogin owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
