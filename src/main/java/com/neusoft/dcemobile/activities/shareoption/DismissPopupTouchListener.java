/*
 * Closes the contract popup when the overlay view is touched, and consumes the touch only when the
 * popup was open.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.MotionEvent;
import android.view.View;

final class DismissPopupTouchListener
    implements android.view.View.OnTouchListener
{
    final OptionQuoteFragment fragment;
    public final boolean onTouch(View v, MotionEvent event)
    {
        boolean consumed;
        if (fragment.varietyPopup.isShowing())
        {
            fragment.varietyPopup.dismiss();
            consumed = true;
        } else
        {
            // With no popup open, the touch is left for other handlers.
            consumed = false;
        }
        return consumed;
    }

    DismissPopupTouchListener(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
