/*
 * Runs the simulated futures order-entry screen. onCreateView inflates the layout and four popup
 * menus and pre-fills the form from a held-position record when the host activity has one. It then
 * starts a fund request and, when a contract id is known, a repeating refresh timer and the
 * variety and contract-name lookups. Clicks on quote labels copy prices into the price input, and
 * choices in the two popups enable or disable inputs and set the orderType and orderAttr strings
 * that submitOrder later sends. Package-level static helpers take the fragment as a parameter and
 * read or change its fields. validateOrder checks the form against the selected contract and the
 * available funds, and leaves a message in errorMessage when a check fails.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.GoodsAdapter;
import com.neusoft.dcemobile.adapter.OrderVarietyAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AvailableFundsResponse;
import com.neusoft.dcemobile.api.response.ContractListResponse;
import com.neusoft.dcemobile.api.response.DepthListResponse;
import com.neusoft.dcemobile.api.response.EmptyResponse;
import com.neusoft.dcemobile.model.ContractInfo;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.model.TradeRecord;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 模拟交易的下单功能
 */
public final class FuturesOrderFragment extends HandlerFragment implements View.OnClickListener, View.OnTouchListener {
	
	RelativeLayout progressLayout;
	BaseFragmentActivity activity;
	RadioGroup directionGroup;
	RadioGroup openCloseGroup;
	RadioGroup hedgeGroup;
	/**
	 * Whether each input is enabled decides what happens to it: submitOrder sends a price or stop
	 * price only from an enabled input, and validateOrder only checks enabled inputs.
	 */
	EditText priceInput, stopPriceInput, handsInput;
	/**
	 * Quote labels; onClick treats the text "-" as "no value" and will not copy it into the price
	 * input.
	 */
	TextView lastPriceView, mlSaleView, buyPriceView, sellPriceView, marketLimitView,
			upperLimitView, lowerLimitView;
	TextView availableFundView, positionView;
	
	TextView varietyNameView, contractNameView;
	private TextView sxzzxxTypeView, pffTypeView;
	private RelativeLayout varietyBtLayout,  contractBtnLayout;
	private LinearLayout sxzzxxBtnLayout, pffBtnLayout;
	private ImageView sxzzxxCloseIcon, varietyCloseIcon, contractCloseIcon, pffCloseIcon;
	private FrameLayout rootView;
	private PopupWindow varietyPopup, contractPopup, sxzzxxPopup, pffPopup;
	private LinearLayout varietyPopupContent, contractPopupContent, sxzzxxPopupContent, pffPopupContent;
	private LinearLayout overlayLayout;
	ListView varietyListView, contractListView;
	OrderVarietyAdapter varietyAdapter;
	GoodsAdapter contractAdapter;
	private TextView marketPriceOption, stopProfitOption, limitPriceOption, limitLossesOption, 
			stopLossOption, limitProfitsOption, ptdOption, fokOption, fakOption;
	Resources resources;
	private Button submitButton;
	ProgressDialog progressDialog;
	/**
	 * Each response holder below is replaced with a new empty instance right before its request is
	 * posted.
	 */
	AvailableFundsResponse fundInfo;
	DepthListResponse contractDetail;
	ContractListResponse varietyDetail;
	EmptyResponse orderResult;
	
	/**
	 * contractId is read from the activity title in onCreateView, and an empty value means no
	 * contract is chosen. orderType "0" and orderAttr "0" match the limit-price and or-bill labels
	 * shown at start. errorMessage holds the reason for the last failed validateOrder check.
	 */
	String contractId = "", varietyId = "", orderType = "0", orderAttr = "0", errorMessage = "";
	/**
	 * submitting and fundLoading each block submitOrder while they are true. They are cleared only
	 * through clearSubmitting and clearFundLoading, so a missed reset leaves every later submit
	 * ignored.
	 */
	boolean submitting = false, fundLoading = false, validContract = true;
	ContractInfo selectedContract;
	boolean refreshEnabled = true;
	private Timer refreshTimer;
	private TimerTask refreshTask;
	/**
	 * Receives numbered empty messages from this class (0 on a network connection, 1 when no
	 * contract is chosen, 6 after the variety list is loaded).
	 */
	Handler uiHandler = new SimulateUiHandler(this);
	
	/**
	 * Relative endpoint paths; each is passed to ApiClient.postWithLoading together with its own
	 * callback.
	 */
	private String memberCapPath = "getMemberCap.do";
	String contractListPath = "getSelectedContractList.do";
	
	private String contractNamesPath = "getContractNamesForOrder.do";
	private String ftrContractPath = "getFtrContract.do";
	String insertOrderPath = "InsertOrder.do";
	/**
	 * variety code to variety name
	 */
	private ArrayList varietyInfos;
	/**
	 * contractList holds ContractInfo items that showPriceLimits and validateOrder search by
	 * contract id. varietyList is reloaded from CacheStore each time the variety popup opens.
	 */
	ArrayList pendingList, varietyList, contractList;
	
