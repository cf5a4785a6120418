/*
 * Builds the side menu of varieties. The first four titles of a string array go in the primary
 * list and the fifth in the secondary list, each with its own adapter and click listener.
 * Selection state lives in menuSelected and selectedPrimaryIndex, which the primary adapter and
 * its listener share.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;

import java.util.Arrays;
import java.util.List;

public final class VarietyMenuFragment extends Fragment
{

    private BaseFragmentActivity activity;
    List allMenuItems;
    List primaryMenuItems;
    List secondaryMenuItems;
    ListView secondaryMenuList;
    ListView primaryMenuList;
    /**
     * One flag per primary item, allocated by PrimaryMenuAdapter with item 0 set. Clicks keep
     * exactly one flag true.
     */
    boolean menuSelected[];
    private String menuTitles[];
    int selectedPrimaryIndex = 0;

    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        activity = (BaseFragmentActivity)getActivity();
        View contentView = inflater.inflate(com.neusoft.dcemobile.R.layout.so_quotation_right_menu, null);
        secondaryMenuList = (ListView)contentView.findViewById(com.neusoft.dcemobile.R.id.right_list);
        primaryMenuList = (ListView)contentView.findViewById(com.neusoft.dcemobile.R.id.right_list1);
        menuTitles = activity.getResources().getStringArray(com.neusoft.dcemobile.R.array.so_variety_menu);
        allMenuItems = Arrays.asList(menuTitles);
        // These are subList views over the array. The array needs at least five titles, and any
        // after the fifth are not shown.
        primaryMenuItems = allMenuItems.subList(0, 4);
        secondaryMenuItems = allMenuItems.subList(4, 5);
        // The primary adapter's constructor sets up menuSelected, so it must be built before the
        // listener that uses it.
        PrimaryMenuAdapter primaryMenuAdapter = new PrimaryMenuAdapter(this);
        primaryMenuList.setAdapter(primaryMenuAdapter);
        primaryMenuList.setOnItemClickListener(new PrimaryMenuItemClickListener(this, primaryMenuAdapter));
        SecondaryMenuAdapter secondaryMenuAdapter = new SecondaryMenuAdapter(this);
        secondaryMenuList.setAdapter(secondaryMenuAdapter);
        secondaryMenuList.setOnItemClickListener(new SecondaryMenuItemClickListener(this));
        return contentView;
    }
}
