/*
 * Copies the parsed ContractInfoModel into ContractInfoFragment's eight text views on the
 * handler's thread.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.os.Handler;
import android.os.Message;

final class ContractInfoHandler extends Handler {
	final ContractInfoFragment mFragment;

	ContractInfoHandler(ContractInfoFragment fragment) {
		mFragment = fragment;
	}

	/**
	 * msg.what is ignored, so any message refills every field from the current model; the views
	 * must already be bound by onCreateView.
	 */
	@Override
	public final void handleMessage(Message msg) {
		mFragment.varietyCode.setText(mFragment.contractInfo.getVarietyCode());
		mFragment.varietyName.setText(mFragment.contractInfo.getVarietyName());
		mFragment.contractCode.setText(mFragment.contractInfo.getContractCode());
		mFragment.tradingUnit.setText(mFragment.contractInfo.getTradingUnit());
		mFragment.minPriceChange.setText(mFragment.contractInfo.getMinPriceChange());
		mFragment.startTradeDate.setText(mFragment.contractInfo.getStartTradeDate());
		mFragment.endTradeDate.setText(mFragment.contractInfo.getEndTradeDate());
		mFragment.lastDeliveryDate.setText(mFragment.contractInfo.getLastDeliveryDate());
	}
}