	/**
	 * Sends the order only when neither another submit nor the fund request is pending, and sets
	 * submitting before posting so that quick repeated taps produce one request. It does not call
	 * validateOrder itself. Radio choices are mapped to fixed codes: buy becomes bsFlag "1" and
	 * anything else "3", open becomes eoFlag "1" and otherwise "2", and the speculative choice
	 * becomes shFlag "1" and otherwise "3".
	 */
	static void submitOrder(FuturesOrderFragment fragment) {
		if (!fragment.submitting && !fragment.fundLoading) {
			fragment.submitting = true;
			fragment.orderResult = new EmptyResponse();

			RequestParams params = new RequestParams();
			params.put("appId", DceMobileApplication.appId);
			params.put("deviceNumber", DceMobileApplication.deviceNumber);
			params.put("contractId", fragment.contractId);
			params.put("bsFlag", fragment.directionGroup.getCheckedRadioButtonId() == R.id.ordersBuy ? "1" : "3");
			params.put("eoFlag", fragment.openCloseGroup.getCheckedRadioButtonId() == R.id.ordersKC ? "1" : "2");
			params.put("shFlag", fragment.hedgeGroup.getCheckedRadioButtonId() == R.id.ordersTJ ? "1" : "3");
			// Disabled inputs are left out entirely. For example, a market order has both inputs
			// disabled, so it carries neither price nor stopPrice, while qty is always sent.
			if (fragment.stopPriceInput.isEnabled()) {
				params.put("stopPrice", fragment.stopPriceInput.getText().toString().trim());
			}
			if (fragment.priceInput.isEnabled()) {
				params.put("price", fragment.priceInput.getText().toString().trim());
			}
			params.put("qty", fragment.handsInput.getText().toString().trim());
			params.put("orderType", fragment.orderType);
			params.put("orderAttr", fragment.orderAttr);
			params.put("orderSort", "0");
			params.put("type", fragment.activity.getActionText());
			ApiClient.postWithLoading(fragment.activity, fragment.insertOrderPath, params,
					new LoginCheckCallback(fragment));
		}
	}

	/**
	 * Lets code outside the instance end the fund-loading block. Until this runs, submitOrder does
	 * nothing.
	 */
	static void clearFundLoading(FuturesOrderFragment fragment) {
		fragment.fundLoading = false;
	}

	/**
	 * Lets code outside the instance end the submit block so that the next tap on the submit
	 * button can post again.
	 */
	static void clearSubmitting(FuturesOrderFragment fragment) {
		fragment.submitting = false;
	}

	/**
	 * Linear search for the first ContractInfo whose id matches. It copies that contract's fall
	 * and rise limits into the lower and upper limit labels. A null or empty list, or no match,
	 * leaves both labels unchanged.
	 */
	static void showPriceLimits(FuturesOrderFragment fragment, String contractId) {
		if (fragment.contractList != null && fragment.contractList.size() > 0) {
			for (int i = 0; i < fragment.contractList.size(); i++) {
				if (contractId.equals(((ContractInfo) fragment.contractList.get(i)).getContractId())) {
					ContractInfo info = (ContractInfo) fragment.contractList.get(i);
					fragment.lowerLimitView.setText(info.getFallLimit());
					fragment.upperLimitView.setText(info.getRiseLimit());
					return;
				}
			}
			return;
		}
	}

	/**
	 * Static entry point to the private loadContractNames for code that holds only a fragment
	 * reference.
	 */
	static void requestContractNames(FuturesOrderFragment fragment, String varietyId) {
		fragment.loadContractNames(varietyId);
	}

	/**
	 * contractDetail is reset even when contractIds is empty, but in that case no request is
	 * posted. accType carries the activity's action text, the same value other requests send as
	 * type.
	 */
	static void loadSelectedContracts(FuturesOrderFragment fragment, String contractIds) {
		fragment.contractDetail = new DepthListResponse();

		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractIds", contractIds);
		params.put("accType", fragment.activity.getActionText());
		if (!"".equals(contractIds)) {
			ApiClient.postWithLoading(fragment.activity, fragment.contractListPath, params,
					new PositionListCallback(fragment));
		}
	}

	/**
	 * Marks the current contract as not valid; onCreateView does the same when no contract id is
	 * known.
	 */
	static void invalidateContract(FuturesOrderFragment fragment) {
		fragment.validContract = false;
	}
	
