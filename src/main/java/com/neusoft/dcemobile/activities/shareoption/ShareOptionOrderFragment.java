/*
 * Builds and drives an order-entry screen for share options. onCreateView inflates the layout,
 * splits any held position's code into contract, call/put flag and strike, wires six popups and
 * the input fields, requests available funds and, when a contract id is known, starts a repeating
 * timer task and loads option parameters. Each view registered in onClick stores a choice in
 * shared fields (priceType, timeInForce, activity.subtitle, orderKey) and enables or disables the
 * price inputs. validateOrderInput checks those inputs against the matching OptionContract in
 * optionsByType, and submitOrder posts them. Every request hands its reply to a callback object
 * built with this fragment.
 */
package com.neusoft.dcemobile.activities.shareoption;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.OrderVarietyAdapter;
import com.neusoft.dcemobile.adapter.PairedItemListAdapter;
import com.neusoft.dcemobile.adapter.PairedStringAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AvailableFundsResponse;
import com.neusoft.dcemobile.api.response.ContractIdListResponse;
import com.neusoft.dcemobile.api.response.DepthListResponse;
import com.neusoft.dcemobile.api.response.EmptyResponse;
import com.neusoft.dcemobile.api.response.OptionChainResponse;
import com.neusoft.dcemobile.model.ContractItem;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.model.OptionContract;
import com.neusoft.dcemobile.model.TradeRecord;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both listener interfaces so one onClick switch on view ids serves every button,
 * option and close icon, while onTouch serves only the overlay layout.
 */
