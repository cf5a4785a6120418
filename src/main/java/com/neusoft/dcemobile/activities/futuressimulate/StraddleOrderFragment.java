/*
 * Order-entry form for the straddle screen. onCreateView wires the views and fetches available
 * funds. If the activity title holds a contract id, it also fetches that contract's details and
 * starts a Timer that polls quotes; onPause stops the Timer and onResume restarts it. The quote
 * labels are shortcuts that copy their text into the price field. Choosing a strategy opens a
 * popup list filled by a server request, and the contract popup opens only after a strategy name
 * is shown. Every request goes through ApiClient.postWithLoading with a callback that is handed
 * this fragment.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.StraddleTacticsAdapter;
import com.neusoft.dcemobile.adapter.StraddleTacticsAltAdapter;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.ArbiCodeListRequest;
import com.neusoft.dcemobile.api.response.ArbiContractRequest;
import com.neusoft.dcemobile.api.response.AvailableFundsResponse;
import com.neusoft.dcemobile.api.response.ContractNamesRequest;
import com.neusoft.dcemobile.api.response.DepthListResponse;
import com.neusoft.dcemobile.api.response.EmptyResponse;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下单Fragment
 * 
 * 
 */
public final class StraddleOrderFragment extends HandlerFragment implements
		View.OnClickListener, View.OnTouchListener,
		android.widget.RadioGroup.OnCheckedChangeListener {

	TextView availableFundsView;
	TextView positionView;
	TextView positionSaleView;
	TextView buyView;
	TextView sellView;
	TextView tickView;
	TextView statusView;
	TextView lastPriceView;
	/**
	 * This stays null when no contract id is set. onPause nulls it, and onResume relies on that to
	 * decide whether to start a fresh Timer.
	 */
	private Timer timer;
	private TimerTask timerTask;
	ArrayList varietyList;
	ArrayList contractList;
	/**
	 * This stays null until something fills it, and submit refuses to send an order while it is
	 * null.
	 */
	ArrayList selectedContractList;
	ListView varietyListView;
	ListView contractListView;
	StraddleTacticsAltAdapter uiHandler;
	StraddleTacticsAdapter contractAdapter;
	private LinearLayout varietyButton;
	private LinearLayout contractButton;
	TextView varietyNameView;
	TextView contractNameView;
	private Button submitButton;
	private PopupWindow varietyPopup;
	private PopupWindow contractPopup;
	private LinearLayout overlayLayout;
	Resources resources;
	private ImageView varietyCloseButton;
	private ImageView contractCloseButton;
	StraddleOrderActivity activity;
	private FrameLayout rootView;
	RadioGroup buySellGroup;
	private RadioGroup openCloseGroup;
	EditText priceEdit;
	private EditText quantityEdit;
	ProgressDialog progressDialog;
	/**
	 * Each request or response object below is replaced with a new instance just before its
	 * request is posted.
	 */
	AvailableFundsResponse memberCapRequest;
	DepthListResponse selectedContractRequest;
	ArbiCodeListRequest varietyRequest;
	ContractNamesRequest contractNamesRequest;
	ArbiContractRequest arbiContractRequest;
	EmptyResponse insertOrderRequest;
	TextView exchangeView;
	/**
	 * Holds the validation message picked in the submit branch, and is shown only when that check
	 * fails.
	 */
	private String toastMessage = "";
	/**
	 * Set to false either through clearFirstLoad or when onCreateView finds no contract id.
	 */
	boolean firstLoad = true;
	boolean dataReady = true;
	/**
	 * Copied from the activity title in onCreateView. An empty string means no contract is chosen,
	 * so no polling and no contract lookup happen.
	 */
	String contractId = "";
	/**
	 * The endpoint paths below are relative names handed to ApiClient.postWithLoading. The
	 * package-private ones are also read by the static helpers.
	 */
	private String memberCapUrl = "getMemberCap.do";
	String selectedContractListUrl = "getSelectedContractList.do";
	private String arbiCodeListUrl = "getArbiCodeList.do";
	String contractNamesUrl = "getContractNamesForOrder.do";
	private String insertOrderUrl = "InsertOrder.do";
	private String arbiContractUrl = "getArbiCode.do";
	/**
	 * Receives messages 0 and 1 from onCreateView. sendEmptyMessage only queues them; the
	 * handler's looper processes them later.
	 */
	Handler handler = new SimulateMessageHandler(this);

	/**
	 * The static helpers let same-package callbacks and tasks reach this fragment's state without
	 * needing an instance method.
	 */
	static void clearFirstLoad(StraddleOrderFragment fragment) {
		fragment.firstLoad = false;
	}

	/**
	 * 设置页面价格信息
	 * 
	 * @param view
	 */
	private void setPriceFromView(TextView view) {
		// Trims the label text, so a label reading " 3250 " puts "3250" into the price field.
		priceEdit.setText(view.getText().toString().trim());
	}

	static void setPriceFor(StraddleOrderFragment fragment, TextView view) {
		fragment.setPriceFromView(view);
	}

	/**
	 * 按套利类型获取可下单的合约名称
	 */
	static void requestContractNames(StraddleOrderFragment fragment,
			String arbiType) {
		// Posts orderSort 1 with the given arbiType. contractNamesRequest is reset first, so the
		// callback never starts from the previous reply's object.
		fragment.contractNamesRequest = new ContractNamesRequest();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("orderSort", "1");
		params.put("arbiType", arbiType);
		ApiClient.postWithLoading(fragment.activity, fragment.contractNamesUrl,
				params, new ContractNamesCallback(fragment));
	}

	/**
	 * 获取最新的可用资金，持仓信息
	 */
	final void requestMemberCap() {
		// The type parameter is activity.getActionText(), the same value sent as accType or type
		// in the other account requests.
		memberCapRequest = new AvailableFundsResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("deviceNumber", DceMobileApplication.deviceNumber);
		params.put("type", activity.getActionText());
		ApiClient.postWithLoading(activity, memberCapUrl, params,
				new AccountInfoCallback(this));
	}

	final void dismissPopups() {
		// Each popup is checked on its own, so the call is harmless when neither is open. Both
		// popups are created in onCreateView, so this must not run before it.
		if (contractPopup.isShowing())
			contractPopup.dismiss();
		if (varietyPopup.isShowing()) {
			varietyPopup.dismiss();
		}
	}

	/**
	 * 获取所选合约的信息
	 */
	static void requestSelectedContracts(StraddleOrderFragment fragment) {
		// Sends the current contractId as contractIds, so it reflects whatever contract id is set
		// when it is called.
		fragment.selectedContractRequest = new DepthListResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractIds", fragment.contractId);
		params.put("accType", fragment.activity.getActionText());
		ApiClient.postWithLoading(fragment.activity,
				fragment.selectedContractListUrl, params,
				new DepthListCallback(fragment));
	}

	/**
	 * 买入 卖出 开仓 平仓点击时间
	 */
	@Override
	public final void onCheckedChanged(RadioGroup group, int id) {
		// Only the buy/sell group reacts. Checking buy copies the buy label into the price field,
		// and any other id copies the sell label. The open/close group falls to the default case.
		switch (group.getId()) {
		default:
			break;
		case R.id.ordersMM:
			if (id == R.id.ordersBuy) {
				setPriceFromView(buyView);
			} else {
				setPriceFromView(sellView);
			}
			break;
		}
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		// Each quote label below acts as a shortcut that copies its displayed value into the price
		// field.
		case R.id.ordersLastPrice:
			setPriceFromView(lastPriceView);
			break;
		case R.id.ordersMJ:
			setPriceFromView(buyView);
			break;
		case R.id.ordersMJSale:
			setPriceFromView(sellView);
			break;
		case R.id.ordersDT:
			setPriceFromView(tickView);
			break;
		case R.id.ordersZt:
			setPriceFromView(statusView);
			break;
		case R.id.varietyBtLayout:
			// Any open popup is closed, the strategy list (type 1) is requested, and the popup is
			// shown at once, before the callback has filled the list.
			dismissPopups();
			varietyRequest = new ArbiCodeListRequest();
			RequestParams params4 = new RequestParams();
			params4.put("appId", DceMobileApplication.appId);
			params4.put("type", "1");
			ApiClient.postWithLoading(activity, arbiCodeListUrl, params4,
					new ArbiCodeListCallback(this));
			int[] location = new int[2];
			varietyButton.getLocationOnScreen(location);
			// The popup sits at the left screen edge, just below the button. For a button whose
			// top is at y=400 and whose height is 60, the popup top lands at y=460.
			varietyPopup.showAtLocation(varietyButton, Gravity.NO_GRAVITY, 0, location[1]
					+ varietyButton.getHeight());
			break;
		case R.id.contractBtLayout:
			dismissPopups();
			// A strategy counts as chosen only when the label is neither empty nor the prompt text
			// that onCreateView places there when no contract id exists.
			if ("".equals(varietyNameView.getText())
					|| resources
							.getString(R.string.please_first_choose_strategy)
							.equals(varietyNameView.getText())) {
				Toast
						.makeText(
								activity,
								resources
										.getString(R.string.please_first_choose_strategy),
								Toast.LENGTH_SHORT).show();
				return;
			}
			int contractPos[] = new int[2];
			contractButton.getLocationOnScreen(contractPos);
			// Unlike the strategy popup, this one is aligned with the button's own x position.
			contractPopup.showAtLocation(contractButton, Gravity.NO_GRAVITY,
					contractPos[0], contractPos[1] + contractButton.getHeight());
			break;
		case R.id.straddleOrderVarietyClose:
			dismissPopups();
			break;
		case R.id.straddleOrderContractClose:
			dismissPopups();
			break;
		case R.id.submit:
			// Without a selected contract list the order is not sent, and only a toast is shown.
			if (selectedContractList == null) {
				Toast.makeText(activity,
						resources.getString(R.string.please_choose_contract_id),
						Toast.LENGTH_SHORT).show();
				break;
			}
			boolean isReady = true;
			// Only enabled fields are checked, and price comes before quantity, so at most one
			// message is shown. A disabled field is sent with whatever text it holds, even an
			// empty string.
			if (priceEdit.isEnabled()
					&& "".equals(priceEdit.getText().toString().trim())) {
				isReady = false;
				toastMessage = resources.getString(R.string.price_no_empty);
			} else if (quantityEdit.isEnabled()
					&& "".equals(quantityEdit.getText().toString().trim())) {
				isReady = false;
				toastMessage = resources.getString(R.string.hand_count_no_empty);
			}
			if (isReady) {
				insertOrderRequest = new EmptyResponse();
				RequestParams params5 = new RequestParams();
				params5.put("appId", DceMobileApplication.appId);
				params5.put("deviceNumber", DceMobileApplication.deviceNumber);
				params5.put("contractId", contractId);
				// bsFlag is "1" only when the buy button is checked. It is "3" otherwise,
				// including when nothing is checked and the id is -1.
				params5
						.put(
								"bsFlag",
								buySellGroup.getCheckedRadioButtonId() != R.id.ordersBuy ? "3"
										: "1");
				// eoFlag is "1" only when ordersKC is checked, and "2" in every other case.
				params5
						.put(
								"eoFlag",
								openCloseGroup.getCheckedRadioButtonId() != R.id.ordersKC ? "2"
										: "1");
				// shFlag, orderType, orderAttr and orderSort are sent with the same fixed values
				// on every order.
				params5.put("shFlag", "1");
				params5.put("price", priceEdit.getText().toString().trim());
				params5.put("qty", quantityEdit.getText().toString().trim());
				params5.put("orderType", "0");
				params5.put("orderAttr", "0");
				params5.put("orderSort", "0");
				params5.put("type", activity.getActionText());
				// BalanceCallback is handed this fragment, so it handles the order reply.
				ApiClient.postWithLoading(activity, insertOrderUrl, params5,
						new BalanceCallback(this));
			} else {
				Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group,
			Bundle bundle) {
		// activity and resources must be set before anything below uses them, including
		// requestMemberCap and the prompt strings.
		activity = (StraddleOrderActivity) getActivity();
		resources = activity.getResources();
		// Locks the screen to portrait while this form is shown.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		contractId = activity.getTitleText();
		rootView = (FrameLayout) inflater.inflate(R.layout.straddle_order,
				null);
		// The message is only queued, so it is not handled inside this method.
		handler.sendEmptyMessage(0);
		overlayLayout = (LinearLayout) rootView.findViewById(R.id.overLayout);
		// Touches on the overlay go to onTouch, which closes any open popup.
		overlayLayout.setOnTouchListener(this);
		buySellGroup = (RadioGroup) rootView.findViewById(R.id.ordersMM);
		openCloseGroup = (RadioGroup) rootView.findViewById(R.id.orderKP);
		priceEdit = (EditText) rootView.findViewById(R.id.ordersJG);
		quantityEdit = (EditText) rootView.findViewById(R.id.ordersSS);
		exchangeView = (TextView) rootView.findViewById(R.id.ordersQY);
		availableFundsView = (TextView) rootView.findViewById(R.id.ordersKYZJ);
		positionView = (TextView) rootView.findViewById(R.id.ordersML);
		positionSaleView = (TextView) rootView.findViewById(R.id.MLSale);
		buyView = (TextView) rootView.findViewById(R.id.ordersMJ);
		buyView.setOnClickListener(this);
		sellView = (TextView) rootView.findViewById(R.id.ordersMJSale);
		sellView.setOnClickListener(this);
		tickView = (TextView) rootView.findViewById(R.id.ordersDT);
		tickView.setOnClickListener(this);
		statusView = (TextView) rootView.findViewById(R.id.ordersZt);
		statusView.setOnClickListener(this);
		lastPriceView = (TextView) rootView.findViewById(R.id.ordersLastPrice);
		lastPriceView.setOnClickListener(this);
		varietyButton = (LinearLayout) rootView
				.findViewById(R.id.varietyBtLayout);
		contractButton = (LinearLayout) rootView
				.findViewById(R.id.contractBtLayout);
		varietyNameView = (TextView) rootView.findViewById(R.id.curVarietyName);
		contractNameView = (TextView) rootView
				.findViewById(R.id.curContractName);
		submitButton = (Button) rootView.findViewById(R.id.submit);
		View varietyPopupView = LayoutInflater.from(activity).inflate(
				R.layout.straddle_order_variety_pop, null);
		// The popup is not focusable, so this fragment closes it through the overlay touch handler
		// and the close icons.
		varietyPopup = new PopupWindow(varietyPopupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		varietyListView = (ListView) varietyPopupView
				.findViewById(R.id.straddleVarietyLayout);
		varietyCloseButton = (ImageView) varietyPopupView
				.findViewById(R.id.straddleOrderVarietyClose);
		varietyCloseButton.setOnClickListener(this);
		View contractPopupView = LayoutInflater.from(activity).inflate(
				R.layout.straddle_order_contract_pop, null);
		contractPopup = new PopupWindow(contractPopupView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		contractListView = (ListView) contractPopupView
				.findViewById(R.id.contractLayout);
		contractCloseButton = (ImageView) contractPopupView
				.findViewById(R.id.straddleOrderContractClose);
		contractCloseButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		varietyButton.setOnClickListener(this);
		contractButton.setOnClickListener(this);
		buySellGroup.setOnCheckedChangeListener(this);
		openCloseGroup.setOnCheckedChangeListener(this);
		// The quantity defaults to one lot.
		quantityEdit.setText("1");
		contractNameView.setText(contractId);
		// Funds and positions are requested whether or not a contract id exists.
		requestMemberCap();
		// With a contract id, polling starts after 100 ms and repeats every refreshInterval ms,
		// and the contract's details are requested. Without one, both labels show the strategy
		// prompt, firstLoad is cleared and message 1 is posted.
		if (!"".equals(contractId)) {
			timer = new Timer();
			timerTask = new StraddleOrderRefreshTask(this);
			timer.schedule(timerTask, 100L,
					DceMobileApplication.refreshInterval);
			arbiContractRequest = new ArbiContractRequest();
			RequestParams params3 = new RequestParams();
			params3.put("appId", DceMobileApplication.appId);
			params3.put("arbiContractId", contractId);
			ApiClient.postWithLoading(activity, arbiContractUrl, params3,
					new QuoteInfoCallback(this));
		} else {
			varietyNameView.setText(resources
					.getString(R.string.please_first_choose_strategy));
			contractNameView.setText(resources
					.getString(R.string.please_first_choose_strategy));
			firstLoad = false;
			handler.sendEmptyMessage(1);
		}
		return rootView;
	}

	/**
	 * A cancelled Timer cannot be scheduled again, so it is dropped here and onResume creates a
	 * new one.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		dismissPopups();
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The null check prevents a second Timer when onCreateView has already started one, and an
		// empty contract id never starts polling.
		if (timer == null && !"".equals(contractId)) {
			timer = new Timer();
			timerTask = new StraddleOrderRefreshTask(this);
			timer.schedule(timerTask, 100L,
					DceMobileApplication.refreshInterval);
		}
	}

	/**
	 * This only delegates to the base class, so no form values are saved here.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		switch (view.getId()) {
		default:
			break;
		case R.id.overLayout:
			if (varietyPopup.isShowing() || contractPopup.isShowing()) {
				dismissPopups();
				return true;
			}
			break;
		}
		return false;
	}
}