	/**
	 * Runs its checks in a fixed order and returns false at the first one that fails, with
	 * errorMessage set; it returns true only when every check passes. The contract used for all
	 * checks is the first contractList entry whose id equals contractId.
	 */
	public final boolean validateOrder() {
		boolean result = false;
		String contractIdTemp = contractId;
		ContractInfo contractTemp = null;
        for (Iterator iter = contractList .iterator(); iter.hasNext();) {
        	ContractInfo candidate = (ContractInfo) iter.next();
            if (contractIdTemp.equals(candidate.getContractId())) {
            	contractTemp = candidate;
            	break;
            }
        }
		
		// "" and "." are rejected before parsing because Float.parseFloat and new BigDecimal both
		// throw on them.
		if (priceInput.isEnabled()) {
			if ("".equals(priceInput.getText().toString().trim())
					|| ".".equals(priceInput.getText().toString().trim())) {
				errorMessage = resources.getString(R.string.price_no_empty);
				return result;
			} else {
				float price = Float.parseFloat(priceInput.getText().toString()
						.trim());
				// BigDecimal remainder avoids float rounding in the tick test. For example, price
				// 3505 with tick 5 gives remainder 0 and passes, and 3507 gives 2 and fails; with
				// tick 0.5, price 12.3 leaves 0.3 and fails.
				if (new BigDecimal(priceInput.getText().toString().trim())
						.remainder(new BigDecimal(contractTemp.getTick().trim())).signum() != 0) {
					errorMessage = resources
							.getString(R.string.please_input_true_price);
					return result;
				}
				// Both bounds are inclusive: a price equal to the fall limit or the rise limit
				// passes.
				if (Float.parseFloat(contractTemp.getFallLimit()) > price) {
					errorMessage = resources
							.getString(R.string.price_higher_than_stop);
					return result;
				}
				if (Float.parseFloat(contractTemp.getRiseLimit()) < price) {
					errorMessage = resources
							.getString(R.string.price_lower_than_rise);
					return result;
				}
			}
		}
		// The stop price is only checked for being non-empty; no tick or limit test is applied to
		// it.
		if (stopPriceInput.isEnabled()) {
			if ("".equals(stopPriceInput.getText().toString().trim())
					|| ".".equals(stopPriceInput.getText().toString().trim())) {
				errorMessage = resources.getString(R.string.zsyj_no_empty);
				return result;
			}
		}
		// The hand bounds are inclusive. For example, with minHand 1 and maxHand 1000, both 1 and
		// 1000 pass, while 0 and 1001 fail and the message appends the bound.
		if (handsInput.isEnabled()) {
			if ("".equals(handsInput.getText().toString().trim())) {
				errorMessage = resources
						.getString(R.string.hand_count_no_empty);
				return result;
			}
			int hands = Integer
					.parseInt(handsInput.getText().toString().trim());
			if (hands < Integer.parseInt(contractTemp.getMinHand())) {
				errorMessage = resources
						.getString(R.string.input_hands_lower_than_lowest)
						+ contractTemp.getMinHand();
				return result;
			}
			if (hands > Integer.parseInt(contractTemp.getMaxHand())) {
				errorMessage = resources
						.getString(R.string.input_hands_higher_than_highest)
						+ contractTemp.getMaxHand();
				return result;
			}
		}
		float amount;
		String price;
		// Picks the per-hand value for the fund check from the side and hedge choice: buy and
		// speculative use SpecNewBuy, buy and the other hedge choice use HedgeNewBuy, and sell
		// uses the matching Sell values.
		if (directionGroup.getCheckedRadioButtonId() == R.id.ordersBuy) {
			if (hedgeGroup.getCheckedRadioButtonId() == R.id.ordersTJ) {
				price = contractTemp.getSpecNewBuy();
			} else {
				price = contractTemp.getHedgeNewBuy();
			}
		} else {
			if (hedgeGroup.getCheckedRadioButtonId() == R.id.ordersTJ) {
				price = contractTemp.getSpecNewSell();
			} else {
				price = contractTemp.getHedgeNewSell();
			}
		}
		// Fails with a please-wait message while the fund data or the chosen per-hand value is
		// still missing, instead of parsing null.
		if (fundInfo == null || fundInfo.getAvail() == null || price == null) {
			errorMessage = "正常处理请等待...";
			return result;
		}
		// Worked example: per-hand value "2000" with 3 hands gives an amount of 6000. With avail
		// "5000", maxEnableHands = (int)(5000 / 2000) = 2, so an opening order fails with
		// fund_no_enough + 2 + hand. Closing orders skip this test.
		amount = Float.parseFloat(price)
				* Integer.valueOf(handsInput.getText().toString()).intValue();
		int maxEnableHands = (int) (Float.parseFloat(fundInfo.getAvail()) / Float
				.parseFloat(price));
		if (amount > Float.parseFloat(fundInfo.getAvail()) && openCloseGroup .getCheckedRadioButtonId() == R.id.ordersKC) {
			// Clamps to 0 so that a negative available balance never reports a negative hand
			// count.
			if (maxEnableHands < 0) {
				maxEnableHands = 0;
			}
			errorMessage = resources.getString(R.string.fund_no_enough) + maxEnableHands + resources.getString(R.string.hand);
			return result;
		}
		result = true;
		return result;
	}
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	/**
	 * Resets all six order-type options to dark gray so that the caller can then mark the chosen
	 * one red.
	 */
	private void clearPriceOptions() {
		
		marketPriceOption .setBackgroundColor(resources .getColor(R.color.fs_order_drakgray));
		stopProfitOption .setBackgroundColor(resources .getColor(R.color.fs_order_drakgray));
		limitPriceOption .setBackgroundColor(resources .getColor(R.color.fs_order_drakgray));
		limitLossesOption .setBackgroundColor(resources .getColor(R.color.fs_order_drakgray));
		stopLossOption .setBackgroundColor(resources .getColor(R.color.fs_order_drakgray));
		limitProfitsOption .setBackgroundColor(resources .getColor(R.color.fs_order_drakgray));
		
	}
	/**
	 * Resets the three order-attribute options to dark gray before the caller marks the chosen one
	 * red.
	 */
	private void clearPffOptions() {

		ptdOption.setBackgroundColor(resources.getColor(R.color.fs_order_drakgray));
		fokOption.setBackgroundColor(resources.getColor(R.color.fs_order_drakgray));
		fakOption.setBackgroundColor(resources.getColor(R.color.fs_order_drakgray));
	
	}
	/**
	 * Dispatches on the clicked view id. Popup buttons first close any open popup so that only one
	 * shows at a time.
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.PFFBtLayout: {
			dismissPopups();
			int[] location = new int[2];
			pffBtnLayout.getLocationOnScreen(location);
			// Shows the popup just below the button. This one keeps the button's x position, while
			// the type and variety popups open at x 0.
			pffPopup.showAtLocation(pffBtnLayout, Gravity.NO_GRAVITY, location[0], pffBtnLayout.getHeight() + location[1]);
			break;
		}
		case R.id.SXZZXXBtLayout: {
			dismissPopups();
			int[] location = new int[2];
			sxzzxxBtnLayout.getLocationOnScreen(location);
			sxzzxxPopup.showAtLocation(sxzzxxBtnLayout, Gravity.NO_GRAVITY, 0, sxzzxxBtnLayout.getHeight() + location[1]);
			break;
		}
		case R.id.varietyBtLayout: {
			dismissPopups();
			int[] location = new int[2];
			varietyBtLayout.getLocationOnScreen(location);
			varietyPopup.showAtLocation(varietyBtLayout, Gravity.NO_GRAVITY, 0,
					varietyBtLayout.getHeight() + location[1]);
			// Reloads the cached variety list keyed by the activity's action text, then tells the
			// handler the list is ready.
			varietyList = CacheStore.getCached(activity.getActionText());
			uiHandler.sendEmptyMessage(6);
			break;
		}
		// The five quote cases copy a label into the price only when the label holds a value and
		// the price input is enabled, so no quote can fill a disabled field.
		case R.id.ordersLastPrice:
			if (!"-".equals(lastPriceView.getText()) && priceInput.isEnabled()) {
				priceInput.setText(lastPriceView.getText());
			}
			break;
		case R.id.ordersMJ:
			if (!"-".equals(buyPriceView.getText()) && priceInput.isEnabled()) {
				priceInput.setText(buyPriceView.getText());
			}
			break;
		case R.id.ordersMJSale:
			if (!"-".equals(sellPriceView.getText()) && priceInput.isEnabled()) {
				priceInput.setText(sellPriceView.getText());
			}
			break;
		case R.id.ordersDT:
			if (!"-".equals(lowerLimitView.getText()) && priceInput.isEnabled()) {
				priceInput.setText(lowerLimitView.getText());
			}
			break;
		case R.id.ordersZt:
			if (!"-".equals(upperLimitView.getText()) && priceInput.isEnabled()) {
				priceInput.setText(upperLimitView.getText());
			}
			break;
		// Each order-type case calls enablePriceInputs first, which enables both inputs and the
		// attribute button, and then disables only what its type does not use. The resulting codes
		// are: limit "0", market "1", stop loss "2", stop profit "3", limit losses "4" and limit
		// profits "5".
		case R.id.orderMarketPrice:
			// Market orders use neither price input, and both are cleared so that stale values
			// cannot be sent.
			enablePriceInputs();
			priceInput.setEnabled(false);
			priceInput.setBackgroundDrawable(resources.getDrawable(R.drawable.order_edit_unenable_bg));
			priceInput.setText("");
			stopPriceInput.setEnabled(false);
			stopPriceInput.setText("");
			stopPriceInput.setBackgroundDrawable(resources.getDrawable(R.drawable.order_edit_unenable_bg));
			clearPriceOptions();
			marketPriceOption .setBackgroundColor(resources .getColor(R.color.red_paint));
			sxzzxxPopup.dismiss();
			sxzzxxTypeView.setText(resources.getString(R.string.orders_market_price));
			orderType = "1";
			break;
		// Stop-profit orders keep only the stop price. The attribute button is greyed out and made
		// unclickable, and orderAttr is forced back to "0" with its label reset.
		case R.id.ordersStopProfit:
			enablePriceInputs();
			priceInput.setEnabled(false);
			priceInput.setText("");
			priceInput.setBackgroundDrawable(resources.getDrawable(R.drawable.order_edit_unenable_bg));
			pffBtnLayout.setClickable(false);
			pffBtnLayout.setBackgroundColor(resources.getColor(R.color.gray));
			
			pffTypeView.setText(resources.getString(R.string.orders_or_bill));
			orderAttr = "0";
			clearPriceOptions();
			
			stopProfitOption .setBackgroundColor(resources .getColor(R.color.red_paint));
			sxzzxxTypeView.setText(resources.getString(R.string.orders_stop_profit));
			orderType = "3";
			
			sxzzxxPopup.dismiss();
			break;
			
		// Limit orders keep the price, drop the stop price and leave the attribute button usable,
		// so orderAttr keeps whatever was chosen before.
		case R.id.ordersLimitPrice:
			enablePriceInputs();
			clearPriceOptions();
			stopPriceInput.setEnabled(false);
			stopPriceInput.setText("");
			stopPriceInput.setBackgroundDrawable(resources.getDrawable(R.drawable.order_edit_unenable_bg));
			limitPriceOption .setBackgroundColor(resources .getColor(R.color.red_paint));
			sxzzxxTypeView.setText(resources.getString(R.string.orders_limit_price));
			orderType = "0";
			sxzzxxPopup.dismiss();
			break;
		// Limit-losses orders keep both inputs, but like the other conditional types they lock the
		// attribute choice to "0".
		case R.id.ordersLimitLosses:
			enablePriceInputs();
			pffBtnLayout.setClickable(false);
			pffBtnLayout.setBackgroundColor(resources.getColor(R.color.gray));
			
			pffTypeView.setText(resources.getString(R.string.orders_or_bill));
			orderAttr = "0";
			clearPriceOptions();
			
			limitLossesOption .setBackgroundColor(resources .getColor(R.color.red_paint));
			sxzzxxTypeView.setText(resources.getString(R.string.orders_limit_losses));
			orderType = "4";
			
			sxzzxxPopup.dismiss();
			break;
		case R.id.ordersStopLoss:
			enablePriceInputs();
			priceInput.setEnabled(false);
			priceInput.setText("");
			priceInput.setBackgroundDrawable(resources.getDrawable(R.drawable.order_edit_unenable_bg));
			pffBtnLayout.setClickable(false);
			pffBtnLayout.setBackgroundColor(resources.getColor(R.color.gray));
			
			pffTypeView.setText(resources.getString(R.string.orders_or_bill));
			orderAttr = "0";
			clearPriceOptions();
			
			stopLossOption .setBackgroundColor(resources .getColor(R.color.red_paint));
			sxzzxxTypeView.setText(resources.getString(R.string.orders_stop_loss));
			orderType = "2";
			
			sxzzxxPopup.dismiss();
			break;
		case R.id.ordersLimitProfits:
			enablePriceInputs();
			pffBtnLayout.setClickable(false);
			pffBtnLayout.setBackgroundColor(resources.getColor(R.color.gray));
			
			pffTypeView.setText(resources.getString(R.string.orders_or_bill));
			orderAttr = "0";
			clearPriceOptions();
			
			limitProfitsOption .setBackgroundColor(resources .getColor(R.color.red_paint));
			sxzzxxTypeView.setText(resources.getString(R.string.orders_limit_profits));
			orderType = "5";
			
			sxzzxxPopup.dismiss();
			break;
		// The order-attribute choices map to orderAttr codes: or-bill "0", FOK "1" and FAK "2".
		case R.id.orderPTD:
			clearPffOptions();
			ptdOption.setBackgroundColor(resources.getColor(R.color.red_paint));
			pffTypeView.setText(resources .getString(R.string.orders_or_bill));
			orderAttr = "0";
			pffPopup.dismiss();
			break;
		case R.id.orderFOK:
			clearPffOptions();
			fokOption.setBackgroundColor(resources.getColor(R.color.red_paint));
			pffTypeView.setText(resources.getString(R.string.orders_fok));
			orderAttr = "1";
			pffPopup.dismiss();
			break;
		case R.id.orderFAK:
			clearPffOptions();
			fakOption.setBackgroundColor(resources.getColor(R.color.red_paint));
			pffTypeView.setText(resources.getString(R.string.orders_fak));
			orderAttr = "2";
			pffPopup.dismiss();
			break;
			
		// The contract popup opens only after a variety is chosen. It takes the contract button's
		// x position, but its y position comes from the variety button.
		case R.id.contractBtLayout:
		    dismissPopups();
            if (!"".equals(varietyId)) {
                int[] location = new int[2];
                contractBtnLayout.getLocationOnScreen(location);
                contractPopup.showAtLocation(varietyBtLayout, Gravity.NO_GRAVITY, location[0], varietyBtLayout.getHeight()
                        + location[1]);
            } else {
            	Toast.makeText(activity, resources
						.getString(R.string.please_choose_vatiety),
						Toast.LENGTH_SHORT).show();
            }
            break;
		// Every close icon dismisses all popups, not only the one it belongs to.
		case R.id.orderPopVarietyClose:
			dismissPopups();
			break;
		case R.id.orderPopSXZZXXClose:
			dismissPopups();
			break;
		case R.id.orderPopPffClose:
			dismissPopups();
			break;
		case R.id.orderPopContractClose:
			dismissPopups();
			break;
		
		}
		
	}

	/**
	 * Sets fundLoading before posting, so submitOrder refuses to run until clearFundLoading is
	 * called.
	 */
	final void loadFundInfo() {
		fundLoading = true;
		fundInfo = new AvailableFundsResponse();

		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("deviceNumber", DceMobileApplication.deviceNumber);
		params.put("type", activity.getActionText());

		ApiClient.postWithLoading(activity, memberCapPath, params,
				new FundInfoCallback(this));
	}

