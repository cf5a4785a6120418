/*
 * Closes the popup, shows the chosen entry's content in overallRankingText, and requests the
 * ranking detail keyed by its author.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.neusoft.dcemobile.model.Comment;

final class TenFutherListItemClickListener implements OnItemClickListener {

	final TenFutherListCallback listCallback;

	TenFutherListItemClickListener(TenFutherListCallback listCallback) {
		this.listCallback = listCallback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		listCallback.activity.dismissPopup();
		// Show the chosen entry and load the data for it
		listCallback.activity.overallRankingText.setText(((Comment) parent
				.getItemAtPosition(position)).getContent());
		// The row is cast to Comment, so popList's adapter must return Comment items; getAuthor
		// gives the request key.
		listCallback.activity.requestRankingDetail(((Comment) parent
				.getItemAtPosition(position)).getAuthor());
	}
}