public final class ShareOptionOrderFragment extends HandlerFragment implements
		View.OnClickListener, View.OnTouchListener {

	/**
	 * 头部行情标签
	 */
	TextView equityText, availableFundsText, positionText, lastPriceText,
			positionSaleText, askPriceText, bidPriceText, limitDownText,
			limitUpText;

	/**
	 * 定时刷新行情使用的定时器
	 */
	private Timer refreshTimer;

	/**
	 * 定时刷新行情使用的任务
	 */
	private TimerTask refreshTask;

	/**
	 * 保存合约列表
	 */
	ArrayList contractItems, varietyList;
	ArrayList optionItems;

	/**
	 * 保存认沽认购期权和对应的合约列表
	 */
	HashMap optionsByType;

	/**
	 * 保存期权参数信息
	 */
	ContractItem optionChainInfo;

	/**
	 * 合约列表Layout
	 */
	ListView varietyListView, contractListView, strikePriceListView;

	/**
	 * 合约列表Adapter
	 */
	OrderVarietyAdapter quoteAdapter;
	/**
	 * Rebuilt over the call or put list of optionsByType whenever the call/put choice changes,
	 * then attached to strikePriceListView.
	 */
	PairedStringAdapter strikePriceAdapter;
	PairedItemListAdapter pairedAdapter;

	/**
	 * 产品，合约按钮
	 */
	private LinearLayout varietyButtonLayout, contractButtonLayout;

	/**
	 * 当前产品，合约标签
	 */
	TextView curVarietyNameText, curContractNameText;

	/**
	 * 限盈选项
	 */
	private TextView limitProfitsText;

	/**
	 * 有效期选项（普通、FOK、FAK）以及认购认沽选项标签
	 */
	private TextView ptdText, fokText, fakText, callText, putText;

	/**
	 * Taken from the host activity in onCreateView; every color, drawable and string lookup in
	 * this class goes through it, so none of those paths may run before onCreateView.
	 */
	Resources resources;

	/**
	 * Its text is the selected strike key, and both validateOrderInput and applyStrikePriceLimits
	 * compare it with OptionContract.getContractId(), not with a numeric price.
	 */
	TextView strikePriceText;
	private TextView cpTypeText, curPriceTypeText, curOrderTypeText;

	RelativeLayout progressBarLayout;

	/**
	 * 弹出合约popupwindow的关闭标签,产品下拉列表,合约代码下拉列表等
	 */
	private ImageView pffCloseIcon, varietyCloseIcon, contractCloseIcon,
			priceTypeCloseIcon, cpCloseIcon;
	/**
	 * Filled from CacheStore in applyContractSelection and read as a list of Variety objects to
	 * find a name by variety id.
	 */
	private ArrayList varietyItems;
	private ImageView strikePriceCloseIcon;

	/**
	 * 设置头部数据所使用的Handler
	 */
	Handler uiHandler = new RefreshHandler(this);

	/**
	 * 委托按钮
	 */
	private Button submitButton;

	/**
	 * 根节点
	 */
	private FrameLayout rootView;

	/**
	 * 产品PopupWindow和对应的layout
	 */
	private PopupWindow varietyPopup;
	private LinearLayout varietyPopupLayout;

	/**
	 * 合约代码PopupWindow和对应的layout
	 */
	private PopupWindow contractPopup;
	private LinearLayout contractPopupLayout;

	/**
	 * 委托PopupWindow和对应的layout
	 */
	private PopupWindow priceTypePopup;
	private LinearLayout priceTypePopupLayout;

	/**
	 * 有效期PopupWindow和对应的layout
	 */
	private PopupWindow pffPopup;
	private LinearLayout pffPopupLayout;

	/**
	 * 委托PopupWindow和按钮对应的layout
	 */
	private LinearLayout priceTypeButtonLayout;
	/**
	 * Its clickable flag is switched off by the stop and limit price types, which also force
	 * timeInForce to "0", and switched back on by enablePriceInput.
	 */
	private LinearLayout pffButtonLayout;

	/**
	 * 认购认沽PopupWindow
	 */
	private PopupWindow cpPopup;
	private LinearLayout cpPopupLayout;
	private LinearLayout cpButtonLayout;

	/**
	 * 执行价PopupWindow
	 */
	private PopupWindow strikePricePopup;
	private LinearLayout strikePricePopupLayout;
	private LinearLayout strikePriceButtonLayout;

	/**
	 * 用于捕获点击事件的布局
	 */
	private LinearLayout overlayLayout;

	/**
	 * 委托的具体选项
	 */
	private TextView marketPriceText, stopProfitText, limitPriceText,
			limitLossesText, stopLossText;

	/**
	 * 父Activity
	 */
	ShareOptionActivity activity;

	/**
	 * 买卖，开平类型
	 */
	RadioGroup buySellGroup, openCloseGroup;

	/**
	 * Whether priceInput and stopPriceInput are enabled decides both whether validateOrderInput
	 * checks them and whether submitOrder sends them.
	 */
	EditText priceInput, stopPriceInput, quantityInput;

	/**
	 * 等待对话框
	 */
	ProgressDialog progressDialog;

	/**
	 * 可用资金相应
	 */
	AvailableFundsResponse memberCapResponse;

	/**
	 * 选定产品的合约列表
	 */
	DepthListResponse selectedContractResponse;

	/**
	 * 产品合约列表
	 */
	ContractIdListResponse contractIdResponse;

	/**
	 * 期权参数信息
	 */
	OptionChainResponse optParamsResponse;

	/**
	 * 插入委托
	 */
	EmptyResponse insertOrderResponse;

	/**
	 * 合约key
	 */
	String orderKey = "";

	/**
	 * 选定的合约代码
	 */
	String contractId = "";

	/**
	 * 选定的产品
	 */
	String varietyCode = "";

	/**
	 * 委托类型，有效期类型
	 */
	String priceType = "0", timeInForce = "0";

	/**
	 * 当前是否需要刷新
	 */
	boolean needsRefresh = true;

	/**
	 * 可用资金Url
	 */
	private String memberCapUrl = "getMemberCap.do";

	/**
	 * 选定产品合约Url
	 */
	private String selectedContractsUrl = "getSelectedContractList.do";

	/**
	 * 产品合约Url
	 */
	private String contractIdListUrl = "getContractIdList.do";

	/**
	 * 代码对应param
	 */
	private String ftrContractUrl = "getFtrContract.do";

	/**
	 * 插入委托Url
	 */
	String insertOrderUrl = "InsertOrder.do";

	/**
	 * 期权参数Url
	 */
	String optParamsUrl = "getOptParamsList.do";

	/**
	 * 错误信息
	 */
	String errorMessage = "";

	/**
	 * 当前是否加载到有效的期权数据
	 */
	boolean hasContract = true;

	/**
	 * 标记当前没有有效的期权数据
	 * 
	 * @param fragment
	 */
	static void clearHasContract(ShareOptionOrderFragment fragment) {
		// Only lowers the flag. Apart from the field initializer, nothing in this class sets it
		// back to true.
		fragment.hasContract = false;
	}

	/**
	 * 重新获取期权参数
	 * 
	 * @param fragment
	 */
	static void refreshOptionParams(ShareOptionOrderFragment fragment) {
		// Same request as loadOptionParams, but the reply goes to a QuoteRequestCallback rather
		// than a QuoteCallback. The response object is replaced before the post so the callback
		// starts from an empty one.
		fragment.optParamsResponse = new OptionChainResponse();
		RequestParams optionParams = new RequestParams();

		optionParams.put("appId", DceMobileApplication.appId);
		optionParams.put("contractId", fragment.contractId);

		ApiClient.postWithLoading(fragment.activity, fragment.optParamsUrl,
				optionParams, new QuoteRequestCallback(fragment));
	}

	/**
	 * 提交委托
	 * 
	 * @param fragment
	 */
	static void submitOrder(ShareOptionOrderFragment fragment) {
		// Field values are read exactly as they stand at call time. No check is made here, so any
		// input check has to happen before this is called.
		fragment.insertOrderResponse = new EmptyResponse();

		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("deviceNumber", DceMobileApplication.deviceNumber);
		// Sends orderKey, the composite "contract-C/P-strike" key built in onClick, rather than
		// the bare contractId field.
		params.put("contractId", fragment.orderKey);
		// 买卖标志：买为1，卖为3
		params.put(
				"bsFlag",
				fragment.buySellGroup.getCheckedRadioButtonId() == com.neusoft.dcemobile.R.id.ordersBuy ? "1"
						: "3");
		// 开平标志：开仓为1，平仓为2
		params.put(
				"eoFlag",
				fragment.openCloseGroup.getCheckedRadioButtonId() == com.neusoft.dcemobile.R.id.ordersKC ? "1"
						: "2");
		// Sent as a fixed value on every order.
		params.put("shFlag", "1");
		// Price fields are sent only while their inputs are enabled. Market price, for example,
		// disables both inputs, so neither "price" nor "stopPrice" is sent, matching what
		// validateOrderInput skips.
		if (fragment.priceInput.isEnabled()) {
			params.put("price", fragment.priceInput.getText().toString()
					.trim());
		}
		if (fragment.stopPriceInput.isEnabled()) {
			params.put("stopPrice", fragment.stopPriceInput.getText()
					.toString().trim());
		}
		params.put("qty", fragment.quantityInput.getText().toString().trim());
		// Values set in onClick: limit "0", market "1", stop loss "2", stop profit "3", limit
		// losses "4", limit profits "5". orderAttr carries timeInForce: "0" normal, "1" FOK, "2"
		// FAK.
		params.put("orderType", fragment.priceType);
		params.put("orderAttr", fragment.timeInForce);
		params.put("orderSort", "0");
		// The same action text is used as "type"/"accType" in the other requests and as the
		// CacheStore key.
		params.put("type", fragment.activity.getActionText());

		ApiClient.postWithLoading(fragment.activity, fragment.insertOrderUrl,
				params, new AccountCheckCallback(fragment));
	}

	/**
	 * 根据当前认购认沽类型设置执行价列表
	 * 
	 * @param fragment
	 */
	static void refreshStrikePriceAdapter(ShareOptionOrderFragment fragment) {
		// Without a map nothing changes. A subtitle other than "C", and also a "C" subtitle whose
		// map lacks a "call" entry, both take the put branch when "put" exists.
		if (fragment.optionsByType != null) {
			if ("C".equals(fragment.activity.subtitle)
					&& fragment.optionsByType.containsKey("call")) {
				fragment.strikePriceAdapter = new PairedStringAdapter(
						fragment.activity,
						(List) fragment.optionsByType.get("call"),
						fragment.uiHandler);
			} else if (fragment.optionsByType.containsKey("put")) {
				fragment.strikePriceAdapter = new PairedStringAdapter(
						fragment.activity,
						(List) fragment.optionsByType.get("put"),
						fragment.uiHandler);
			}
			// Runs whenever the map exists, even if neither branch built a new adapter, in which
			// case the previous adapter is attached again.
			fragment.strikePriceListView
					.setAdapter(fragment.strikePriceAdapter);
		}
	}

	/**
	 * 根据执行价设置跌停，涨停价格
	 * 
	 * @param fragment
	 * @param strikePrice
	 */
	static void applyStrikePriceLimits(ShareOptionOrderFragment fragment,
			String strikePrice) {
		// The list is chosen only by the subtitle: "C" picks "call", anything else picks "put".
		String optionKey;
		if ("C".equals(fragment.activity.subtitle)) {
			optionKey = "call";
		} else {
			optionKey = "put";
		}
		if (fragment.optionsByType != null
				&& fragment.optionsByType.containsKey(optionKey)) {
			// Linear search for the first entry whose contract id equals strikePrice. For example,
			// strikePrice "100" against entries "95", "100" stops at index 1 and copies that
			// entry's fall and rise limits into the header labels. With no match, or no list, the
			// labels keep their old text.
			for (int i = 0; i < ((ArrayList) fragment.optionsByType
					.get(optionKey)).size(); i++) {
				if (strikePrice
						.equals(((OptionContract) ((ArrayList) fragment.optionsByType
								.get(optionKey)).get(i)).getContractId())) {
					OptionContract option = (OptionContract) ((ArrayList) fragment.optionsByType
							.get(optionKey)).get(i);
					fragment.limitDownText.setText(option.getFallLimit());
					fragment.limitUpText.setText(option.getRiseLimit());
					return;
				}
			}
			return;
		}
	}

	/**
	 * 获取指定合约列表
	 * 
	 * @param contractIds
	 */
	private void loadSelectedContracts(String contractIds) {
		// The response is reset before the early-return check, so even a skipped call drops the
		// previous depth data.
		selectedContractResponse = new DepthListResponse();

		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractIds", contractIds);
		params.put("accType", activity.getActionText());

		// The request is skipped only when both the contract id and the strike text are empty. If
		// either one is set, it is posted.
		if ("".equals(contractId)
				&& "".equals(strikePriceText.getText().toString())) {
			return;
		}

		// The reply goes to a PositionQueryCallback built with this fragment.
		ApiClient.postWithLoading(activity, selectedContractsUrl, params,
				new PositionQueryCallback(this));
	}

	/**
	 * 获取指定产品的合约列表
	 * 
	 * @param varietyId
	 */
	final void loadVarietyDetail(String varietyId) {
		// 产品合约字典对象
		contractIdResponse = new ContractIdListResponse();

		// contractIdResponse is replaced first so the ContractListCallback fills a fresh object.
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("varietyId", varietyId);
		params.put("type", "3");

		ApiClient.postWithLoading(activity, contractIdListUrl, params,
				new ContractListCallback(this));
	}

	/**
	 * 
	 * 价格类型按钮状态重置
	 */
	private void resetPriceTypeHighlights() {
		// Paints all six price-type options dark gray. Each price-type case in onClick calls this
		// and then paints exactly one option red.
		marketPriceText
				.setBackgroundColor(resources
						.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
		stopProfitText
				.setBackgroundColor(resources
						.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
		limitPriceText
				.setBackgroundColor(resources
						.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
		limitLossesText
				.setBackgroundColor(resources
						.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
		stopLossText
				.setBackgroundColor(resources
						.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
		limitProfitsText
				.setBackgroundColor(resources
						.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
	}

	/**
	 * 切换期权代码
	 * 
	 * @param compCode
	 */
	private void applyContractSelection(String compCode) {
		// Derives the variety code by dropping the last four characters of compCode. For example,
		// "ab1709" gives "ab". A code shorter than four characters makes substring throw.
		String varietyCodeTmp = "";

		varietyItems = CacheStore.getCached(activity.getActionText());

		// 设置产品代码
		varietyCode = compCode.substring(0, compCode.length() - 4);
		varietyCodeTmp = varietyCode;

		// 获取指定产品代码的合约列表
		loadVarietyDetail(varietyCode);

		// 从产品列表获取产品名称
		String varietyName = "";
		// Stops at the first Variety whose id equals the derived code. If none matches,
		// varietyName stays empty and the label is blanked.
		for (int i = 0; i < varietyItems.size(); i++) {
			if (((Variety) (varietyItems.get(i))).getVarietyId().equals(
					varietyCodeTmp)) {
				varietyName = ((Variety) (varietyItems.get(i)))
						.getName();
				break;
			}
		}

		// 设置当前产品名称
		curVarietyNameText.setText(varietyName);
	}

	/**
	 * 委托价格，止盈价格启用
	 */
	private void enablePriceInput() {
		// Puts the PFF button and both price inputs into their enabled look. The price-type cases
		// in onClick call this first and then disable what their type does not use, so each case
		// starts from the same state whatever was chosen before.
		pffButtonLayout.setClickable(true);
		pffButtonLayout.setBackgroundColor(resources
				.getColor(com.neusoft.dcemobile.R.color.white));
		priceInput.setEnabled(true);
		priceInput
				.setBackgroundDrawable(resources
						.getDrawable(com.neusoft.dcemobile.R.drawable.order_edit_enable_bg));
		stopPriceInput.setEnabled(true);
		stopPriceInput
				.setBackgroundDrawable(resources
						.getDrawable(com.neusoft.dcemobile.R.drawable.order_edit_enable_bg));
	}

	/**
	 * 关闭所有弹出层
	 */
	final void dismissPopups() {
		// Needs all six popups to have been created in onCreateView. Each one is dismissed only if
		// it is showing.
		if (varietyPopup.isShowing()) {
			varietyPopup.dismiss();
		}

		if (contractPopup.isShowing()) {
			contractPopup.dismiss();
		}

		if (priceTypePopup.isShowing()) {
			priceTypePopup.dismiss();
		}

		if (pffPopup.isShowing()) {
			pffPopup.dismiss();
		}

		if (cpPopup.isShowing()) {
			cpPopup.dismiss();
		}

		if (strikePricePopup.isShowing()) {
			strikePricePopup.dismiss();
		}
	}

	/**
	 * 获取可用资金
	 */
	final void loadMemberCap() {
		// Always posted from onCreateView, whether or not a contract is selected. The reply goes
		// to a StatusQueryCallback.
		memberCapResponse = new AvailableFundsResponse();

		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("deviceNumber", DceMobileApplication.deviceNumber);
		params.put("type", activity.getActionText());
		ApiClient.postWithLoading(activity, memberCapUrl, params,
				new StatusQueryCallback(this));
	}

	/**
	 * 获取指定合约列表
	 * 
	 * @param fragment
	 * @param contractIds
	 */
	static void requestSelectedContracts(ShareOptionOrderFragment fragment,
			String contractIds) {
		// Static entry point so code holding only a fragment reference can reach the private
		// loadSelectedContracts.
		fragment.loadSelectedContracts(contractIds);
	}

	/**
	 * 获取选定认沽认购类型的期权参数（主要是最高，最低委托手数）
	 */
	private void loadOptionParams() {
		// Same parameters as refreshOptionParams but handled by QuoteCallback. Also called each
		// time the strike popup opens, so the list is re-requested then.
		optParamsResponse = new OptionChainResponse();
		RequestParams optionParams = new RequestParams();

		optionParams.put("appId", DceMobileApplication.appId);
		optionParams.put("contractId", contractId);

		ApiClient.postWithLoading(activity, optParamsUrl, optionParams,
				new QuoteCallback(this));
	}

	/**
	 * 重置有效期和FAK,FOK高亮状态
	 */
	private void resetOrderTypeHighlights() {
		// Paints the three time-in-force options dark gray before a caller highlights the chosen
		// one.
		ptdText.setBackgroundColor(resources
				.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
		fokText.setBackgroundColor(resources
				.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
		fakText.setBackgroundColor(resources
				.getColor(com.neusoft.dcemobile.R.color.fs_order_drakgray));
	}

	/**
	 * 校验委托信息
	 */
	public final boolean validateOrderInput() {

		// Returns false at the first failed check and leaves the reason in errorMessage. The
		// checks run in this order: matching contract, price present, tick multiple, price within
		// limits, stop price present, quantity present, quantity within min/max.
		OptionContract optionContract = null;

		// 获取执行价
		String strikePrice = strikePriceText.getText().toString();

		// 判断是否认购
		if ("C".equals(activity.getSubtitle())) {
			// 如果选择了"认购"
			if (optionsByType != null && optionsByType.containsKey("call")
					&& optionsByType.get("call") != null) {
				// 遍历可用期权
				for (Object option : (ArrayList) optionsByType.get("call")) {
					// 如果找到匹配的期权
					if (strikePrice.equals(((OptionContract) option)
							.getContractId())) {
						// The first list entry whose contract id equals the strike text is taken.
						// A later duplicate is never reached.
						optionContract = (OptionContract) option;
						break;
					}
				}
			}
		} else {
			// 如果选择了"认沽"
			if (optionsByType != null && optionsByType.containsKey("put")
					&& optionsByType.get("put") != null) {
				// 遍历可用期权
				for (Object option : (ArrayList) optionsByType.get("put")) {
					// 如果找到匹配的期权
					if (strikePrice.equals(((OptionContract) option)
							.getContractId())) {
						optionContract = (OptionContract) option;
						break;
					}
				}
			}
		}

		// 没有匹配的期权，无法校验
		if (optionContract == null) {
			// Also reached when optionsByType is null or the chosen list is missing, since no
			// contract can then be found.
			errorMessage = resources
					.getString(com.neusoft.dcemobile.R.string.please_choose_contract_id);
			return false;
		}

		// 如果价格输入框可输入（限价下的那个价格输入框）
		if (priceInput.isEnabled()) {

			// 如果价格为空，提示错误信息，退出
			if ("".equals(priceInput.getText().toString().trim())
					|| ".".equals(priceInput.getText().toString().trim())) {

				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.price_no_empty);

				// 退出
				return false;
			}

			// Only "" and "." are rejected above. Any other text that is not a number makes
			// parseFloat throw. The float serves only the limit comparisons. The tick check
			// re-parses the text as BigDecimal so the remainder is exact: price 12.5 with tick 0.5
			// leaves 0 and passes, while 12.3 leaves 0.3 and is rejected.
			float price = Float.parseFloat(priceInput.getText().toString()
					.trim());

			// 判断最小变动
			if (new BigDecimal(priceInput.getText().toString().trim())
					.remainder(new BigDecimal(optionContract.getTick().trim()))
					.compareTo(BigDecimal.ZERO) != 0) {

				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.please_input_true_price);

				// 退出
				return false;
			}

			// 比较价格和跌停、涨停的大小关系
			if (Float.parseFloat(optionContract.getFallLimit()) > price) {
				// The bounds are inclusive. With fall limit 10.0 and rise limit 20.0, a price of
				// 10.0 or 20.0 passes, while 9.5 or 20.5 is rejected.
				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.price_higher_than_stop);

				// 退出
				return false;
			}

			if (Float.parseFloat(optionContract.getRiseLimit()) < price) {
				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.price_lower_than_rise);

				// 退出
				return false;
			}
		}

		// 如果止盈价格可用
		if (stopPriceInput.isEnabled()) {
			// 如果为空，提示错误信息，退出
			if ("".equals(stopPriceInput.getText().toString().trim())
					|| ".".equals(stopPriceInput.getText().toString().trim())) {

				// The stop price is checked only for being present, not against tick size or price
				// limits.
				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.zsyj_no_empty);

				// 退出
				return false;
			}
		}

		// 如果输入手数可输入
		if (quantityInput.isEnabled()) {
			// 手数为空，无法提交委托，提示错误信息并退出
			if ("".equals(quantityInput.getText().toString().trim())) {

				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.hand_count_no_empty);

				// 退出
				return false;
			}

			// min and max are inclusive. With minHand "1" and maxHand "100", 0 is rejected with
			// the message followed by "1", and 101 with the message followed by "100".
			int quantity = Integer.parseInt(quantityInput.getText().toString()
					.trim());

			// 如果委托手数小于最低委托
			if (quantity < Integer.parseInt(optionContract.getMinHand())) {
				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.input_hands_lower_than_lowest)
						+ optionContract.getMinHand();

				// 退出
				return false;
			}

			// 如果委托手数超过最高委托手数
			if (quantity > Integer.parseInt(optionContract.getMaxHand())) {
				errorMessage = resources
						.getString(com.neusoft.dcemobile.R.string.input_hands_higher_than_highest)
						+ optionContract.getMaxHand();

				// 退出
				return false;
			}
		}

		// 提示所有输入都是正确的
		return true;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		// Only delegates. All setup happens in onCreateView.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onClick(View v) {
		// Shared by the cases that position a popup. It receives the button's screen x and y, and
		// the popup is shown just below the button at y plus the button height.
		int[] location;
		switch (v.getId()) {
		case com.neusoft.dcemobile.R.id.orderPopContractClose:
			this.dismissPopups();
			break;
		case com.neusoft.dcemobile.R.id.orderC:
			// Switches to call. The first call strike is selected by default, or the strike is
			// cleared when there is no call list.
			this.cpTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.qo_kz_txt));
			this.activity.subtitle = "C";
			this.cpPopup.dismiss();
			if ((this.optionsByType == null)
					|| (!this.optionsByType.containsKey("call"))
					|| (((ArrayList) this.optionsByType.get("call")).size() <= 0)) {
				this.strikePriceText.setText("");
			} else {
				this.strikePriceAdapter = new PairedStringAdapter(this.activity,
						(List) this.optionsByType.get("call"),
						this.uiHandler);

				this.strikePriceText
						.setText(((OptionContract) ((ArrayList) this.optionsByType
								.get("call")).get(0)).getContractId());

				this.strikePriceListView.setAdapter(this.strikePriceAdapter);
			}

			// Builds the "contract-type-strike" key, the same three-part form onCreateView splits
			// on "-". For example, contract "X" with first strike "100" gives "X-C-100". An empty
			// strike gives "X-C-".
			this.orderKey = (this.contractId + "-" + this.activity.getSubtitle() + "-" + this.strikePriceText
					.getText());
			this.activity.setTitleText(this.orderKey);
			this.needsRefresh = true;
			loadSelectedContracts(this.orderKey);

			break;
		// Mirrors the call case for put, using the "put" list and subtitle "P".
		case com.neusoft.dcemobile.R.id.orderP:
			this.cpTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.qo_kd_txt));
			this.activity.subtitle = "P";
			this.cpPopup.dismiss();
			if ((this.optionsByType == null)
					|| (!this.optionsByType.containsKey("put"))
					|| (((ArrayList) this.optionsByType.get("put")).size() <= 0)) {
				this.strikePriceText.setText("");
			} else {
				this.strikePriceAdapter = new PairedStringAdapter(this.activity,
						(List) this.optionsByType.get("put"),
						this.uiHandler);

				this.strikePriceText
						.setText(((OptionContract) ((ArrayList) this.optionsByType
								.get("put")).get(0)).getContractId());

				this.strikePriceListView.setAdapter(this.strikePriceAdapter);
			}

			this.orderKey = (this.contractId + "-" + this.activity.getSubtitle() + "-" + this.strikePriceText
					.getText());
			this.activity.setTitleText(this.orderKey);
			this.needsRefresh = true;

			loadSelectedContracts(this.orderKey);
			break;
		case com.neusoft.dcemobile.R.id.orderPopCPClose:
			this.dismissPopups();
			break;
		// Each of the three time-in-force cases clears all highlights, marks its own option,
		// updates the label and stores "0", "1" or "2" in timeInForce.
		case com.neusoft.dcemobile.R.id.orderPTD:
			this.resetOrderTypeHighlights();
			this.ptdText
					.setBackgroundColor(this.resources
							.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curOrderTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.orders_or_bill));
			this.timeInForce = "0";
			this.pffPopup.dismiss();

			break;
		case com.neusoft.dcemobile.R.id.orderFOK:
			this.resetOrderTypeHighlights();
			this.fokText
					.setBackgroundColor(this.resources
							.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curOrderTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.orders_fok));
			this.timeInForce = "1";
			this.pffPopup.dismiss();

			break;
		case com.neusoft.dcemobile.R.id.orderFAK:
			this.resetOrderTypeHighlights();
			this.fakText
					.setBackgroundColor(this.resources
							.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curOrderTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.orders_fak));
			this.timeInForce = "2";
			this.pffPopup.dismiss();

			break;
		case com.neusoft.dcemobile.R.id.orderPopPffClose:
			this.dismissPopups();
			break;
		case com.neusoft.dcemobile.R.id.orderPopStrikePriceClose:
			this.dismissPopups();
			break;
		// Market price disables and clears both price inputs, so neither is validated or sent. The
		// PFF button stays clickable because enablePriceInput has just enabled it.
		case com.neusoft.dcemobile.R.id.orderMarketPrice:
			enablePriceInput();
			this.priceInput.setEnabled(false);
			this.priceInput
					.setBackgroundDrawable(this.resources
							.getDrawable(com.neusoft.dcemobile.R.drawable.order_edit_unenable_bg));
			this.priceInput.setText("");
			this.stopPriceInput.setEnabled(false);
			this.stopPriceInput.setText("");
			this.stopPriceInput
					.setBackgroundDrawable(this.resources
							.getDrawable(com.neusoft.dcemobile.R.drawable.order_edit_unenable_bg));
			resetPriceTypeHighlights();
			this.marketPriceText.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.priceTypePopup.dismiss();

			this.curPriceTypeText
					.setText(this.resources
							.getString(com.neusoft.dcemobile.R.string.orders_market_price));
			this.priceType = "1";

			break;
		// Stop profit keeps only the stop price input. It also locks the PFF button gray and
		// forces the normal time in force, because the button is then unclickable and can't change
		// it.
		case com.neusoft.dcemobile.R.id.ordersStopProfit:
			enablePriceInput();
			this.priceInput.setEnabled(false);
			this.priceInput.setText("");
			this.priceInput
					.setBackgroundDrawable(this.resources
							.getDrawable(com.neusoft.dcemobile.R.drawable.order_edit_unenable_bg));

			this.pffButtonLayout.setClickable(false);
			this.pffButtonLayout.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.gray));
			this.curOrderTypeText
					.setText(this.resources
							.getString(com.neusoft.dcemobile.R.string.orders_or_bill));
			this.timeInForce = "0";
			resetPriceTypeHighlights();
			this.stopProfitText.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curPriceTypeText
					.setText(com.neusoft.dcemobile.R.string.orders_stop_profit);
			this.priceType = "3";

			this.priceTypePopup.dismiss();

			break;
		// Limit price enables the order price and disables the stop price. It leaves the PFF
		// button usable and keeps whatever timeInForce was chosen before.
		case com.neusoft.dcemobile.R.id.ordersLimitPrice:
			enablePriceInput();
			resetPriceTypeHighlights();
			this.stopPriceInput.setEnabled(false);
			this.stopPriceInput.setText("");
			this.stopPriceInput
					.setBackgroundDrawable(this.resources
							.getDrawable(com.neusoft.dcemobile.R.drawable.order_edit_unenable_bg));
			this.limitPriceText
					.setBackgroundColor(this.resources
							.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curPriceTypeText
					.setText(this.resources
							.getString(com.neusoft.dcemobile.R.string.orders_limit_price));
			this.priceType = "0";
			this.priceTypePopup.dismiss();

			break;
		// Limit losses keeps both price inputs enabled but locks time in force to normal, like the
		// other stop and limit types.
		case com.neusoft.dcemobile.R.id.ordersLimitLosses:
			enablePriceInput();
			this.pffButtonLayout.setClickable(false);
			this.pffButtonLayout.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.gray));

			this.curOrderTypeText
					.setText(this.resources
							.getString(com.neusoft.dcemobile.R.string.orders_or_bill));
			this.timeInForce = "0";
			resetPriceTypeHighlights();
			this.limitLossesText.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curPriceTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.orders_limit_losses));
			this.priceType = "4";

			this.priceTypePopup.dismiss();

			break;
		// Stop loss, like stop profit, keeps only the stop price input and locks time in force to
		// normal.
		case com.neusoft.dcemobile.R.id.ordersStopLoss:
			enablePriceInput();
			this.priceInput.setEnabled(false);
			this.priceInput.setText("");
			this.priceInput
					.setBackgroundDrawable(this.resources
							.getDrawable(com.neusoft.dcemobile.R.drawable.order_edit_unenable_bg));

			this.pffButtonLayout.setClickable(false);
			this.pffButtonLayout.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.gray));
			this.curOrderTypeText
					.setText(this.resources
							.getString(com.neusoft.dcemobile.R.string.orders_or_bill));
			this.timeInForce = "0";
			resetPriceTypeHighlights();
			this.stopLossText.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curPriceTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.orders_stop_loss));
			this.priceType = "2";

			this.priceTypePopup.dismiss();

			break;
		// Limit profits keeps both price inputs enabled and locks time in force to normal.
		case com.neusoft.dcemobile.R.id.ordersLimitProfits:
			enablePriceInput();
			this.pffButtonLayout.setClickable(false);
			this.pffButtonLayout.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.gray));
			this.curOrderTypeText
					.setText(this.resources
							.getString(com.neusoft.dcemobile.R.string.orders_or_bill));
			this.timeInForce = "0";
			resetPriceTypeHighlights();
			this.limitProfitsText.setBackgroundColor(this.resources
					.getColor(com.neusoft.dcemobile.R.color.red_paint));
			this.curPriceTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.orders_limit_profits));
			this.priceType = "5";

			this.priceTypePopup.dismiss();

			break;
		case com.neusoft.dcemobile.R.id.orderPopSXZZXXClose:
			this.dismissPopups();

			break;
		case com.neusoft.dcemobile.R.id.orderPopVarietyClose:
			this.dismissPopups();
			break;
		// Re-reads the variety list from CacheStore each time the popup opens, then messages
		// uiHandler.
		case com.neusoft.dcemobile.R.id.varietyBtLayout:
			dismissPopups();
			location = new int[2];
			this.varietyButtonLayout.getLocationOnScreen(location);

			this.varietyPopup.showAtLocation(this.varietyButtonLayout, Gravity.NO_GRAVITY, 0,
					location[1] + this.varietyButtonLayout.getHeight());

			this.varietyList = CacheStore.getCached(activity.getActionText());

			this.uiHandler.sendEmptyMessage(6);
			break;
		// The contract popup opens only after a variety code has been set. Otherwise a short toast
		// asks for a variety.
		case com.neusoft.dcemobile.R.id.contractBtLayout:
			this.dismissPopups();

			if ("".equals(this.varietyCode)) {
				Toast.makeText(
						this.activity,
						this.resources
								.getString(com.neusoft.dcemobile.R.string.please_choose_vatiety),
						Toast.LENGTH_SHORT).show();
			} else {
				location = new int[2];
				this.contractButtonLayout.getLocationOnScreen(location);

				this.contractPopup.showAtLocation(this.varietyButtonLayout, Gravity.NO_GRAVITY,
						location[0], location[1]
								+ this.varietyButtonLayout.getHeight());
			}
			break;
		// The five quick-fill cases copy a header label into the price input. They do nothing when
		// the label still shows the "-" placeholder or when the input is disabled by the current
		// price type.
		case com.neusoft.dcemobile.R.id.ordersLastPrice:
			if (("-".equals(this.lastPriceText.getText()))
					|| (!this.priceInput.isEnabled())) {
				break;
			}
			this.priceInput.setText(this.lastPriceText.getText());
			break;
		case com.neusoft.dcemobile.R.id.ordersMJ:
			if (("-".equals(this.askPriceText.getText()))
					|| (!this.priceInput.isEnabled())) {
				break;
			}
			this.priceInput.setText(this.askPriceText.getText());
			break;
		case com.neusoft.dcemobile.R.id.ordersMJSale:
			if (("-".equals(this.bidPriceText.getText()))
					|| (!this.priceInput.isEnabled())) {
				break;
			}
			this.priceInput.setText(this.bidPriceText.getText());
			break;
		case com.neusoft.dcemobile.R.id.ordersDT:
			if (("-".equals(this.limitDownText.getText()))
					|| (!this.priceInput.isEnabled())) {
				break;
			}
			this.priceInput.setText(this.limitDownText.getText());
			break;
		case com.neusoft.dcemobile.R.id.ordersZt:
			if (("-".equals(this.limitUpText.getText()))
					|| (!this.priceInput.isEnabled())) {
				break;
			}
			this.priceInput.setText(this.limitUpText.getText());
			break;
		case com.neusoft.dcemobile.R.id.SXZZXXBtLayout:
			dismissPopups();

			location = new int[2];
			this.priceTypeButtonLayout.getLocationOnScreen(location);

			this.priceTypePopup.showAtLocation(this.priceTypeButtonLayout, Gravity.NO_GRAVITY,
					0, location[1] + this.priceTypeButtonLayout.getHeight());

			break;
		// While a stop or limit price type has set pffButtonLayout unclickable, taps on it do not
		// reach this case.
		case com.neusoft.dcemobile.R.id.PFFBtLayout:
			dismissPopups();

			location = new int[2];
			this.pffButtonLayout.getLocationOnScreen(location);

			this.pffPopup.showAtLocation(this.pffButtonLayout, Gravity.NO_GRAVITY, location[0],
					location[1] + this.pffButtonLayout.getHeight());

			break;
		case com.neusoft.dcemobile.R.id.CPBtLayout:
			dismissPopups();

			location = new int[2];
			this.cpButtonLayout.getLocationOnScreen(location);

			this.cpPopup.showAtLocation(this.cpButtonLayout, Gravity.NO_GRAVITY, location[0],
					location[1] + this.cpButtonLayout.getHeight());

			break;
		// Opens only once both a contract id and a call/put choice exist, and then requests the
		// option parameters again.
		case com.neusoft.dcemobile.R.id.strikePriceBtLayout:
			if ("".equals(this.contractId)) {
				Toast.makeText(
						this.activity,
						this.resources
								.getString(com.neusoft.dcemobile.R.string.please_choose_contract_id),
						Toast.LENGTH_SHORT).show();
			} else if ("".equals(this.activity.subtitle)) {
				Toast.makeText(
						this.activity,
						this.resources
								.getString(com.neusoft.dcemobile.R.string.please_choose_call_or_put),
						Toast.LENGTH_SHORT).show();
			} else {
				dismissPopups();

				location = new int[2];
				this.strikePriceButtonLayout.getLocationOnScreen(location);

				this.strikePricePopup.showAtLocation(
						this.strikePriceButtonLayout, Gravity.NO_GRAVITY, location[0],
						location[1] + this.strikePriceButtonLayout.getHeight());

				loadOptionParams();
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The host must be a ShareOptionActivity, otherwise the cast throws. The screen is locked
		// to portrait.
		activity = (ShareOptionActivity) getActivity();
		resources = activity.getResources();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rootView = (FrameLayout) inflater.inflate(
				com.neusoft.dcemobile.R.layout.share_option_order, null);
		// 获取当前产品代码信息
		TradeRecord contract = activity.getHoldInfo();

		// 如果选中的合约信息有效，设置当前产品，执行价和认购认沽
		if (contract != null) {
			// A held position's code such as "X-C-100" splits into contract "X", subtitle "C" and
			// strike "100". Any other field count leaves those activity fields as they were,
			// though the title is still set.
			this.activity.setTitleText(contract.getCode());
			String code = contract.getCode();
			// 获得执行价和期权类型
			String[] fields = code.split("-");
			if (fields != null && fields.length == 3) {
				// 设置期权代码
				this.activity.setContractNo(fields[0]);
				// 设置期权类型
				this.activity.subtitle = fields[1];
				// 设置执行价
				this.activity.strikePrice = fields[2];
			}
		}

		// 设置合约的Key
		this.orderKey = activity.getTitleText();
		// 设置合约代码
		this.contractId = this.activity.getContractNo();

		// This message is sent only when the network is reachable.
		if (ApiClient.isNetworkAvailable(this.activity)) {
			this.uiHandler.sendEmptyMessage(0);
		}

		// 设置买卖，开平类型
		this.buySellGroup = ((RadioGroup) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersMM));
		this.openCloseGroup = ((RadioGroup) rootView
				.findViewById(com.neusoft.dcemobile.R.id.orderKP));

		// 设置当前委托类型
		this.curPriceTypeText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.curOrderSXZZXX));
		this.curPriceTypeText.setText(this.resources
				.getString(com.neusoft.dcemobile.R.string.orders_limit_price));

		this.curOrderTypeText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.curOrderPFF));
		this.curOrderTypeText.setText(this.resources
				.getString(com.neusoft.dcemobile.R.string.orders_or_bill));

		// 设置执行价
		this.strikePriceText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.strikePrice));
		this.strikePriceText.setText(this.activity.getStrikePrice());

		// 设置认购，认沽
		this.cpTypeText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.CPType));
		// With a subtitle other than "C" or "P", the label keeps its layout text.
		if ("C".equals(this.activity.getSubtitle())) {
			this.cpTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.qo_kz_txt));
		} else if ("P".equals(this.activity.getSubtitle())) {
			this.cpTypeText.setText(this.resources
					.getString(com.neusoft.dcemobile.R.string.qo_kd_txt));
		}

		this.progressBarLayout = ((RelativeLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.progress_bar));

		// 产品下拉菜单Popup
		View view = LayoutInflater.from(this.activity).inflate(
				com.neusoft.dcemobile.R.layout.order_pop_variety, null);
		this.varietyPopupLayout = ((LinearLayout) view
				.findViewById(com.neusoft.dcemobile.R.id.popupOrderVariety));
		// -2 is WRAP_CONTENT for both sizes, and false makes the popup non-focusable. Outside taps
		// are therefore caught by the overlay's onTouch, not by the popup.
		this.varietyPopup = new PopupWindow(view, -2, -2, false);
		this.varietyListView = ((ListView) view
				.findViewById(com.neusoft.dcemobile.R.id.varietyLayout));
		this.varietyCloseIcon = ((ImageView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderPopVarietyClose));
		this.varietyCloseIcon.setOnClickListener(this);

		// 合约下拉popup
		view = LayoutInflater.from(this.activity).inflate(
				com.neusoft.dcemobile.R.layout.order_pop_contract, null);
		this.contractPopupLayout = ((LinearLayout) view
				.findViewById(com.neusoft.dcemobile.R.id.popupOrderContract));
		this.contractPopup = new PopupWindow(view, -2, -2, false);
		this.contractListView = ((ListView) view
				.findViewById(com.neusoft.dcemobile.R.id.contractLayout));
		this.contractCloseIcon = ((ImageView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderPopContractClose));
		this.contractCloseIcon.setOnClickListener(this);

		// 委托下拉Popup
		view = LayoutInflater.from(this.activity).inflate(
				com.neusoft.dcemobile.R.layout.order_pop_sxzzxx, null);
		this.priceTypePopupLayout = ((LinearLayout) view
				.findViewById(com.neusoft.dcemobile.R.id.popupOrderSXZZXX));
		this.priceTypePopup = new PopupWindow(view, -2, -2, false);
		this.priceTypeCloseIcon = ((ImageView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderPopSXZZXXClose));
		this.priceTypeCloseIcon.setOnClickListener(this);
		this.marketPriceText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderMarketPrice));
		this.stopProfitText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.ordersStopProfit));
		this.limitPriceText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.ordersLimitPrice));
		this.limitLossesText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.ordersLimitLosses));
		this.stopLossText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.ordersStopLoss));
		this.limitProfitsText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.ordersLimitProfits));
		this.marketPriceText.setOnClickListener(this);
		this.stopProfitText.setOnClickListener(this);
		this.limitPriceText.setOnClickListener(this);
		this.limitLossesText.setOnClickListener(this);
		this.stopLossText.setOnClickListener(this);
		this.limitProfitsText.setOnClickListener(this);

		// 有效期popup
		view = LayoutInflater.from(this.activity).inflate(
				com.neusoft.dcemobile.R.layout.order_pop_pff, null);
		this.pffPopupLayout = ((LinearLayout) view
				.findViewById(com.neusoft.dcemobile.R.id.popupOrderPFF));
		this.pffPopup = new PopupWindow(view, -2, -2, false);
		this.pffCloseIcon = ((ImageView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderPopPffClose));
		this.pffCloseIcon.setOnClickListener(this);
		this.ptdText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderPTD));
		this.fokText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderFOK));
		this.fakText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderFAK));
		this.ptdText.setOnClickListener(this);
		this.fokText.setOnClickListener(this);
		this.fakText.setOnClickListener(this);

		// 认购认沽popup
		view = LayoutInflater.from(this.activity).inflate(
				com.neusoft.dcemobile.R.layout.order_pop_cp, null);
		this.cpPopupLayout = ((LinearLayout) view
				.findViewById(com.neusoft.dcemobile.R.id.popupOrderCP));
		this.cpPopup = new PopupWindow(view, -2, -2, false);
		this.cpCloseIcon = ((ImageView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderPopCPClose));
		this.cpCloseIcon.setOnClickListener(this);
		this.callText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderC));
		this.putText = ((TextView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderP));
		this.callText.setOnClickListener(this);
		this.putText.setOnClickListener(this);

		// 执行价popup
		view = LayoutInflater.from(this.activity).inflate(
				com.neusoft.dcemobile.R.layout.order_pop_strike_price, null);
		this.strikePricePopupLayout = ((LinearLayout) view
				.findViewById(com.neusoft.dcemobile.R.id.popupOrderStrikePrice));
		// Its list gets an adapter later, from the call/put cases or refreshStrikePriceAdapter.
		this.strikePricePopup = new PopupWindow(view, -2, -2, false);
		this.strikePriceListView = ((ListView) view
				.findViewById(com.neusoft.dcemobile.R.id.strikePriceLayout));
		this.strikePriceCloseIcon = ((ImageView) view
				.findViewById(com.neusoft.dcemobile.R.id.orderPopStrikePriceClose));

		this.strikePriceCloseIcon.setOnClickListener(this);
		this.priceTypeButtonLayout = ((LinearLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.SXZZXXBtLayout));
		this.priceTypeButtonLayout.setOnClickListener(this);
		this.pffButtonLayout = ((LinearLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.PFFBtLayout));
		this.pffButtonLayout.setOnClickListener(this);
		this.cpButtonLayout = ((LinearLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.CPBtLayout));
		this.cpButtonLayout.setOnClickListener(this);
		this.strikePriceButtonLayout = ((LinearLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.strikePriceBtLayout));
		this.strikePriceButtonLayout.setOnClickListener(this);

		this.overlayLayout = ((LinearLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.overLayout));
		this.overlayLayout.setOnTouchListener(this);

		this.priceInput = ((EditText) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersJG));
		this.stopPriceInput = ((EditText) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersZSYJ));
		// Starts disabled to match the default limit-price type, whose label is set above and
		// whose priceType is "0".
		this.stopPriceInput.setEnabled(false);

		this.quantityInput = ((EditText) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersSS));
		this.curVarietyNameText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.curVarietyName));
		this.curContractNameText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.curContractName));
		this.curContractNameText.setText(this.contractId);

		// Read again so the position can prefill quantity, sell side and close. It is then cleared
		// at the end of this block, so a later creation without a position gets the default
		// quantity "1".
		contract = activity.getHoldInfo();
		if (contract != null) {
			this.quantityInput.setText(contract.getAmount());
			if (this.resources
					.getString(com.neusoft.dcemobile.R.string.orders_hedge)
					.equals(contract.getType())) {
			}
			if (this.resources
					.getString(com.neusoft.dcemobile.R.string.many).equals(
							contract.getName())) {
				this.buySellGroup
						.check(com.neusoft.dcemobile.R.id.orderSale);
			}
			this.curContractNameText.setText(contract.getCode());
			this.openCloseGroup
					.check(com.neusoft.dcemobile.R.id.ordersPC);
			activity.clearHoldInfo();
		} else {
			this.quantityInput.setText("1");
		}

		this.equityText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersQY));
		this.availableFundsText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersKYZJ));
		this.lastPriceText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersLastPrice));
		this.lastPriceText.setOnClickListener(this);
		this.positionText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersML));
		this.positionSaleText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.MLSale));
		this.askPriceText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersMJ));
		this.askPriceText.setOnClickListener(this);
		this.bidPriceText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersMJSale));
		this.bidPriceText.setOnClickListener(this);
		this.limitDownText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersDT));
		this.limitDownText.setOnClickListener(this);
		this.limitUpText = ((TextView) rootView
				.findViewById(com.neusoft.dcemobile.R.id.ordersZt));
		this.limitUpText.setOnClickListener(this);

		this.varietyButtonLayout = ((LinearLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.varietyBtLayout));
		this.contractButtonLayout = ((LinearLayout) rootView
				.findViewById(com.neusoft.dcemobile.R.id.contractBtLayout));

		this.submitButton = ((Button) rootView
				.findViewById(com.neusoft.dcemobile.R.id.submit));

		// Submission goes through OrderButtonClickListener, not through the onClick switch.
		this.submitButton
				.setOnClickListener(new OrderButtonClickListener(this));

		this.varietyButtonLayout.setOnClickListener(this);
		this.contractButtonLayout.setOnClickListener(this);

		//buying sell radio changing
		this.buySellGroup
				.setOnCheckedChangeListener(new PriceRadioListener(this));

		this.openCloseGroup
				.setOnCheckedChangeListener(new IdleRadioListener(this));

		loadMemberCap();

		// The refresh task first runs after 100 ms and then every refreshInterval on the Timer's
		// own thread, not on the UI thread. onDestroyView cancels it.
		if (!"".equals(this.contractId)) {
			// 定时器实例
			this.refreshTimer = new Timer();
			// 计时器任务
			this.refreshTask = new ContractRefreshTask(this);

			// 启动定时器
			this.refreshTimer.schedule(this.refreshTask, 100L,
					DceMobileApplication.refreshInterval);

			applyContractSelection(this.contractId);
			loadOptionParams();
		} else {
			// With no contract id there is no timer and no option-parameter request. hasContract
			// is lowered and the handler is messaged instead.
			this.hasContract = false;
			this.uiHandler.sendEmptyMessage(1);
		}

		// 设置父Activity的标题
		this.activity.onMessageReceived(resources
				.getString(com.neusoft.dcemobile.R.string.share_option_order));

		return rootView;
	}

	@Override
	public final void onDestroyView() {
		// Cancelling stops the repeating task once the view is gone. The null lets a later
		// onCreateView start a fresh Timer.
		if (this.refreshTimer != null) {
			this.refreshTimer.cancel();
			this.refreshTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Popups are closed on pause so none stays on screen while the fragment is not active.
		dismissPopups();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case com.neusoft.dcemobile.R.id.overLayout: {
			// A touch on the overlay is consumed only when some popup is open, and then it closes
			// them all. Otherwise false lets the touch reach the views below.
			if (this.varietyPopup.isShowing() || this.contractPopup.isShowing()
					|| this.priceTypePopup.isShowing()
					|| this.pffPopup.isShowing() || this.cpPopup.isShowing()
					|| this.strikePricePopup.isShowing()) {
				dismissPopups();
				return true;
			}
			break;
		}
		default:
			break;
		}
		return false;
	}
}
