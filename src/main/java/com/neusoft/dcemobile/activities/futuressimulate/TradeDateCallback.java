/*
 * Handles the trade-date list requested in PositionRankingFragment.onCreateView and always follows
 * it with requestRanking, using selectedDate and contentCode. With errCode "0" and at least two
 * dates, the second date becomes selectedDate and is split into year, month and day. On failure,
 * yesterday's default date stays.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

/**
 * 查询交易日历返回结果
 *
 *
 */
final class TradeDateCallback extends JsonCallback {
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
    TradeDateCallback(final PositionRankingFragment frgmt) {
        this.fragment = frgmt;
    }

    /**
     * 请求结果返回错误
     */
    @Override
    public final void onFailure(final Throwable error, final String message) {
        fragment.requestRanking(fragment.selectedDate, fragment.contentCode);
    }

    /**
     * 请求结果返回成功时执行方法
     */
    @Override
    public final void onSuccess(final JSONObject json) {
        fragment.tradeDateResult.parseJson(json);
        if ("0".equals(fragment.tradeDateResult.getErrCode())) {
            fragment.tradeDates.addAll(fragment.tradeDateResult
                    .getTradeDates());
            // The size check needs two entries because index 1 is read. The substrings assume
            // eight-digit yyyyMMdd text, so month is 1 to 12 rather than Calendar's 0-based value.
            if ((fragment.tradeDates != null)
                    && (fragment.tradeDates.size() > 1)) {
                fragment.selectedDate = (String) fragment.tradeDates.get(1);
                fragment.year = Integer.parseInt(fragment.selectedDate
                        .substring(0, 4));
                fragment.month = Integer.parseInt(fragment.selectedDate
                        .substring(4, 6));
                fragment.day = Integer.parseInt(fragment.selectedDate
                        .substring(6, 8));
                fragment.dateEdit.setText(fragment.selectedDate);
            }
        }
        // 查询交易日历后再次查询数据
        fragment.requestRanking(fragment.selectedDate,
                fragment.contentCode);
    }
}
