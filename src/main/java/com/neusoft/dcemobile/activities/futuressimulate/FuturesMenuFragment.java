/*
 * Fragment holding the two-list variety menu. onCreateView reads the fs_variety_menu string array
 * and splits it into the first three items and the fourth. It wires a VarietyAdapter and a
 * LeftMenuItemClickListener to one list, and a MenuItemAdapter and a RightMenuItemClickListener to
 * the other. The listeners read and write the fields here to track the current choice.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;

import java.util.Arrays;
import java.util.List;

public final class FuturesMenuFragment extends Fragment {
	
	private String[] menuTitles;
	private BaseFragmentActivity host;
	List allItems;
	List firstMenuGroup;
	List secondMenuGroup;
	ListView rightList;
	ListView leftList;
	/**
	 * Indexed by left-list position; LeftMenuItemClickListener moves the true flag together with
	 * selectedIndex.
	 */
	boolean selected[];
	int selectedIndex = 0;
	
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
	}

	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		host = (BaseFragmentActivity)getActivity();
		final View view = layoutinflater.inflate(R.layout.quotation_right_menu, null);
		rightList = (ListView)view.findViewById(R.id.right_list);
		leftList = (ListView)view.findViewById(R.id.right_list1);
		menuTitles = host.getResources().getStringArray(R.array.fs_variety_menu);
		allItems = Arrays.asList(menuTitles);
		// These are subList views of the array-backed list; the array needs at least four entries,
		// or subList throws IndexOutOfBoundsException.
		firstMenuGroup = allItems.subList(0, 3);
		secondMenuGroup = allItems.subList(3, 4);
		VarietyAdapter leftAdapter = new VarietyAdapter(this);
		leftList.setAdapter(leftAdapter);
		leftList.setOnItemClickListener(new LeftMenuItemClickListener(this, leftAdapter));
		MenuItemAdapter rightAdapter = new MenuItemAdapter(this);
		rightList.setAdapter(rightAdapter);
		rightList.setOnItemClickListener(new RightMenuItemClickListener(this));
		return view;
	}
}
