/*
 * Handles the trade-date list requested in CalendarFragment.onCreateView and then always calls
 * requestCalendar, so the calendar loads only after the date range is settled. On errCode "0" the
 * first trade date becomes the query start, and the last day of that date's month becomes the
 * query end. On failure, the defaults from onCreateView are kept.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class CalendarDateCallback extends JsonCallback {

    private final CalendarFragment fragment;

    /**
     * 构造方法
     * @param calendarFragment
     *            交易日历
     */
    CalendarDateCallback(final CalendarFragment  calendarFragment) {
        this.fragment = calendarFragment;
    }

    /**
     * 请求结果返回错误
     */
    @Override
    public final void onFailure(final Throwable error, final String message) {
        fragment.requestCalendar();
    }

    /**
     * 请求结果返回成功时执行方法
     */
    @Override
    public final void onSuccess(final JSONObject json) {
        fragment.tradeDateResult.parseJson(json);
        if ("0".equals(fragment.tradeDateResult.getErrCode())) {
            fragment.tradeDates.addAll(fragment.tradeDateResult.getTradeDates());
            if (fragment.tradeDates != null && !fragment.tradeDates.isEmpty()) {
                fragment.startDate = (String) fragment.tradeDates.get(0);

                // Day 1 is set before getActualMaximum forces the calendar to compute its fields,
                // so today's day of month cannot overflow into the next month. For example, month
                // digits "04" give MONTH 3 and a maxDate of 30.
                Calendar calendar = Calendar.getInstance();
                // 设置初始年份
                calendar.set(Calendar.YEAR,
                        Integer.parseInt(fragment.startDate.substring(0, 4)));
                // 设置初始月份
                calendar.set(Calendar.MONTH,
                        Integer.parseInt(fragment.startDate.substring(4, 6)) - 1);
                // 设置初始号数
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // 获取该年该月在日历表里最后一天
                int maxDate = calendar.getActualMaximum(Calendar.DATE);
                // 设置该年该月最后一天的值
                calendar.set(Calendar.DAY_OF_MONTH, maxDate);
                fragment.endDate = new SimpleDateFormat("yyyyMMdd")
                        .format(calendar.getTime());
                fragment.startDateEdit.setText(fragment.startDate);
                fragment.endDateEdit.setText(fragment.endDate);
            }
        }
        // 查询交易日历后再次查询数据
        fragment.requestCalendar();
    }

}
