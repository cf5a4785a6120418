/*
 * Shows a live table of contracts for the variety selected in the host activity. For account type
 * "0" it also shows a volume and turnover summary row. Index changes post to refreshHandler, which
 * calls loadContracts, and a RefreshTimerTask is also scheduled to repeat. The request callbacks
 * refill the shared contracts list and notify contractAdapter. The timer is started in
 * onCreateView, torn down in onPause and rebuilt in onResume, and the destroyed flag set in
 * onDestroy lets the list callback skip late responses.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.ContractListTableAdapter;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.QuoteResponse;
import com.neusoft.dcemobile.market.TotalTurnover;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description：合约实时行情
 */
public final class ContractListFragment extends HandlerFragment implements IndexListener {

    /**
     * Package-visible so ContractListRefreshHandler can post the totals request to this endpoint.
     */
    static String totalValueUrl = "getTotalValue.do";

    private static String contractListUrl = "getContractList.do";
    /**
     * Layout id read from the activity in onCreateView and passed to each ContractListTableAdapter
     * built here or in the list callback.
     */
    int accountIndex;

    BaseFragmentActivity activity;
    String[] headers;
    int[] columnWidths;
    /**
     * Row list shared with contractAdapter; the callback refreshes it in place with clear and
     * addAll so the adapter keeps seeing the same list.
     */
    ArrayList<String[]> contracts;
    private View rootView;
    TableFixHeaders table;
    ContractListTableAdapter contractAdapter;
    QuoteResponse contractParser;
    TotalTurnover totalValueParser;

    private Timer refreshTimer;
    private TimerTask refreshTask;
    private LinearLayout totalLayout, emptyLayout;
    TextView handSumText, amountText;

    /**
     * loaded turns true after the first non-empty result so the layout toast shows once; destroyed
     * is set in onDestroy and checked by the list callback before it touches views.
     */
    boolean loaded, destroyed;
    /**
     * Sort field and direction, sent with each list request as orderbyName and orderType.
     */
    public String orderByName = "contractId";
    public String orderType = "0";
    /**
     * Account type from the activity's action text; "0" shows the totals row and enables the
     * totals request.
     */
    String accountType;

    /**
     * Any index value leads to the same refresh: the handler does not inspect the message, and it
     * reloads the list for the activity's current menu id.
     */
    @Override
    public void onIndexChanged(int index) {
        activity.onInitListeners();
        refreshHandler.sendEmptyMessage(1);
    }

    /**
     * Posts the list request for the variety at the activity's current menu id. If the activity
     * has no varieties yet, it only calls onBindViews and sends nothing. The menu id is used
     * directly as an index into activity.items, so it must be within that list's size.
     */
    public void loadContracts() {
        RequestParams params = new RequestParams();
        int curMenuId = activity.getMenuId();
        if (activity.items == null || activity.items.isEmpty()) {
            activity.onBindViews();
            return;
        }
        String varietyId = ((Variety) activity.items.get(curMenuId)).getVarietyId();
        if (activity.items == null || activity.items.isEmpty()) {
            return;
        }
        params.put("varietyId", varietyId);
        // type is always "0" for this screen, and accType repeats the account type read from the
        // activity.
        params.put("type", "0");
        params.put("appId", DceMobileApplication.appId);
        params.put("orderbyName", orderByName);
        params.put("orderType", orderType);
        params.put("accType", activity.getActionText());
        ApiClient.postWithLoading(activity, contractListUrl, params, new RealtimeContractListCallback(this));

    }

    /**
     * Landscape and portrait each notify the activity through a different hook; afterwards the
     * existing adapter is set on the table again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.onBackPressedHook();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.onNetworkChanged();
        }
        if (contractAdapter != null) {
            table.setAdapter(contractAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BaseFragmentActivity) getActivity();
        // Sensor orientation lets the screen rotate, which produces the changes handled in
        // onConfigurationChanged.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // 找到根布局文件
        rootView = inflater.inflate(R.layout.table_jiben_contract_scan, null);
        //账户类别
        accountType = activity.getActionText();
        activity.onInitListeners();
        totalLayout = (LinearLayout) rootView.findViewById(R.id.cjl_lyout);
        handSumText = (TextView) rootView.findViewById(R.id.cjl_txt);
        amountText = (TextView) rootView.findViewById(R.id.cje_txt);
        // Only account type "0" shows the volume and turnover row, matching the handler, which
        // requests totals only for that type.
        if ("0".equals(accountType)) {
            totalLayout.setVisibility(View.VISIBLE);
        } else {
            totalLayout.setVisibility(View.GONE);
        }
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.contract_empty_lyout);
        headers = activity.getResources().getStringArray(
                R.array.qcs_head_txt);
        columnWidths = activity.getResources().getIntArray(
                R.array.qcs_head_width1);
        table = (TableFixHeaders) rootView.findViewById(R.id.table);

        contracts = new ArrayList<>();
        // Registering as index listener routes later menu changes to onIndexChanged.
        activity.setIndexListener(this);
        initRefreshTimer();
        accountIndex = activity.getLayoutId();
        totalValueParser = new TotalTurnover();
        contractParser = new QuoteResponse();
        contracts = new ArrayList<>();
        // The adapter starts on an empty list, and RealtimeContractListCallback later copies
        // results into this same list.
        contractAdapter = new ContractListTableAdapter(this, activity, headers, contracts,
                columnWidths, accountIndex);
        table.setAdapter(contractAdapter);
        // The first run comes after 100 ms, then it repeats every refreshInterval milliseconds.
        refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
        return rootView;
    }

    /**
     * Creates a fresh Timer and task each time. A cancelled java.util.Timer cannot be scheduled
     * again, so onResume must rebuild both.
     */
    private void initRefreshTimer() {
        refreshTimer = new Timer();
        refreshTask = new RefreshTimerTask(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops further runs, and nulling both fields is what tells onResume to rebuild
        // them.
        refreshTimer.cancel();
        refreshTimer.purge();
        refreshTimer = null;
        refreshTask = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreateView the timer already exists and is left alone, so
        // the task is not scheduled twice.
        if (refreshTimer == null) {
            initRefreshTimer();
            refreshTimer.schedule(refreshTask, 100, DceMobileApplication.refreshInterval);
        }
    }

    /**
     * Built together with the fragment. Because it is a Handler created without a Looper argument,
     * it binds to the constructing thread's looper.
     */
    Handler refreshHandler = new ContractListRefreshHandler(this);
}
