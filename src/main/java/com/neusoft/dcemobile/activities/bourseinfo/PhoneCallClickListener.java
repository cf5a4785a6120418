/*
 * Click handler that closes the panel and dials a phone number from the member unit detail screen.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.neusoft.dcemobile.views.Panel;

final class PhoneCallClickListener implements View.OnClickListener {
    private final Panel panel;
    private final String phone;
    final UnitTagPanelListener panelListener;

    PhoneCallClickListener(UnitTagPanelListener unitTagPanelListener, Panel panel, String phone) {
        this.panelListener = unitTagPanelListener;
        this.panel = panel;
        this.phone = phone;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Nothing happens when the detail's telephone is null, blank or "-". Otherwise the number
        // dialled is the phone passed to the constructor, not the checked telephone.
        if (this.panelListener.activity.detailInfo == null || this.panelListener.activity.detailInfo.getTelephone() == null || "".equals(this.panelListener.activity.detailInfo.getTelephone().trim()) || "-".equals(this.panelListener.activity.detailInfo.getTelephone())) {
            return;
        }
        this.panel.close();
        MemberUnitDetailActivity.resetCalling(this.panelListener.activity);
        // ACTION_CALL places the call directly instead of opening the dialer.
        this.panelListener.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phone)));
    }
}
