/*
 * Handles the ranking reply requested by PositionRankingFragment.requestRanking and loads its
 * items into the fragment's fixed-header table. The first successful reply creates a
 * FuturesTableAdapter over the returned list, using the three header rows and the column widths.
 * Later replies refill that same list and notify the adapter. Failures, codes other than "0" and
 * empty results show the error dialog over the panel, and all UI work is skipped once destroyed is
 * set.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.FuturesTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

/**
 * 成交持仓排名返回结果
 *
 *
 */
final class PositionRankingCallback extends JsonCallback {
    /**
     * 成交持仓排名
     */
    private final PositionRankingFragment fragment;

    /**
     * 构造方法
     *
     * @param frgmt
     *            成交持仓排名
     */
    PositionRankingCallback(final PositionRankingFragment frgmt) {
        this.fragment = frgmt;
    }

    /**
     * 请求结果返回错误
     */
    @Override
    public final void onFailure(final Throwable error, final String message) {
        if (!fragment.destroyed) {
            DialogUtils.showMessage(
                    fragment.activity.getResources().getString(
                            R.string.network_error_msg), fragment.getActivity(), fragment.panel);
        }
    }

    /**
     * 请求结果返回成功时执行方法
     */
    @Override
    public final void onSuccess(final JSONObject json) {
        if (!fragment.destroyed) {
            fragment.rankingResult.parseJson(json);
            if ("0".equals(fragment.rankingResult.getErrCode())) {
                // rankingAdapter is null only until the first successful reply, so the table is
                // bound once and later queries reuse the list the adapter holds.
                if (fragment.rankingAdapter == null) {
                    fragment.rankingItems = fragment.rankingResult.getItems();
                    if (fragment.rankingItems.isEmpty())
                        DialogUtils.showMessage(
                                fragment.activity.getResources().getString(
                                        R.string.network_error_msg), fragment.activity, fragment.panel);
                    fragment.rankingAdapter = new FuturesTableAdapter(fragment,
                            fragment.activity, fragment.headTxt1,
                            fragment.headTxt2, fragment.headTxt3,
                            fragment.rankingItems, fragment.headWidths);
                    fragment.table.setAdapter(fragment.rankingAdapter);
                } else {
                    fragment.rankingItems.clear();
                    fragment.rankingItems.addAll(fragment.rankingResult.getItems());
                    if (fragment.rankingItems.isEmpty())
                        DialogUtils.showMessage(
                                fragment.activity.getResources().getString(
                                        R.string.network_error_msg), fragment.activity, fragment.panel);
                    else
                        if (fragment.panel.isOpen())
                            fragment.panel.close();
                    fragment.rankingAdapter.notifyDataSetChanged();
                }
                // The first reply with rows shows the layout toast and sets loadingDismissed, so
                // later replies skip the toast whether or not they have rows.
                if (!fragment.rankingItems.isEmpty()&& !fragment.loadingDismissed){
                    ToastUtil.showLayoutToast(fragment.activity);//加载信息提示框弹出和消失的方法
                    fragment.loadingDismissed = true;
                }
            } else {
                DialogUtils.showMessage(
                        fragment.activity.getResources().getString(
                                R.string.network_error_msg), fragment.activity, fragment.panel);
            }
        }
    }

    @Override
    public final void onFinish() {
        // Runs after both success and failure, without checking destroyed.
        fragment.activity.onBindViews();
    }
}
