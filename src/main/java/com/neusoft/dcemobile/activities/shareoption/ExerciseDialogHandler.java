/*
 * Handles messages for the exercise fragment on its handler's thread. Message 0 asks the user to
 * confirm an action on an exercise order, and message 2 rebuilds the fixed-header table from the
 * fragment's current items.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.neusoft.dcemobile.adapter.FixedHeaderTableAdapter;
import com.neusoft.dcemobile.model.ExerciseInfo;
import com.neusoft.dcemobile.views.DialogUtils;

final class ExerciseDialogHandler extends Handler
{
    final OptionExecFragment fragment;
    public final void dispatchMessage(Message message)
    {
        // The superclass first runs any attached callback or handleMessage, and the switch below
        // then always runs.
        super.dispatchMessage(message);
        switch (message.what)
        {
        default:
            break;
        case 0:
            // Stores the order so the confirm listener can act on it. The dialog text is a
            // resource string followed by the contract id.
            fragment.orderInfo = (ExerciseInfo)message.obj;
            Dialog dialog = DialogUtils.showConfirmDialog((new StringBuilder(String.valueOf(fragment.resources.getString(com.neusoft.dcemobile.R.string.if_cancel_exercise)))).append(fragment.orderInfo.getContractId()).toString(), fragment.activity);
            // The button with the cancel id gets a new label and the confirm action.
            Button button = (Button)dialog.findViewById(com.neusoft.dcemobile.R.id.cancel);
            button.setText("\u786E\u5B9A");
            button.setOnClickListener(new ShareConfirmClickListener(this, dialog));
            break;

        case 2:
            // A new adapter is built on every message 2 over the fragment's items, and it is
            // handed dialogHandler.
            fragment.listAdapter = new FixedHeaderTableAdapter(fragment.activity, fragment.headerTitles, fragment.items, fragment.headerWidths, fragment.dialogHandler);
            fragment.headersTable.setAdapter(fragment.listAdapter);
            fragment.activity.onBindViews();
            break;
        }
    }

    ExerciseDialogHandler(OptionExecFragment optionExecFragment)
    {
        fragment = optionExecFragment;
    }
}
