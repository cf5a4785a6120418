/*
 * Click handler that dismisses the dialog and calls login("2") on the owner, which re-reads and
 * re-validates the form before posting again.
 */
package com.neusoft.dcemobile.activities.account;

import android.app.Dialog;
import android.view.View;

final class DialogRetryListener
implements View.OnClickListener
{
    final AccountLogin owner;
    private final Dialog dialog;

    DialogRetryListener(AccountLogin owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        this.owner.login("2");
    }
}
