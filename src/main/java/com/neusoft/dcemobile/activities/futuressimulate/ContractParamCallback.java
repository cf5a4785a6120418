/*
 * Handles the reply to the contract-parameter request posted by ContractParamFragment.onCreateView
 * and copies the parsed QuotaInfo values into the fragment's 27 text views. A reply is accepted
 * only when errCode is "0" and the quota has a non-empty fall limit; then every field is filled
 * and the content scroll view is made visible. A failed request, any other errCode or a blank fall
 * limit shows the network error dialog instead. None of this runs once the fragment has set
 * destroyed.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

/**
 * 合约交易参数返回结果
 *
 *
 */
final class ContractParamCallback extends JsonCallback {

    /**
     * 合约交易参数
     */
    private final ContractParamFragment fragment;

    /**
     * 构造方法
     *
     * @param contractParamFragment
     *            合约交易参数
     */
    ContractParamCallback(final ContractParamFragment contractParamFragment) {
        this.fragment = contractParamFragment;
    }

    /**
     * 请求结果返回错误
     */
    @Override
    public final void onFailure(final Throwable error, final String message) {
        // Here the dialog gets only the activity and no panel, because this fragment has no search
        // panel.
        if (!fragment.destroyed) {
            DialogUtils.showMessage(
                    fragment.activity.getResources().getString(
                            R.string.network_error_msg), fragment.getActivity());
        }
    }

    /**
     * 请求结果返回成功时执行方法
     */
    @Override
    public final void onSuccess(final JSONObject obj) {
        if (!fragment.destroyed) {
            fragment.contractParamResult.parseJson(obj);
            if ("0".equals(fragment.contractParamResult.getErrCode())) {
                // contractParam is replaced only when errCode is "0". Until the first such reply,
                // it keeps the null it starts with.
                fragment.contractParam = fragment.contractParamResult
                        .getQuota();
                // An empty fall limit is treated as no data for the contract. No other getter is
                // checked before its value is shown.
                if (!TextUtils.isEmpty(fragment.contractParam.getFallLimit())) {
                    // 合约代码
                    fragment.paramText1
                            .setText(fragment.activity.title);
                    // 保证金率
                    fragment.paramText2.setText(fragment.contractParam
                            .getSpecBuyRate());
                    // 保证金
                    fragment.paramText3.setText(fragment.contractParam
                            .getSpecBuy());

                    // 涨跌停板率
                    fragment.paramText4.setText(fragment.contractParam
                            .getRiseLimitRate());

                    // 涨停板
                    fragment.paramText5.setText(fragment.contractParam
                            .getRiseLimit());

                    // 跌停板
                    fragment.paramText6.setText(fragment.contractParam
                            .getFallLimit());

                    // 代理限仓
                    fragment.paramText7.setText(fragment.contractParam
                            .getAgentTotBuyPosiQuota());
                    // 自营限仓
                    fragment.paramText8.setText(fragment.contractParam
                            .getSelfTotBuyPosiQuota());

                    // 单客户限仓
                    fragment.paramText9.setText(fragment.contractParam
                            .getClientBuyPosiQuota());

                    // 第一阶段日期
                    fragment.paramText10.setText(fragment.contractParam
                            .getFirstDate());
                    // 第一阶段收取比例
                    fragment.paramText11.setText(fragment.contractParam
                            .getFirstRate());
                    // 第六阶段日期
                    fragment.paramText12.setText(fragment.contractParam
                            .getSixthDate());
                    // 第六阶段收取比例
                    fragment.paramText13.setText(fragment.contractParam
                            .getSixthRate());
                    // 第十一阶段日期
                    fragment.paramText14.setText(fragment.contractParam
                            .getEleventhDate());
                    // 第十一阶段收取比例
                    fragment.paramText15.setText(fragment.contractParam
                            .getEleventhRate());
                    // 第十六阶段日期
                    fragment.paramText16.setText(fragment.contractParam
                            .getSixteenthDate());
                    // 第十六阶段收取比例
                    fragment.paramText17.setText(fragment.contractParam
                            .getSixteenthRate());

                    // 交割期保证金比例
                    fragment.paramText18.setText(fragment.contractParam
                            .getFirstDate());
                    // 交割期间涨停板
                    fragment.paramText19.setText(fragment.contractParam
                            .getDeliveryRiseLimit());

                    // paramText20, which the fragment declares as the first-stage date, shows
                    // getFirstDate just as paramText10 does.
                    fragment.paramText20.setText(fragment.contractParam
                            .getFirstDate());

                    // 第一阶段段限仓
                    fragment.paramText21.setText(fragment.contractParam
                            .getFirstAgentQuota());

                    // paramText22 and paramText23 follow paramText21 with the first stage's self
                    // and client limits, in that order.
                    fragment.paramText22.setText(fragment.contractParam
                            .getFirstSelfQuota());

                    fragment.paramText23.setText(fragment.contractParam
                            .getFirstClientQuota());

                    // paramText24 to paramText27 repeat the same pattern for the tenth stage: one
                    // date followed by the agent, self and client limits.
                    fragment.paramText24.setText(fragment.contractParam
                            .getTenthDate());

                    // 第十阶段限仓
                    fragment.paramText25.setText(fragment.contractParam
                            .getTenthAgentQuota());

                    fragment.paramText26.setText(fragment.contractParam
                            .getTenthSelfQuota());

                    fragment.paramText27.setText(fragment.contractParam
                            .getTenthClientQuota());

                    // The scroll view is made visible only on this branch, after every field has
                    // been filled.
                    fragment.contentScroll.setVisibility(View.VISIBLE);
                } else {
                    // A success code whose quota has no fall limit is reported with the same
                    // network error text as a failed request.
                    DialogUtils.showMessage(
                            fragment.activity.getResources().getString(
                                    R.string.network_error_msg), fragment.getActivity());
                }
            } else {
                DialogUtils.showMessage(
                        fragment.activity.getResources().getString(
                                R.string.network_error_msg), fragment.getActivity());
            }
        }
    }

    @Override
    public final void onFinish() {
        // Runs after both success and failure and does not check destroyed.
        fragment.activity.onBindViews();
    }

}
