/*
 * Shows an options quote board. It loads the contract list for the variety picked in the host
 * activity, then repeatedly loads the option chain for the chosen contract and side into its
 * tables. State lives in package-visible fields that the listener, handler and callback classes
 * read and write directly. onCreateView builds the views, the adapters and an unscheduled timer,
 * then requests the contract list. The first list response schedules RefreshTask, whose ticks post
 * message 1 to uiHandler, which calls loadOptionChain. onPause drops the timer and onResume
 * schedules a new one. Portrait shows the single main table for the current side, and landscape
 * swaps in the landscape layouts.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.adapter.OptionTableAdapter;
import com.neusoft.dcemobile.adapter.PairedArrayItemAdapter;
import com.neusoft.dcemobile.adapter.OptionQuoteTableAdapter;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.response.ContractIdListResponse;
import com.neusoft.dcemobile.market.OptionChain;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;
import com.neusoft.dcemobile.views.tablefixheaders.TwoTableFixHeaders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

public final class OptionQuoteFragment extends Fragment implements IndexListener
{
    /**
     * Endpoint paths posted through ApiClient: the option-chain list and the contract-id list.
     */
    private static String optContractListUrl = "getOptContractList.do";
    private static String contractIdListUrl = "getContractIdList.do";

    /**
     * The network callbacks check this flag and skip all view work while it is true.
     */
    boolean detached;
    public boolean autoRefreshEnabled;
    /**
     * Layout id from the host activity, passed to the main table adapter.
     */
    int columnMode;
    public String orderByName = "strikePrice";
    public String orderType = "0";
    /**
     * optionType and cpFlag change together, as "call" with "C" or "put" with "P". optionType
     * picks the chain key, and cpFlag is sent to the server.
     */
    public String optionType = "call";
    public String cpFlag = "C";
    /**
     * Passed to the order screen as priceChg.
     */
    public String priceChange;
    /**
     * Contract whose chain is loaded. It is set from the first contract of a list response or from
     * a popup pick, and cleared when the list is empty.
     */
    String contractId;

    BaseFragmentActivity activity;

    OptionChain optionChain;
    /**
     * Row lists handed to the adapters. The callbacks clear and refill these same objects and then
     * notify the adapters, rather than replacing the lists.
     */
    ArrayList tableRows;
    ArrayList callRows;
    ArrayList putRows;

    OptionQuoteTableAdapter tableAdapter;
    OptionTableAdapter callTableAdapter;
    OptionTableAdapter putTableAdapter;

    public int unselectedIndex = -1;
    /**
     * Built with the fragment, so it uses the looper of the thread that constructs the fragment.
     * Timer ticks and tab clicks post to it.
     */
    public Handler uiHandler = new FragmentHandler(this);

    OptionQuote quoteInfo;
    /**
     * -2 is also the value FragmentHandler restores after a quote is opened.
     */
    public int varietyIndex = -2;

    TableFixHeaders mainTable;
    TwoTableFixHeaders putTable;
    TwoTableFixHeaders callTable;

    /**
     * Created by startRefreshTimer but scheduled elsewhere, and null between onPause and onResume.
     */
    Timer refreshTimer;
    TimerTask refreshTask;

    ContractIdListResponse varietyData;
    ArrayList varietyList;
    PairedArrayItemAdapter varietyAdapter;
    ListView varietyListView;
    /**
     * Contract picker. It is closed on an overlay touch, on a pick and on a variety change.
     */
    PopupWindow varietyPopup;

    LinearLayout contractIdLayout;
    private LinearLayout contractEmptyLayout;
    TextView contractIdText;
    TextView contractPDateText;
    TextView contractLDateText;
    TextView priceText;

    private LinearLayout landscapeDateLayout;
    private LinearLayout portraitDateLayout;
    private LinearLayout landscapeCheckLayout;
    private LinearLayout portraitCheckLayout;
    private LinearLayout landscapeTableLayout;
    private View touchOverlay;
    private View rootView;
    private Button callTypeButton;
    private Button putTypeButton;

    /**
     * Limits the layout toast to the first non-empty load.
     */
    boolean hasShownData;
    /**
     * Column titles and widths from resources, shared by every table adapter.
     */
    String[] headerTitles;
    int[] headerWidths;

    /**
     * Requests the contract list for the variety at the activity's menu index, and
     * VarietyListCallback handles the response. With no varieties it only calls onBindViews and
     * sends nothing.
     */
    private void loadContractList()
    {
        int i = activity.getMenuId();
        if ((activity.items == null) || (activity.items.isEmpty()))
        {
            activity.onBindViews();
            return;
        }
        String varietyId = ((Variety)activity.items.get(i)).getVarietyId();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", varietyId);
        params.put("type", "3");
        ApiClient.postWithLoading(activity, contractIdListUrl, params, new VarietyListCallback(this));
    }

    /**
     * Styles the call button as selected and the put button as unselected. selectPutTab below is
     * the mirror image.
     */
    final void selectCallTab()
    {
        callTypeButton.setBackgroundDrawable(getResources().getDrawable(com.neusoft.dcemobile.R.drawable.kz_btn_bg));
        callTypeButton.setTextColor(getResources().getColor(com.neusoft.dcemobile.R.color.white));
        putTypeButton.setBackgroundDrawable(getResources().getDrawable(com.neusoft.dcemobile.R.drawable.kd_btn_bg));
        putTypeButton.setTextColor(getResources().getColor(com.neusoft.dcemobile.R.color.black));
    }

    final void selectPutTab()
    {
        putTypeButton.setBackgroundDrawable(getResources().getDrawable(com.neusoft.dcemobile.R.drawable.kz_btn_bg));
        putTypeButton.setTextColor(getResources().getColor(com.neusoft.dcemobile.R.color.white));
        callTypeButton.setBackgroundDrawable(getResources().getDrawable(com.neusoft.dcemobile.R.drawable.kd_btn_bg));
        callTypeButton.setTextColor(getResources().getColor(com.neusoft.dcemobile.R.color.black));
    }

    /**
     * Only creates the pair. A new task is made each time because a TimerTask can be scheduled
     * only once.
     */
    private void startRefreshTimer()
    {
        refreshTimer = new Timer();
        refreshTask = new RefreshTask(this);
    }

    /**
     * Opens ShareOptionActivity for quoteInfo, which must already be set, as message 3 does. The
     * variety comes from the activity's menu index, and toType is always "0".
     */
    protected final void startShareOptionActivity()
    {
        Intent intent = new Intent();
        int i = activity.getMenuId();
        intent.putExtra("strikePrice", quoteInfo.getContractId());
        intent.putExtra("varietyID", ((Variety)activity.items.get(i)).getVarietyId());
        intent.putExtra("varietyName", ((Variety)activity.items.get(i)).getName());
        intent.putExtra("contractName", quoteInfo.getContractName());
        intent.putExtra("contractNO", contractId);
        intent.putExtra("priceChg", priceChange);
        intent.putExtra("toType", "0");
        intent.putExtra("accType", activity.getActionText());
        intent.setClass(activity, ShareOptionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Called on a variety change. It closes the picker and reloads the contract list, whose
     * callback then resets contractId.
     */
    @Override
    public final void onIndexChanged(int index)
    {
        activity.onInitListeners();
        if (varietyPopup.isShowing())
        {
            varietyPopup.dismiss();
        }
        loadContractList();
    }

    public final String getContractId()
    {
        return contractId;
    }

    /**
     * Posts the chain request for contractId and cpFlag with the current sort field and order, and
     * OptionChainCallback receives the result.
     */
    public final void loadOptionChain()
    {
        RequestParams params = new RequestParams();
        params.put("contractId", contractId);
        params.put("cpFlag", cpFlag);
        params.put("appId", DceMobileApplication.appId);
        params.put("orderbyName", orderByName);
        params.put("orderType", orderType);
        // The current time in milliseconds, so each request carries a different value.
        params.put("sTime", String.valueOf(System.currentTimeMillis()));
        ApiClient.postWithLoading(activity, optContractListUrl, params, new OptionChainCallback(this));
    }

    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // 2 and 1 are Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT. Landscape
        // shows the landscape table, date and button layouts and hides the portrait ones.
        if (newConfig.orientation == 2)
        {
            activity.onBackPressedHook();
            landscapeTableLayout.setVisibility(View.VISIBLE);
            mainTable.setVisibility(View.GONE);
            landscapeDateLayout.setVisibility(View.VISIBLE);
            portraitDateLayout.setVisibility(View.GONE);
            landscapeCheckLayout.setVisibility(View.VISIBLE);
            portraitCheckLayout.setVisibility(View.GONE);
        }
        else if (newConfig.orientation == 1)
        {
            activity.onNetworkChanged();
            // Refills the main table from the last parsed chain for optionType without a new
            // request, so optionChain must hold that key.
            if (tableAdapter != null)
            {
                tableRows.clear();
                tableRows.addAll((Collection)optionChain.getChains().get(optionType));
                tableAdapter.notifyDataSetChanged();
            }
            // Restores the tab styling from cpFlag.
            if ("C".equals(cpFlag))
            {
                selectCallTab();
            }
            else
            {
                selectPutTab();
            }
            landscapeTableLayout.setVisibility(View.GONE);
            mainTable.setVisibility(View.VISIBLE);
            portraitCheckLayout.setVisibility(View.VISIBLE);
            landscapeCheckLayout.setVisibility(View.GONE);
            portraitDateLayout.setVisibility(View.VISIBLE);
            landscapeDateLayout.setVisibility(View.GONE);
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        activity = (BaseFragmentActivity)getActivity();
        // Lets the device sensor choose the screen orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        rootView = inflater.inflate(com.neusoft.dcemobile.R.layout.share_option_quotation, null);
        activity.onInitListeners();
        columnMode = activity.getLayoutId();
        contractEmptyLayout = (LinearLayout)rootView.findViewById(com.neusoft.dcemobile.R.id.contract_empty_lyout);
        optionChain = new OptionChain();
        tableRows = new ArrayList();
        callRows = new ArrayList();
        putRows = new ArrayList();
        varietyData = new ContractIdListResponse();
        varietyList = new ArrayList();
        View pop = LayoutInflater.from(activity).inflate(com.neusoft.dcemobile.R.layout.order_pop_variety, null);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and false leaves
        // the popup unfocusable.
        varietyPopup = new PopupWindow(pop, -2, -2, false);
        varietyListView = (ListView)pop.findViewById(com.neusoft.dcemobile.R.id.varietyLayout);
        headerTitles = activity.getResources().getStringArray(com.neusoft.dcemobile.R.array.so_head_txt);
        headerWidths = activity.getResources().getIntArray(com.neusoft.dcemobile.R.array.so_head_width);
        mainTable = (TableFixHeaders)rootView.findViewById(com.neusoft.dcemobile.R.id.table);
        putTable = (TwoTableFixHeaders)rootView.findViewById(com.neusoft.dcemobile.R.id.table1);
        callTable = (TwoTableFixHeaders)rootView.findViewById(com.neusoft.dcemobile.R.id.table2);
        tableRows = new ArrayList();
        activity.setIndexListener(this);
        contractIdText = (TextView)rootView.findViewById(com.neusoft.dcemobile.R.id.so_contract_id_txt);
        contractPDateText = (TextView)rootView.findViewById(com.neusoft.dcemobile.R.id.so_contract_date_p);
        contractLDateText = (TextView)rootView.findViewById(com.neusoft.dcemobile.R.id.so_contract_date_l);
        contractIdLayout = (LinearLayout)rootView.findViewById(com.neusoft.dcemobile.R.id.so_contract_id_lyout);
        contractIdLayout.setOnClickListener(new ContractIdClickListener(this));
        touchOverlay = rootView.findViewById(com.neusoft.dcemobile.R.id.so_view);
        touchOverlay.setOnTouchListener(new DismissPopupTouchListener(this));
        priceText = (TextView)rootView.findViewById(com.neusoft.dcemobile.R.id.so_price);
        landscapeDateLayout = (LinearLayout)rootView.findViewById(com.neusoft.dcemobile.R.id.so_date_lyout_l);
        portraitDateLayout = (LinearLayout)rootView.findViewById(com.neusoft.dcemobile.R.id.so_date_lyout_p);
        landscapeCheckLayout = (LinearLayout)rootView.findViewById(com.neusoft.dcemobile.R.id.so_check_btn_l);
        portraitCheckLayout = (LinearLayout)rootView.findViewById(com.neusoft.dcemobile.R.id.so_check_btn_p);
        landscapeTableLayout = (LinearLayout)rootView.findViewById(com.neusoft.dcemobile.R.id.table_lyout_l);
        callTypeButton = (Button)rootView.findViewById(com.neusoft.dcemobile.R.id.qo_kz_rbtn);
        callTypeButton.setOnClickListener(new CallTabClickListener(this));
        putTypeButton = (Button)rootView.findViewById(com.neusoft.dcemobile.R.id.qo_kd_rbtn);
        putTypeButton.setOnClickListener(new PutTabClickListener(this));
        // Adapters are created here over the empty lists, so OptionChainCallback always takes its
        // notify path. The call adapter goes on putTable and the put adapter on callTable, the
        // same pairing the callback uses.
        tableAdapter = new OptionQuoteTableAdapter(this, activity, headerTitles, tableRows, headerWidths, columnMode);
        mainTable.setAdapter(tableAdapter);
        callTableAdapter = new OptionTableAdapter("C", callTable, this, activity, headerTitles, callRows, headerWidths);
        putTable.setAdapter(callTableAdapter);
        putTableAdapter = new OptionTableAdapter("P", putTable, this, activity, headerTitles, putRows, headerWidths);
        callTable.setAdapter(putTableAdapter);
        // The timer is not scheduled yet. The first contract-list response starts it, so chain
        // loads wait until a contractId exists.
        startRefreshTimer();
        loadContractList();
        return rootView;
    }

    public final void onPause()
    {
        super.onPause();
        // Cancels the timer and nulls both fields, so onResume knows to build and schedule a new
        // pair.
        refreshTimer.cancel();
        refreshTimer.purge();
        refreshTimer = null;
        refreshTask = null;
    }

    public final void onResume()
    {
        super.onResume();
        // On the first resume after onCreateView the timer already exists, so nothing is scheduled
        // here and the list callback starts it.
        if (refreshTimer == null)
        {
            startRefreshTimer();
            refreshTimer.schedule(refreshTask, 100L, DceMobileApplication.refreshInterval);
        }
    }
}
