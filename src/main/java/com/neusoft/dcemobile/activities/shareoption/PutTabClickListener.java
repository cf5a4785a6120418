/*
 * Switches the quote screen to the put side when its tab is tapped, and does nothing if put is
 * already shown. It sets optionType and cpFlag to the put pair, posts a chain reload and restyles
 * both buttons.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class PutTabClickListener
    implements android.view.View.OnClickListener
{
    final OptionQuoteFragment fragment;
    public final void onClick(View v)
    {
        if (!"put".equals(fragment.optionType))
        {
            fragment.optionType = "put";
            fragment.cpFlag = "P";
            fragment.activity.onInitListeners();
            fragment.uiHandler.sendEmptyMessage(1);
            fragment.selectPutTab();
        }
    }

    PutTabClickListener(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
