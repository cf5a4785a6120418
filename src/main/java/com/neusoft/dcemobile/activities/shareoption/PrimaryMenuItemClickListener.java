/*
 * Handles taps on the primary menu, but only while the menu is open. It shows the secondary list
 * only for item 1, reports the tapped index to the host activity and moves the selection
 * highlight.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.activities.base.IndexCallback;

final class PrimaryMenuItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final VarietyMenuFragment fragment;
    private final PrimaryMenuAdapter adapter;
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if (DceMobileApplication.isMenuOpen)
        {
            if (position == 1)
            {
                fragment.secondaryMenuList.setVisibility(View.VISIBLE);
            } else
            {
                fragment.secondaryMenuList.setVisibility(View.GONE);
            }
            ((IndexCallback)fragment.getActivity()).onIndexSelected(position);
            // Moves the single selected flag. With item 0 selected, tapping 2 sets flag 2, clears
            // flag 0 and records 2. Tapping the item that is already selected changes nothing.
            if (!fragment.menuSelected[position])
            {
                fragment.menuSelected[position] = true;
                fragment.menuSelected[fragment.selectedPrimaryIndex] = false;
                fragment.selectedPrimaryIndex = position;
            }
            // Redraws the rows so the new highlight shows.
            adapter.notifyDataSetChanged();
        }
    }

    PrimaryMenuItemClickListener(VarietyMenuFragment varietyMenuFragment, PrimaryMenuAdapter primaryMenuAdapter)
    {
        fragment = varietyMenuFragment;
        adapter = primaryMenuAdapter;
    }
}
