/*
 * Drives an option order screen owned by a ShareOptionOrderFragment by handling numbered messages.
 * It rebuilds list adapters once data is loaded, reacts to a chosen variety, contract or strike
 * price, shows or hides a loading dialog, and fills the quote fields. The handler keeps no state
 * of its own and reads and writes the owner's fields and views directly. Branches 0x9 and 0xb set
 * needsRefresh and pass the rebuilt orderKey to requestSelectedContracts, and branch 0x8 passes it
 * there too; the next 0x5 quote message then prefills the price input once.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.OrderVarietyAdapter;
import com.neusoft.dcemobile.adapter.PairedItemListAdapter;
import com.neusoft.dcemobile.adapter.PairedStringAdapter;
import com.neusoft.dcemobile.model.ContractItem;
import com.neusoft.dcemobile.model.ContractQuote;
import com.neusoft.dcemobile.model.Variety;

import java.util.List;

/**
 * receive and dispatch all message sent by others.
 * 
 */
final class RefreshHandler extends Handler {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	RefreshHandler(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		// An adapter is built only for a non-empty list, so an empty or null list leaves the
		// previous adapter on screen.
		case 0x6:
			if (owner.varietyList != null && owner.varietyList.size() > 0) {
				owner.quoteAdapter = new OrderVarietyAdapter(owner.activity,
						owner.varietyList, owner.uiHandler);
				owner.varietyListView.setAdapter(owner.quoteAdapter);
			}
			break;

		case 0x7:
			owner.needsRefresh = true;
			// msg.obj must be a Variety, or the cast throws ClassCastException.
			Variety varieties = (Variety) msg.obj;
			owner.loadVarietyDetail(varieties.getVarietyId());
			owner.curVarietyNameText.setText(varieties.getName());
			owner.varietyCode = varieties.getVarietyId();
			// Cached strike options are dropped so that the strike list is reloaded for the new
			// variety.
			if (owner.optionsByType != null) {
				owner.optionsByType.clear();
				owner.optionsByType = null;
			}
			if (owner.strikePriceAdapter != null) {
				owner.strikePriceAdapter.notifyDataSetChanged();
			}
			owner.dismissPopups();
			break;

		case 0x8:
			if (owner.optionItems != null && owner.optionItems.size() > 0) {
				owner.pairedAdapter = new PairedItemListAdapter(
						owner.activity, owner.optionItems, owner.uiHandler);
				owner.contractListView.setAdapter(owner.pairedAdapter);
				// With no contract already chosen, the first item becomes current. The strike text
				// is cleared before the key is built, so contract "A1" with subtitle "C" gives the
				// key "A1-C-".
				if (!owner.hasContract) {
					owner.optionChainInfo = (ContractItem) owner.optionItems.get(0);
					owner.contractId = owner.optionChainInfo
							.getContractId();
					owner.strikePriceText.setText("");
					owner.orderKey = new StringBuilder(String.valueOf(owner.contractId))
							.append("-").append(owner.activity.getSubtitle())
							.append("-").append(owner.strikePriceText.getText())
							.toString();
					owner.curContractNameText.setText(owner.contractId);
					owner.activity.setTitleText(owner.orderKey);
				} else {
					// The contractId already held is kept and only shown.
					owner.curContractNameText.setText(owner.contractId);
					ShareOptionOrderFragment.clearHasContract(owner);
				}
				ShareOptionOrderFragment.requestSelectedContracts(owner, owner.orderKey);
			}
			// Message 1 closes the loading dialog, and it is sent even when the list is empty.
			owner.uiHandler.sendEmptyMessage(1);
			break;

		case 0x9:
			owner.needsRefresh = true;
			ContractItem id = (ContractItem) msg.obj;
			owner.contractId = id.getContractId();
			// The old strike is cleared in the text view, the activity and the price input, since
			// it belongs to the previous contract.
			owner.strikePriceText.setText("");
			owner.activity.strikePrice = "";
			owner.priceInput.setText("");
			if (owner.optionsByType != null) {
				owner.optionsByType.clear();
				owner.optionsByType = null;
			}
			if (owner.strikePriceAdapter != null) {
				owner.strikePriceAdapter.notifyDataSetChanged();
			}
			// The key is built after the strike was cleared, so it ends with a dash.
			owner.orderKey = new StringBuilder(String.valueOf(owner.contractId)).append("-")
					.append(owner.activity.getSubtitle()).append("-")
					.append(owner.strikePriceText.getText()).toString();
			owner.curContractNameText.setText(id.getContractId());
			owner.activity.setTitleText(owner.orderKey);
			ShareOptionOrderFragment.requestSelectedContracts(owner, owner.orderKey);
			owner.dismissPopups();
			break;

		case 0xa:
			if (owner.optionsByType != null) {
				// Subtitle "C" with a call entry selects the call list. Any other case with a put
				// entry selects puts. If neither matches, the previous adapter, possibly null, is
				// set again.
				if ("C".equals(owner.activity.subtitle)
						&& owner.optionsByType.containsKey("call")) {
					owner.strikePriceAdapter = new PairedStringAdapter(
							owner.activity,
							(List) owner.optionsByType.get("call"), owner.uiHandler);
				} else if (owner.optionsByType.containsKey("put")) {
					owner.strikePriceAdapter = new PairedStringAdapter(
							owner.activity,
							(List) owner.optionsByType.get("put"), owner.uiHandler);
				}
				owner.strikePriceListView.setAdapter(owner.strikePriceAdapter);
			}
			break;

		case 0xb:
			String strikePrice = (String) msg.obj;
			owner.strikePriceText.setText(strikePrice);
			owner.dismissPopups();
			// The strike is stored on the activity and then folded into the key, for example
			// "A1-C-2500".
			owner.activity.strikePrice = strikePrice;
			owner.orderKey = new StringBuilder(String.valueOf(owner.contractId)).append("-")
					.append(owner.activity.getSubtitle()).append("-")
					.append(owner.strikePriceText.getText()).toString();
			// The title field is assigned directly here, while the other branches call
			// setTitleText.
			owner.activity.title = owner.orderKey;
			owner.needsRefresh = true;
			ShareOptionOrderFragment.requestSelectedContracts(owner, owner.orderKey);
			break;
		// The dialog is created lazily once, then reused. The isShowing check keeps show from
		// being called on an already visible dialog.
		case 0x0:
			if (owner.progressDialog == null
					&& owner.activity != null) {
				owner.progressDialog = new ProgressDialog(owner.activity);
				owner.progressDialog.setMessage(owner.resources
						.getString(R.string.loading_data));
			}
			if (owner.progressDialog != null
					&& !owner.progressDialog.isShowing()) {
				owner.progressDialog.show();
			}
			break;
		case 0x1:
			if (owner.progressDialog != null
					&& owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
			}
			break;
		case 0x5:
			if (owner.contractItems != null
					&& owner.contractItems.size() > 0) {
				// Only the first quote in the list is read.
				ContractQuote selectedInfo = (ContractQuote) owner.contractItems
						.get(0);
				owner.askPriceText.setText(selectedInfo.getBidPrice());
				owner.positionSaleText.setText(selectedInfo
						.getAskQty());
				owner.positionText.setText(selectedInfo.getBidQty());
				owner.bidPriceText.setText(selectedInfo.getAskPrice());
				ShareOptionOrderFragment.applyStrikePriceLimits(owner, owner.strikePriceText.getText()
						.toString());
				owner.lastPriceText.setText(selectedInfo.getLastPrice());
				// needsRefresh makes the price prefill happen only once per selection, because it
				// is reset below.
				if (owner.needsRefresh) {
					// When selling, the input is prefilled from askPriceText; otherwise it uses
					// bidPriceText. A "-" text or a disabled input leaves it empty.
					if (owner.buySellGroup.getCheckedRadioButtonId() == R.id.orderSale) {
						if (!"-".equals(owner.askPriceText.getText())
								&& owner.priceInput.isEnabled()) {
							owner.priceInput.setText(owner.askPriceText
									.getText());
						} else {
							owner.priceInput.setText("");
						}
					} else {
						if (!"-".equals(owner.bidPriceText.getText())
								&& owner.priceInput.isEnabled()) {
							owner.priceInput.setText(owner.bidPriceText
									.getText());
						} else {
							owner.priceInput.setText("");
						}
					}
					owner.needsRefresh = false;
				}
			} else {
				// When no quote is available, every quote field is blanked, including the limit
				// fields that the filled path leaves to applyStrikePriceLimits.
				owner.askPriceText.setText("");
				owner.positionSaleText.setText("");
				owner.positionText.setText("");
				owner.bidPriceText.setText("");
				owner.limitDownText.setText("");
				owner.limitUpText.setText("");
				owner.lastPriceText.setText("");
			}
			break;
		default:
			break;
		}
	}
}
