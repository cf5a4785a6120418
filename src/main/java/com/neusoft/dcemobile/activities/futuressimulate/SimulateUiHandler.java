/*
 * Performs FuturesOrderFragment's UI updates by message number. Messages 0 and 1 show and hide the
 * progress dialog, 5 fills the quote fields from pendingList, and 6 installs the variety list.
 * Messages 7 and 9 apply a variety or contract passed in msg.obj, and 8 installs the contract list
 * and settles the current contract. Messages 7 and 9 set refreshEnabled, which makes the next
 * message 5 copy one market price into the price input. Messages 8 and 9 both end by requesting
 * quotes for the chosen contract.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.GoodsAdapter;
import com.neusoft.dcemobile.adapter.OrderVarietyAdapter;
import com.neusoft.dcemobile.model.ContractInfo;
import com.neusoft.dcemobile.model.ContractQuote;
import com.neusoft.dcemobile.model.Variety;

final class SimulateUiHandler extends Handler {
    final FuturesOrderFragment owner;

    SimulateUiHandler(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0: {
                // The dialog is created once and reused; unlike QuotesUiHandler, there is no
                // active check here.
                if (owner.progressDialog == null && owner.activity != null) {
                    owner.progressDialog = new ProgressDialog(owner.activity);
                    owner.progressDialog.setMessage(owner.resources.getString(R.string
                            .loading_data));
                }

                if (owner.progressDialog != null && !owner.progressDialog.isShowing()) {
                    owner.progressDialog.show();
                }
                break;
            }

            case 1: {
                if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                    owner.progressDialog.dismiss();
                }

                break;
            }

            case 5: {
                // Skipped when no contract is selected or there is no quote, which leaves the
                // earlier figures on screen.
                if ("".equals(owner.contractId) || owner.pendingList == null || owner.pendingList.size()
                        <= 0) {
                    break;
                }

                // Only the first quote is shown. Bid goes to buyPriceView and ask to
                // sellPriceView, while mlSaleView gets the ask quantity and marketLimitView the
                // bid quantity.
                ContractQuote cq = (ContractQuote) owner.pendingList.get(0);
                owner.buyPriceView.setText(cq.getBidPrice());
                owner.mlSaleView.setText(cq.getAskQty());
                owner.marketLimitView.setText(cq.getBidQty());
                owner.sellPriceView.setText(cq.getAskPrice());
                FuturesOrderFragment.showPriceLimits(owner, owner.contractId);
                owner.lastPriceView.setText(cq.getLastPrice());
                // A sell selection copies the bid from buyPriceView, and any other checked button
                // copies the ask from sellPriceView; - means no quote and a disabled input is
                // skipped.
                if (owner.refreshEnabled) {
                    if (owner.directionGroup.getCheckedRadioButtonId() == R.id.orderSale) {
                        if (!"-".equals(owner.buyPriceView.getText()) && owner.priceInput
                                .isEnabled()) {
                            owner.priceInput.setText(owner.buyPriceView.getText());
                        }
                    } else if (!"-".equals(owner.sellPriceView.getText()) && owner
                            .priceInput.isEnabled()) {
                        owner.priceInput.setText(owner.sellPriceView.getText());
                    }

                    // Cleared even when nothing was copied, so later quote refreshes leave the
                    // input alone until message 7 or 9 sets the flag again.
                    owner.refreshEnabled = false;
                }
                break;
            }

            case 6: {
                // A null or empty variety list keeps the adapter already installed.
                if (owner.varietyList != null && owner.varietyList.size() > 0) {
                    owner.varietyAdapter = new OrderVarietyAdapter(owner.activity, owner
                            .varietyList, owner.uiHandler);
                    owner.varietyListView.setAdapter(owner.varietyAdapter);
                }
                break;
            }

            case 7: {
                owner.refreshEnabled = true;
                // msg.obj must be a Variety, or the cast throws. Its contracts are requested
                // before its name and varietyId are stored.
                Variety variety = (Variety) msg.obj;
                FuturesOrderFragment.requestContractNames(owner, variety.getVarietyId());
                owner.varietyNameView.setText(variety.getName());
                owner.varietyId = variety.getVarietyId();
                owner.dismissPopups();
                break;
            }

            case 9: {
                owner.refreshEnabled = true;
                // msg.obj must be a ContractInfo. Its id becomes contractId, the picker text and
                // the activity title before quotes are requested.
                ContractInfo goods = (ContractInfo) msg.obj;
                owner.contractId = goods.getContractId();
                owner.contractNameView.setText(goods.getContractId());
                owner.activity.setTitleText(goods.getContractId());
                FuturesOrderFragment.loadSelectedContracts(owner, owner.contractId);
                owner.dismissPopups();
                break;
            }

            // Sent by ConsolidationListCallback when contracts were loaded. If validContract is
            // set, the current contractId is kept and invalidateContract is called; otherwise the
            // first contract in the list becomes current and is shown in the title.
            case 8: {
                if (owner.contractList != null && owner.contractList.size() > 0) {
                    owner.contractAdapter = new GoodsAdapter(owner.activity, owner.contractList,
                            owner.uiHandler);
                    owner.contractListView.setAdapter(owner.contractAdapter);

                    if (owner.validContract) {
                        owner.contractNameView.setText(owner.contractId);
                        FuturesOrderFragment.invalidateContract(owner);
                    } else {
                        owner.selectedContract = (ContractInfo) owner.contractList.get(0);
                        owner.contractId = owner.selectedContract.getContractId();
                        owner.contractNameView.setText(owner.contractId);
                        owner.activity.setTitleText(owner.selectedContract.getContractId());
                    }

                    FuturesOrderFragment.loadSelectedContracts(owner, owner.contractId);
                }

                // The dialog is dismissed even when the list is empty.
                owner.uiHandler.sendEmptyMessage(1);
                break;
            }
        }
    }
}
