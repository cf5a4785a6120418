/*
 * Shows a fixed-header table for the variety picked in the host activity's menu, with a slide-out
 * Panel holding a delivery-month field, an all/buy/sale radio group and a submit button. Every
 * load goes through requestVariety. It reads the variety id from activity.items at a menu position
 * and posts appId, varietyId, delivMonth and, when set, bsFlag, with a ChangeIntCallback bound to
 * this fragment. Loads start from onCreateView, from an accepted submit, and from onIndexChanged
 * when the activity's menu selection moves. The activity is linked in both directions: it receives
 * the panel, this fragment as result and index listener, and the month field through onFieldReady.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.DeliveryInfoResponse;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.List;

public final class ChangeIntFragment extends HandlerFragment implements
        View.OnClickListener, View.OnTouchListener, IndexListener, SimpleCallback {

    private View rootView;
    Panel panel;
    private RadioGroup typeGroup;
    private EditText searchEdit;
    TableFixHeaders tableView;
    /**
     * Column titles and widths for the table, read in onCreateView from the qcm_head string and
     * integer arrays.
     */
    String[] headTexts;
    int[] headWidths;
    List items;
    com.neusoft.dcemobile.adapter.MemberFtsTableAdapter adapter;
    DeliveryInfoResponse dataRequest;
    boolean ready;
    private Button submitButton;
    RadioButton allButton;
    RadioButton buyButton;
    RadioButton saleButton;
    private ImageView clearImage;
    String varietyId;
    BaseFragmentActivity activity;
    /**
     * Sent as delivMonth. It is null until a submit is accepted and becomes an empty string after
     * the clear icon is tapped.
     */
    private String deliveryMonth;
    Resources resources;
    boolean destroyed;

    private String apiPath = "getMemberFtsReqList.do";
    /**
     * Optional filter sent as bsFlag. The request leaves the key out while this is null.
     */
    String bsFlag = null;

    /**
     * Reloads whichever variety the activity's menu reports now, using the stored deliveryMonth
     * and bsFlag.
     */
    private void reload() {
        requestVariety(activity.getMenuId());
    }

    // Restores the default text colour of the all/buy/sale buttons.
    static void resetTypeButtonColors(ChangeIntFragment fragment) {
        fragment.allButton.setTextColor(fragment.resources
                .getColor(R.color.black));
        fragment.buyButton.setTextColor(fragment.resources
                .getColor(R.color.black));
        fragment.saleButton.setTextColor(fragment.resources
                .getColor(R.color.black));
    }

    /**
     * Static helper that takes the fragment explicitly and sets its ready flag to true.
     */
    static void markReady(ChangeIntFragment fragment) {
        fragment.ready = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.queMenChIntSubmit: {
            String month = searchEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(month)) {
                // Characters 2–3 are read as the month. A four-character entry ending in 05 gives
                // 5 and loads; one ending in 13 gives 13 and falls through to the toast, as do
                // entries shorter than four characters.
                if (month.length() >= 4) {
                    int integerMonth = Integer.parseInt(month.substring(2, 4));
                    if (integerMonth > 0 && integerMonth < 13) {
                        // The month is stored only after it passes, so a rejected entry leaves the
                        // previous deliveryMonth in force for later loads.
                        deliveryMonth = month;
                        activity.onInitListeners();
                        activity.onLoadFinished();
                        reload();
                        return;
                    }
                }
                ToastUtil.showMessageToast(
                        activity,
                        resources
                                .getString(R.string.please_input_true_search_month));
            } else {
                // An empty field reloads without changing deliveryMonth; only the clear icon
                // resets it to an empty string.
                activity.onInitListeners();
                activity.onLoadFinished();
                reload();
            }
            break;
        }
        case R.id.clear: {
            searchEdit.setText("");
            // Reset here so later loads, including those started by onIndexChanged, send an empty
            // delivMonth.
            deliveryMonth = "";
            break;
        }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        activity = (BaseFragmentActivity) getActivity();
        resources = activity.getResources();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.table, null);
        panel = (Panel) inflater.inflate(R.layout.quo_men_change_int_panel,
                null);
        activity.onPanelAttached(panel);
        panel.setOnPanelListener(new SearchPanelListener(this));
        headTexts = activity.getResources().getStringArray(
                R.array.qcm_head_txt);
        headWidths = activity.getResources().getIntArray(R.array.qcm_head_width);

        tableView = (TableFixHeaders) rootView.findViewById(R.id.table);

        typeGroup = (RadioGroup) panel.findViewById(R.id.type);
        allButton = (RadioButton) panel.findViewById(R.id.all);
        buyButton = (RadioButton) panel.findViewById(R.id.buy);
        saleButton = (RadioButton) panel.findViewById(R.id.sale);
        clearImage = (ImageView) panel.findViewById(R.id.clear);
        clearImage.setOnClickListener(this);

        searchEdit = (EditText) panel.findViewById(R.id.search_contract_edt);
        // TYPE_NULL keeps the soft keyboard closed; input instead goes through onTouch, which
        // hands the field to the activity with onFieldReady.
        searchEdit.setInputType(InputType.TYPE_NULL);
        searchEdit.setOnTouchListener(this);
        ((BaseFragmentActivity) getActivity()).setResultListener(this);

        activity.setIndexListener(this);
        submitButton = (Button) panel.findViewById(R.id.queMenChIntSubmit);
        submitButton.setOnClickListener(this);

        typeGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));

        // First load, for the menu position the activity reports; deliveryMonth is still null at
        // this point.
        reload();
        return rootView;
    }

    @Override
    public void onIndexChanged(int position) {
        DialogUtils.dismiss();
        requestVariety(position);
        activity.onInitListeners();
    }

    @Override
    public void onAction() {
        panel.toggle();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        activity.onLoadFinished();
        activity.onStartLoad();
        if (panel.isOpen()) {
            panel.close();
        }
    }

    private void requestVariety(int position) {
        // A fresh DeliveryInfoResponse is created for each request and kept in dataRequest before
        // the post goes out.
        dataRequest = new DeliveryInfoResponse();
        // List.get throws if position falls outside activity.items; callers pass the activity's
        // menu id or the index it reports.
        varietyId = ((Variety) activity.items.get(position))
                .getVarietyId();

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", varietyId);
        params.put("delivMonth", deliveryMonth);
        if (bsFlag != null) {
            params.put("bsFlag", bsFlag);
        }
        ApiClient.postWithLoading(activity, apiPath, params,
                new ChangeIntCallback(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
        case R.id.search_contract_edt: {
            activity.onFieldReady(searchEdit);
            break;
        }
        }
        // Returning false lets the touch continue to the EditText's own handling after the
        // activity has been given the field.
        return false;
    }
}
