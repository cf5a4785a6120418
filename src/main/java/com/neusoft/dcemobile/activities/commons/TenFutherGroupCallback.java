/*
 * Turns the grouped response into the activity's groups and children: each item in detailData's
 * rank list yields one group map and, at the same index, one list of child maps. Afterward it
 * attaches a new TenFutherExpandableAdapter to the R.id.list view, removes the indicator and
 * divider, and expands each group. onFinish hides progressLayout.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;
import android.widget.ExpandableListView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Parses the grouped detail response and fills the expandable list.
 */
final class TenFutherGroupCallback extends JsonCallback {

	final TenFutherActivity activity;

	TenFutherGroupCallback(TenFutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject rsp) {

		activity.detailData.parseJson(rsp);

		activity.items = activity.detailData.getRankList();
		// Cleared together so a new response replaces both lists rather than extending them, and
		// their indexes stay paired.
		activity.groups.clear();
		activity.children.clear();
		for (int i = 0; i < activity.items.size(); i++) {
			// Set inside the loop, so an empty rank list leaves the date text as it was.
			if (activity.detailData.getNowDate() != null) {
				activity.dateText.setText(activity.detailData.getNowDate());
			}
			Map<String, Object> curGroupMap = new HashMap<String, Object>();
			// Added before it is filled; the list holds the same map, so the puts below still
			// reach it.
			activity.groups.add(curGroupMap);

			final int items_size = activity.items.get(i).getItems().size();
			curGroupMap.put("g_text", activity.items.get(i).getTitle());
			curGroupMap.put("g_text1", activity.items.get(i).getSubtitle());
			curGroupMap.put("g_text2", activity.items.get(i).getDate());
			if (activity.items.get(i).getSummary() != null) {
				curGroupMap.put("g_text3", activity.items.get(i).getSummary());
			}

			// Without a bid name the child shows the ask code and ask name
			List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
			for (int j = 0; j < items_size; j++) {
				Map<String, Object> curChildMap = new HashMap<String, Object>();
				children.add(curChildMap);
				curChildMap.put("c_text1", activity.items.get(i).getItems()
						.get(j).getBidCode());
				// With a bid name, c_text2 holds that name and no c_text3 is set; without one,
				// c_text2 gets the ask code and c_text3 gets the ask name.
				if (activity.items.get(i).getItems().get(j).getBidName() != null) {
					curChildMap.put("c_text2", activity.items.get(i)
							.getItems().get(j).getBidName());
				} else {
					curChildMap.put("c_text2", activity.items.get(i)
							.getItems().get(j).getAskCode());
					curChildMap.put("c_text3", activity.items.get(i)
							.getItems().get(j).getAskName());
				}
			}
			activity.children.add(children);
		}
		activity.adapter = new TenFutherExpandableAdapter(activity);

		activity.expandableList = (ExpandableListView) activity
				.findViewById(R.id.list);
		activity.expandableList.setAdapter(activity.adapter);
		activity.expandableList.setGroupIndicator(null);
		activity.expandableList.setDivider(null);

		// Expand every group
		for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
			activity.expandableList.expandGroup(i);
		}
	}

	@Override
	public void onFailure(Throwable t, String errMsg) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
		activity.progressLayout.setVisibility(View.INVISIBLE);
	}
}
