/*
 * Copies the sixteen fund response values into the fragment's row views on the handler's thread,
 * then asks the host activity to bind its views.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;

final class FundHandler extends Handler {

	final FundFragment owner;
	FundHandler(FundFragment fundFragment) {
		owner = fundFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		
		// When fundData is null the rows keep their old text, but onBindViews still runs.
		if (owner.fundData != null) {
			owner.row1Text.setText(owner.fundData.getLastRemain());
			owner.row2Text.setText(owner.fundData.getSellPremium());
			owner.row3Text.setText(owner.fundData.getBuyPremium());
			owner.row4Text.setText(owner.fundData.getFrozenPremium());
			owner.row5Text.setText(owner.fundData.getBuyFrozen());
			owner.row6Text.setText(owner.fundData.getSellFrozen());
			owner.row7Text.setText(owner.fundData.getFrozenPrice());
			owner.row8Text.setText(owner.fundData.getBuyMargin());
			owner.row9Text.setText(owner.fundData.getSellMargin());
			owner.row10Text.setText(owner.fundData.getMargin());
			owner.row11Text.setText(owner.fundData.getOffsetProfit());
			owner.row12Text.setText(owner.fundData.getMoneyIn());
			owner.row13Text.setText(owner.fundData.getMoneyOut());
			owner.row14Text.setText(owner.fundData.getRemain());
			owner.row15Text.setText(owner.fundData.getAvail());
			owner.row16Text.setText(owner.fundData.getRiskRate());
		}
		// Runs for every message because msg.what is never checked; FundResponseCallback sends
		// message 0 from onFinish.
		owner.activity.onBindViews();
	}
	
}
