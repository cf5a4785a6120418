/*
 * Builds the quotation side menu from the variety_menu string array: the first three names form
 * the top list and the next fourteen form the second-level list. Each list has its own adapter and
 * click listener. Both listeners report one index into that array to the activity through
 * IndexCallback.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;

import java.util.Arrays;
import java.util.List;

public final class VarietyMenuFragment extends HandlerFragment {

	/**
	 * Holds the second-level (subNames) list and is shown or hidden by GroupItemClickListener;
	 * subListView holds the top list.
	 */
	ListView groupListView;

	ListView subListView;

	private BaseFragmentActivity activity;

	List allVarietyNames;

	private String[] menuItems;

	List groupNames;

	List subNames;

	/**
	 * Index of the top entry whose groupSelected flag is true; GroupItemClickListener updates both
	 * together.
	 */
	int selectedGroup = 0;

	boolean[] groupSelected;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sIS) {
		activity = (BaseFragmentActivity) getActivity();
		View rightMenu = inflater.inflate(R.layout.quotation_right_menu, null);
		// 二级菜单
		groupListView = (ListView) rightMenu.findViewById(R.id.right_list);
		// 一级菜单
		subListView = (ListView) rightMenu.findViewById(R.id.right_list1);
		// 菜单名称初始化
		menuItems = activity.getResources().getStringArray(R.array.variety_menu);
		allVarietyNames = Arrays.asList(menuItems);
		// 一级菜单名称拆分,前三项
		groupNames = allVarietyNames.subList(0, 3);
		// 二级菜单名称拆分,后十四项
		subNames = allVarietyNames.subList(3, 17);
		// 初始化一级菜单
		final GroupMenuAdapter groupAdapter = new GroupMenuAdapter(this);
		subListView.setAdapter(groupAdapter);
		subListView.setOnItemClickListener(new GroupItemClickListener(this, groupAdapter));
		// 初始化二级菜单
		SubMenuAdapter subMenuAdapter = new SubMenuAdapter(this);
		groupListView.setAdapter(subMenuAdapter);
		groupListView.setOnItemClickListener(new SubItemClickListener(this));
		return rightMenu;
	}
}
