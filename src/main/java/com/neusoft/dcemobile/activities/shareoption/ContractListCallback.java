/*
 * Loads the contract list for the order fragment. onSuccess parses the reply and stores its
 * contracts in optionItems, and onFinish picks the UI path. With at least one contract it posts
 * message 0x8 to the fragment's uiHandler, which builds the list and selects a contract. Otherwise
 * it resets the contract list and clears the selected contract and every quote field directly.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.adapter.PairedItemListAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

/**
 * contract list request callback.
 * 
 */
final class ContractListCallback extends JsonCallback {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	ContractListCallback(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFailure(Throwable error, String content) {

	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		
		owner.contractIdResponse.parseJson(jsonObject);
		owner.optionItems = owner.contractIdResponse
				.getContracts();
	}

	@Override
	public void onFinish() {

		// onFailure changes nothing, so after a failed request this check sees whatever
		// optionItems already held.
		if (owner.optionItems != null && owner.optionItems.size() > 0) {
			owner.uiHandler.sendEmptyMessage(0x8);
		}else{
			owner.pairedAdapter = new PairedItemListAdapter(owner.activity,
					owner.optionItems, owner.uiHandler);
			owner.contractListView.setAdapter(owner.pairedAdapter);
			owner.curContractNameText.setText("暂无合约");
			// An empty contractId is what OrderButtonClickListener checks when it refuses an order
			// and asks for a contract.
			owner.contractId = "";
			owner.askPriceText.setText("");
			owner.positionSaleText.setText("");
			owner.positionText.setText("");
			owner.bidPriceText.setText("");
			owner.limitDownText.setText("");
			owner.limitUpText.setText("");
			owner.lastPriceText.setText("");
			owner.strikePriceText.setText("");
			owner.priceInput.setText("");
		}
	}

}
