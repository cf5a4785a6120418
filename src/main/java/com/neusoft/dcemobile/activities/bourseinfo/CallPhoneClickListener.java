/*
 * Dials a phone number from the map detail panel: on click it checks that the activity's detail
 * info has a usable telephone value, closes the panel, resets the calling state and starts a call
 * intent.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.neusoft.dcemobile.views.Panel;

final class CallPhoneClickListener implements android.view.View.OnClickListener {

	private final Panel panel;
	private final String phoneNumber;
	final MapDetailPanelListener mapDetailOwner;

	@Override
	public final void onClick(View view) {
		// The call is skipped when detail info or its telephone is null, blank after trimming, or
		// exactly "-". The number dialed is the one given to the constructor, not the value
		// checked here.
		if ((mapDetailOwner.activity.detailInfo != null) && (mapDetailOwner.activity.detailInfo.getTelephone() != null) && ("".equals(mapDetailOwner.activity.detailInfo.getTelephone().trim())==false)){
			if("-".equals(mapDetailOwner.activity.detailInfo.getTelephone())==false){
				panel.close();
				MapDetailActivity.resetCalling(mapDetailOwner.activity);
				Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse((new StringBuilder("tel:")).append(phoneNumber).toString()));
				mapDetailOwner.activity.startActivity(intent);
			}
		}
	}

	CallPhoneClickListener(MapDetailPanelListener mapdetailpanellistener,
			Panel panel, String phoneNumber) {
		mapDetailOwner = mapdetailpanellistener;
		this.panel = panel;
		this.phoneNumber = phoneNumber;
	}
}
