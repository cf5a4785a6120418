/*
 * Receives the parameter reply for DealParameterFragment and writes it into that fragment's
 * fields. Success parses into the fragment's shared model, keeps only a reply whose variety
 * matches the fragment's varietyId, and then either fills the seventeen text views and shows the
 * scroll view, or shows a network error dialog. Failure shows the same dialog. Both paths do
 * nothing once the fragment is destroyed, while onFinish calls the activity's onBindViews in every
 * case.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.ContractDetail;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class DealParameterHandler extends JsonCallback {

    final DealParameterFragment fragment;

    DealParameterHandler(DealParameterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        // No dialog once the fragment is gone, since its activity may no longer be showing.
        if (!fragment.destroyed) {
            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
        }

    }

    @Override
    public final void onSuccess(JSONObject json) {
        if (!fragment.destroyed) {
            fragment.dealParameterModel.parseJson(json);
            // A reply for a variety other than the last one requested is dropped without any
            // message.
            if (fragment.varietyId.equals(fragment.dealParameterModel.getVarietyId())) {
                // Only error code "0" together with a non-empty contract id counts as valid; for
                // example, code "0" with an empty contract id still gets the error dialog.
                if ("0".equals(fragment.dealParameterModel.getErrCode()) && !TextUtils.isEmpty(fragment.dealParameterModel.getRule().getContractId())) {
                    ContractDetail rule = fragment.dealParameterModel.getRule();
                    fragment.paramText1.setText(rule.getContractId());
                    fragment.paramText2.setText(rule.getContractName());
                    fragment.paramText3.setText(rule.getUnderlying());
                    fragment.paramText4.setText(rule.getDeliveryMonth());
                    fragment.paramText5.setText(rule.getOpenPrice());
                    fragment.paramText6.setText(rule.getClosePrice());
                    fragment.paramText7.setText(rule.getHighPrice());
                    fragment.paramText8.setText(rule.getLowPrice());
                    fragment.paramText9.setText(rule.getSettlePrice());
                    fragment.paramText10.setText(rule.getPreSettlePrice());
                    fragment.paramText11.setText(rule.getVolume());
                    fragment.paramText12.setText(rule.getOpenInterest());
                    fragment.paramText13.setText(rule.getUpperLimit());
                    // Field 14 shows the getLowerLimit value and toasts that value on tap. Field
                    // 15 shows getMarginRate and toasts it on tap only when the getLowerLimit text
                    // is longer than three characters. Both listeners are replaced on every valid
                    // reply.
                    String upperLimit = rule.getLowerLimit();
                    fragment.paramText14.setOnClickListener(new ShortTextToastListener( fragment, upperLimit));
                    String lowerLimit = rule.getMarginRate();
                    fragment.paramText15.setOnClickListener(new ParameterToastListener( fragment, upperLimit, lowerLimit));
                    fragment.paramText14.setText(upperLimit);
                    fragment.paramText15.setText(lowerLimit);
                    fragment.paramText16.setText(rule.getTickSize());
                    fragment.paramText17.setText(rule.getMultiplier());
                    // Content becomes visible only on this path; failures and mismatched replies
                    // leave the visibility as it was.
                    fragment.contentScroll.setVisibility(View.VISIBLE);
                } else {
                    DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
                }
            }
        }
    }

    @Override
    public final void onFinish() {
        // Runs whether or not the fragment is destroyed, as nothing guards it.
        fragment.activity.onBindViews();
    }
}
