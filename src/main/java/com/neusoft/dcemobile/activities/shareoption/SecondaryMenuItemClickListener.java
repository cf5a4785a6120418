/*
 * Reports a tap on the secondary menu to the host activity as an index into the full menu, but
 * only while the menu is open.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.activities.base.IndexCallback;

final class SecondaryMenuItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final VarietyMenuFragment fragment;
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Position 0 becomes 4, which is its index in allMenuItems.
        if (DceMobileApplication.isMenuOpen)
        {
            // secondary entries follow the four primary ones
            ((IndexCallback)fragment.getActivity()).onIndexSelected(position + 4);
        }
    }

    SecondaryMenuItemClickListener(VarietyMenuFragment varietyMenuFragment)
    {
        fragment = varietyMenuFragment;
    }
}