	/**
	 * Requests the contract names for one variety, with fixed orderSort "0" and arbiType "SP"; the
	 * ConsolidationListCallback receives this fragment.
	 */
	private void loadContractNames(String varietyId) {

		varietyDetail = new ContractListResponse();

		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("orderSort", "0");
		params.put("varietyId", varietyId);
		params.put("arbiType", "SP");
		params.put("type", activity.getActionText());
		ApiClient.postWithLoading(activity, contractNamesPath, params,
				new ConsolidationListCallback(this));
	}
	/**
	 * Derives the variety id by dropping the last four characters of the contract id; for example,
	 * "abc1234" gives "abc". An id shorter than four characters makes substring throw. If the
	 * cached variety list has no matching id, the name shown is empty.
	 */
	private void initVariety(String contractId) {

		varietyInfos = CacheStore.getCached(activity.getActionText());
		// 合约代码去掉末尾四位即为品种代码
		varietyId = contractId.substring(0, contractId.length() - 4);

		loadContractNames(varietyId);
		String varietyName = "";
		Variety varietyInfo;
		for (int i = 0; i < varietyInfos.size(); i++) {
			varietyInfo = (Variety) varietyInfos.get(i);
			if (varietyInfo.getVarietyId().equals(varietyId)) {
				varietyName = varietyInfo.getName();
				break;
			}
		}
		varietyNameView.setText(varietyName);
	}
	/**
	 * Dismisses only popups that are currently showing. onPause, the overlay touch and the popup
	 * buttons all rely on this.
	 */
	final void dismissPopups() {
		if (varietyPopup.isShowing()) {
			varietyPopup.dismiss();
		}
		if (contractPopup.isShowing()) {
			contractPopup.dismiss();
		}
		if (sxzzxxPopup.isShowing()) {
			sxzzxxPopup.dismiss();
		}
		if (pffPopup.isShowing()) {
			pffPopup.dismiss();
		}
	}
	/**
	 * Setup order matters here. The held-position record must set the title before contractId is
	 * read from it, and the views must exist before pre-filling, loading funds or calling
	 * initVariety, which writes to varietyNameView.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		activity = (BaseFragmentActivity) getActivity();
		resources = activity.getResources();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏

		rootView = (FrameLayout) inflater.inflate(R.layout.orders, null);
		
		TradeRecord holdInfo = ((FuturesSimulateActivity) activity).getHoldInfo();
		if (holdInfo != null) {
			activity.setTitleText(holdInfo.getCode());
		}

		contractId = activity.getTitleText();
		
		if (ApiClient.isNetworkAvailable(activity)) {
			uiHandler.sendEmptyMessage(0); // 连接成功
		}
		
		directionGroup = (RadioGroup) rootView.findViewById(R.id.ordersMM);
		openCloseGroup = (RadioGroup) rootView.findViewById(R.id.orderKP);
		hedgeGroup = (RadioGroup) rootView.findViewById(R.id.orderTB);
		
		sxzzxxTypeView = (TextView) rootView.findViewById(R.id.curOrderSXZZXX);
		sxzzxxTypeView.setText(resources
				.getString(R.string.orders_limit_price));
		pffTypeView = (TextView) rootView.findViewById(R.id.curOrderPFF);
		pffTypeView.setText(resources.getString(R.string.orders_or_bill));
		progressLayout = (RelativeLayout) rootView
				.findViewById(R.id.progress_bar);
		
		
		
		// All four popups are created non-focusable with wrap-content size. They are closed
		// through dismissPopups rather than by outside touches.
		View popupContent = LayoutInflater.from(activity).inflate(
				R.layout.order_pop_variety, null);
		varietyPopupContent = (LinearLayout) popupContent
				.findViewById(R.id.popupOrderVariety);
		varietyPopup = new PopupWindow(popupContent,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		varietyCloseIcon = (ImageView) popupContent
				.findViewById(R.id.orderPopVarietyClose);
		varietyListView = (ListView) popupContent
				.findViewById(R.id.varietyLayout);

		varietyCloseIcon.setOnClickListener(this);
		 
		popupContent = LayoutInflater.from(activity).inflate(
				R.layout.order_pop_contract, null);
		contractPopupContent = (LinearLayout) popupContent
				.findViewById(R.id.popupOrderContract);
		contractPopup = new PopupWindow(popupContent,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		contractListView = (ListView) popupContent
				.findViewById(R.id.contractLayout);
		contractCloseIcon = (ImageView) popupContent
				.findViewById(R.id.orderPopContractClose);

		contractCloseIcon.setOnClickListener(this);
		popupContent = LayoutInflater.from(activity).inflate(
				R.layout.order_pop_sxzzxx, null);
		sxzzxxPopupContent = (LinearLayout) popupContent
				.findViewById(R.id.popupOrderSXZZXX);
		sxzzxxPopup = new PopupWindow(popupContent,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		sxzzxxCloseIcon = (ImageView) popupContent
				.findViewById(R.id.orderPopSXZZXXClose);

		sxzzxxCloseIcon.setOnClickListener(this);
		marketPriceOption = (TextView) popupContent
				.findViewById(R.id.orderMarketPrice);
		stopProfitOption = (TextView) popupContent
				.findViewById(R.id.ordersStopProfit);
		limitPriceOption = (TextView) popupContent
				.findViewById(R.id.ordersLimitPrice);
		limitLossesOption = (TextView) popupContent
				.findViewById(R.id.ordersLimitLosses);
		stopLossOption = (TextView) popupContent
				.findViewById(R.id.ordersStopLoss);
		limitProfitsOption = (TextView) popupContent
				.findViewById(R.id.ordersLimitProfits);
		
		marketPriceOption.setOnClickListener(this);
		stopProfitOption.setOnClickListener(this);
		limitPriceOption.setOnClickListener(this);
		limitLossesOption.setOnClickListener(this);
		stopLossOption.setOnClickListener(this);
		limitProfitsOption.setOnClickListener(this);
		
		popupContent = LayoutInflater.from(activity).inflate(
				R.layout.order_pop_pff, null);
		pffPopupContent = (LinearLayout) popupContent
				.findViewById(R.id.popupOrderPFF);
		pffPopup = new PopupWindow(popupContent,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		pffCloseIcon = (ImageView) popupContent
				.findViewById(R.id.orderPopPffClose);
		ptdOption = (TextView) popupContent
				.findViewById(R.id.orderPTD);
		fokOption = (TextView) popupContent
				.findViewById(R.id.orderFOK);
		fakOption = (TextView) popupContent
				.findViewById(R.id.orderFAK);

		pffCloseIcon.setOnClickListener(this);
		ptdOption.setOnClickListener(this);
		fokOption.setOnClickListener(this);
		fakOption.setOnClickListener(this);

		sxzzxxBtnLayout = (LinearLayout) rootView
				.findViewById(R.id.SXZZXXBtLayout);
		
		sxzzxxBtnLayout.setOnClickListener(this);
		pffBtnLayout = (LinearLayout) rootView.findViewById(R.id.PFFBtLayout);
		pffBtnLayout.setOnClickListener(this);
		overlayLayout = (LinearLayout) rootView.findViewById(R.id.overLayout);
		overlayLayout.setOnTouchListener(this);
		priceInput = (EditText) rootView.findViewById(R.id.ordersJG);
		stopPriceInput = (EditText) rootView.findViewById(R.id.ordersZSYJ);
		// The stop-price input starts disabled, which matches the limit-price type shown at start.
		stopPriceInput.setEnabled(false);
		handsInput = (EditText) rootView.findViewById(R.id.ordersSS);

		varietyNameView = (TextView) rootView.findViewById(R.id.curVarietyName);
		contractNameView = (TextView) rootView.findViewById(R.id.curContractName);
		contractNameView.setText(contractId);

		// When a held position is passed in, the form is pre-filled to close it. Its amount
		// becomes the hand count, a hedge type selects the hedge button, and a name equal to the
		// "many" string selects sell. The record is then cleared so that it applies only once;
		// otherwise the hand count defaults to "1".
		TradeRecord tmpRecord = ((FuturesSimulateActivity) activity).getHoldInfo();
		if (tmpRecord != null) {
			handsInput.setText(tmpRecord.getAmount());
			if (resources.getString(R.string.orders_hedge).equals(tmpRecord.getType())) {
				hedgeGroup.check(R.id.ordersBZ);
			}
			if (resources.getString(R.string.many).equals(tmpRecord.getName())) {
				directionGroup.check(R.id.orderSale);
			}
			contractNameView.setText(tmpRecord.getCode());
			openCloseGroup.check(R.id.ordersPC);

			((FuturesSimulateActivity) activity).clearHoldInfo();
		} else {
			handsInput.setText("1");
		}

		positionView = (TextView) rootView.findViewById(R.id.ordersQY);
		availableFundView = (TextView) rootView.findViewById(R.id.ordersKYZJ);
		lastPriceView = (TextView) rootView.findViewById(R.id.ordersLastPrice);
		lastPriceView.setOnClickListener(this);
		marketLimitView = (TextView) rootView.findViewById(R.id.ordersML);
		mlSaleView = (TextView) rootView.findViewById(R.id.MLSale);
		buyPriceView = (TextView) rootView.findViewById(R.id.ordersMJ);
		buyPriceView.setOnClickListener(this);
		sellPriceView = (TextView) rootView.findViewById(R.id.ordersMJSale);
		sellPriceView.setOnClickListener(this);
		lowerLimitView = (TextView) rootView.findViewById(R.id.ordersDT);
		lowerLimitView.setOnClickListener(this);
		upperLimitView = (TextView) rootView.findViewById(R.id.ordersZt);
		upperLimitView.setOnClickListener(this);

		// variety button
		varietyBtLayout = (RelativeLayout) rootView
				.findViewById(R.id.varietyBtLayout);
		contractBtnLayout = (RelativeLayout) rootView
				.findViewById(R.id.contractBtLayout);

		// order
		submitButton = (Button) rootView.findViewById(R.id.submit);
		submitButton.setOnClickListener(new OrderButtonClickListener(this));

		varietyBtLayout.setOnClickListener(this);
		contractBtnLayout.setOnClickListener(this);

		directionGroup.setOnCheckedChangeListener(new OrderTypeCheckListener(this));
		openCloseGroup.setOnCheckedChangeListener(new PlaceholderCheckListener(this));
		hedgeGroup.setOnCheckedChangeListener(new PlaceholderRadioListener(this));

		// Funds load whether or not a contract is chosen, so the fund check in validateOrder can
		// pass once data arrives.
		loadFundInfo();

		// With a contract id, the refresh task first runs after 100 ms and then every
		// refreshInterval ms. Without one, both name labels prompt the user to choose a variety
		// and the contract is marked invalid.
		if (!"".equals(contractId)) {
			refreshTimer = new Timer();
			refreshTask = new RefreshTimerTask(this);
			refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
			initVariety(contractId);
		} else {
			varietyNameView
					.setText(resources
							.getString(R.string.please_first_choose_variety));
			contractNameView
					.setText(resources
							.getString(R.string.please_first_choose_variety));
			validContract = false;
			uiHandler.sendEmptyMessage(1);
		}
		activity.onMessageReceived(resources.getString(R.string.futher_order));
		
		return rootView;
	}
	/**
	 * A touch on the overlay closes any open popup and consumes the event. If no popup is open it
	 * returns false, so the touch passes through to the views below.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.overLayout:
			if (varietyPopup.isShowing() || contractPopup.isShowing()
					|| sxzzxxPopup.isShowing() || pffPopup.isShowing()) {
				dismissPopups();
				return true;
			}
			break;
		}
		return false;
	}
	/**
	 * Closes the popups so that none stays on screen while the fragment is paused.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		dismissPopups();
	}

	/**
	 * Cancels the refresh timer so its task stops running after the views are gone. The field is
	 * set to null so that a repeated call skips the cancel.
	 */
	@Override
	public final void onDestroyView() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onDestroyView();
	}

	/**
	 * Restores the default enabled state of the attribute button and both price inputs. The
	 * order-type cases then narrow this state down.
	 */
	private void enablePriceInputs() {
		pffBtnLayout.setClickable(true);
		pffBtnLayout.setBackgroundColor(resources.getColor(R.color.white));
		priceInput.setEnabled(true);
		priceInput.setBackgroundDrawable(resources
				.getDrawable(R.drawable.order_edit_enable_bg));
		stopPriceInput.setEnabled(true);
		stopPriceInput.setBackgroundDrawable(resources
				.getDrawable(R.drawable.order_edit_enable_bg));
	}
}
