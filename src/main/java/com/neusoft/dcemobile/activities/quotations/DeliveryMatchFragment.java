/*
 * Shows delivery match records for the selected variety and a delivery month in a fixed-header
 * table. Nothing is requested until a month has been accepted. The panel opens on creation, the
 * month field takes no keyboard input and reports touches to the activity, and the search button
 * validates the text before storing it in deliveryMonth and loading. Index changes reload with the
 * stored month, or reopen the panel while none is stored. Replies go to a QuotationListCallback
 * built with this fragment.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.adapter.DeliveryMatchAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.MatchResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

/**
 * 配对日表
 */
public final class DeliveryMatchFragment extends HandlerFragment implements View.OnClickListener, View.OnTouchListener, IndexListener, SimpleCallback {

    private static String matchUrl = "getDeliveryMatchList.do";
    private View rootView;
    TableFixHeaders matchTable;
    DeliveryMatchAdapter matchAdapter;
    ArrayList matchRows;
    BaseFragmentActivity activity;
    String varietyId;
    MatchResponse matchModel;
    String[] headerTexts;
    int[] headerWidths;
    boolean dataLoaded;
    boolean destroyed;
    private EditText monthEdit;
    /**
     * Empty until the first accepted search; while it is empty, index changes send no request.
     */
    private String deliveryMonth;
    private Button searchButton;
    Panel panel;

    /**
     * Sends the stored month as delivMonth along with the app id and the variety taken from
     * activity.items at menuId.
     */
    private void loadMatches(int menuId) {
        varietyId = ((Variety) activity.items.get(menuId)).getVarietyId();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", this.varietyId);
        params.put("delivMonth", deliveryMonth);
        ApiClient.postWithLoading(activity, matchUrl, params, new QuotationListCallback(this));
    }

    @Override
    public final void onAction() {
        panel.toggle();
    }

    @Override
    public final void onIndexChanged(int index) {
        DialogUtils.dismiss();
        // With no month yet, the panel is opened if it is closed so a month can be chosen, and no
        // request is sent.
        if (TextUtils.isEmpty(deliveryMonth)) {
            if (!this.panel.isOpen()) {
                this.panel.toggle();
                return;
            }
            return;
        }
        activity.onInitListeners();
        loadMatches(index);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.qdpd_search_btn:
                String month = monthEdit.getText().toString();
                int menuId = activity.getMenuId();
                // Accepted text has at least four characters, and characters 2–3 form a number
                // from 1 to 12. For example, "2413" is rejected because 13 is too large, while
                // "2405" passes with 5; anything after the fourth character is not checked.
                if (TextUtils.isEmpty(month)) {
                    ToastUtil.showMessageToast(activity, activity.getResources().getString(R.string.search_month_empty_msg));
                } else if (month.length() < 4 || (Integer.parseInt(month.substring(2, 4)) <= 0 || Integer.parseInt(month.substring(2, 4)) >= 13)) {
                    ToastUtil.showMessageToast(activity, activity.getResources().getString(R.string.search_month_error_msg));
                } else {
                    // Only accepted input updates deliveryMonth, so a rejected entry keeps the
                    // previous month for later index changes.
                    activity.onInitListeners();
                    activity.onLoadFinished();
                    deliveryMonth = month;
                    loadMatches(menuId);
                }
            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = (BaseFragmentActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.table, null);
        panel = (Panel) inflater.inflate(R.layout.quotation_delivery_pair_daily_panel, null);
        headerTexts = activity.getResources().getStringArray(R.array.qdpa_head_txt);
        headerWidths = activity.getResources().getIntArray(R.array.qdpa_head_width);
        activity.onPanelAttached(this.panel);
        matchTable = (TableFixHeaders) rootView.findViewById(R.id.table);
        matchRows = new ArrayList();
        matchModel = new MatchResponse();
        searchButton = (Button) panel.findViewById(R.id.qdpd_search_btn);
        searchButton.setOnClickListener(this);
        monthEdit = (EditText) panel.findViewById(R.id.search_month_edt);
        monthEdit.setOnTouchListener(this);
        // TYPE_NULL keeps the soft keyboard from opening; input is driven through the activity
        // from onTouch.
        monthEdit.setInputType(InputType.TYPE_NULL);
        panel.setOnPanelListener(new ContractPanelListener(this));
        // Opened at creation because no month exists yet. The host is then cast to
        // QuotationsActivity for setResultListener, so this fragment expects that activity.
        if (!panel.isOpen()) {
            panel.toggle();
        }
        ((QuotationsActivity) getActivity()).setResultListener((SimpleCallback) this);
        activity.setIndexListener(this);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // destroyed is set so pending replies can be ignored, the activity's load calls are made,
        // and the panel is closed if still open.
        destroyed = true;
        activity.onStartLoad();
        activity.onLoadFinished();
        if (panel.isOpen()) {
            panel.toggle();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.search_month_edt:
                activity.onFieldReady(monthEdit);
                break;
            default:
                break;
        }
        // Returning false leaves the touch to the EditText's own handling after onFieldReady has
        // been called.
        return false;
    }
}
