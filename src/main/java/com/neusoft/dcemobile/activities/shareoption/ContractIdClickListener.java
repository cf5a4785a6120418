/*
 * Opens the contract picker popup directly below the contract-id row when that row is tapped.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.Gravity;
import android.view.View;

final class ContractIdClickListener
    implements android.view.View.OnClickListener
{
    final OptionQuoteFragment fragment;
    public final void onClick(View v)
    {
        int pos[] = new int[2];
        fragment.contractIdLayout.getLocationOnScreen(pos);
        // This is the screen y of the row's bottom edge. A row whose top is at y=200 with height
        // 60 puts the popup's top at y=260, with x fixed at 0.
        int y = pos[1] + fragment.contractIdLayout.getHeight();
        fragment.varietyPopup.showAtLocation(fragment.contractIdLayout, Gravity.NO_GRAVITY, 0, y);
    }

    ContractIdClickListener(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
