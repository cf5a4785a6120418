/*
 * Timer task whose every tick posts message 1 to the quote fragment's handler. The chain reload
 * therefore runs on the handler's thread and not on the timer thread.
 */
package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

final class RefreshTask extends TimerTask
{
    final OptionQuoteFragment fragment;
    public final void run()
    {
        fragment.uiHandler.sendEmptyMessage(1);
    }

    RefreshTask(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
