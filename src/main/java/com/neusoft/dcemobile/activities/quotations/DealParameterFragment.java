/*
 * Shows the trading parameters of the selected variety in seventeen text fields. On view creation
 * it registers itself with the host activity as index listener and posts a request for the
 * activity's current menu index, and each index change posts another. Every request records
 * varietyId and sends it with the app id. DealParameterHandler later parses the reply into the
 * shared dealParameterModel, keeps it only if its variety matches varietyId, and fills the text
 * views.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.MarginRuleResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;

public final class DealParameterFragment extends HandlerFragment implements IndexListener {

    /**
     * Relative endpoint name handed to ApiClient.postWithLoading for every parameter request.
     */
    private static String parameterUrl = "getVarietyPara.do";
    BaseFragmentActivity activity;
    /**
     * One response object reused by every request, because the handler parses each reply into it;
     * it must exist before the first loadParameters call.
     */
    MarginRuleResponse dealParameterModel;
    /**
     * Set in onDestroy and read by DealParameterHandler, which then leaves the views alone when a
     * late reply arrives.
     */
    boolean destroyed;
    ScrollView contentScroll;
    TextView paramText1, paramText2, paramText3, paramText4, paramText5,
            paramText6, paramText7, paramText8, paramText9, paramText10,
            paramText11, paramText12, paramText13, paramText14, paramText15,
            paramText16, paramText17;
    /**
     * Variety of the latest request; a reply naming any other variety is ignored, so after quick
     * index changes only the newest answer fills the views.
     */
    String varietyId;
    private View rootView;

    /**
     * menuId indexes activity.items, whose entry must be a Variety; varietyId is stored before
     * posting so the handler can match the reply against it.
     */
    private void loadParameters(int menuId) {
        varietyId = ((Variety) activity.items.get(menuId)).getVarietyId();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", this.varietyId);

        ApiClient.postWithLoading(activity, parameterUrl, params,
                new DealParameterHandler(this));
    }

    @Override
    public final void onIndexChanged(int index) {
        // Called before each reload, the same way the other quotation fragments do before sending
        // a request.
        activity.onInitListeners();
        loadParameters(index);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseFragmentActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Inflated without a parent; the returned view is given to the fragment framework by
        // onCreateView.
        rootView = inflater.inflate(R.layout.quotation_deal_parameter, null);
        contentScroll = (ScrollView) rootView.findViewById(R.id.deal_parmeter_content);
        paramText1 = (TextView) rootView.findViewById(R.id.qdpc_txt1);
        paramText2 = (TextView) rootView.findViewById(R.id.qdpc_txt2);
        paramText3 = (TextView) rootView.findViewById(R.id.qdpc_txt3);
        paramText4 = (TextView) rootView.findViewById(R.id.qdpc_txt4);
        paramText5 = (TextView) rootView.findViewById(R.id.qdpc_txt5);
        paramText6 = (TextView) rootView.findViewById(R.id.qdpc_txt6);
        paramText7 = (TextView) rootView.findViewById(R.id.qdpc_txt7);
        paramText8 = (TextView) rootView.findViewById(R.id.qdpc_txt8);
        paramText9 = (TextView) rootView.findViewById(R.id.qdpc_txt9);
        paramText10 = (TextView) rootView.findViewById(R.id.qdpc_txt10);
        paramText11 = (TextView) rootView.findViewById(R.id.qdpc_txt11);
        paramText12 = (TextView) rootView.findViewById(R.id.qdpc_txt12);
        paramText13 = (TextView) rootView.findViewById(R.id.qdpc_txt13);
        paramText14 = (TextView) rootView.findViewById(R.id.qdpc_txt14);
        paramText15 = (TextView) rootView.findViewById(R.id.qdpc_txt15);
        paramText16 = (TextView) rootView.findViewById(R.id.qdpc_txt16);
        paramText17 = (TextView) rootView.findViewById(R.id.qdpc_txt17);
        // The listener is registered and the model created before the first load, because
        // DealParameterHandler parses into the model; the initial request uses the activity's
        // current menu index.
        activity.setIndexListener(this);
        dealParameterModel = new MarginRuleResponse();
        loadParameters(activity.getMenuId());
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

}
