/*
 * Switches the quote screen to the call side when its tab is tapped, and does nothing if call is
 * already shown. It sets optionType and cpFlag to the call pair, posts a chain reload and restyles
 * both buttons.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class CallTabClickListener
    implements android.view.View.OnClickListener
{
    final OptionQuoteFragment fragment;
    public final void onClick(View v)
    {
        if (!"call".equals(fragment.optionType))
        {
            fragment.optionType = "call";
            fragment.cpFlag = "C";
            fragment.activity.onInitListeners();
            fragment.uiHandler.sendEmptyMessage(1);
            fragment.selectCallTab();
        }
    }

    CallTabClickListener(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
