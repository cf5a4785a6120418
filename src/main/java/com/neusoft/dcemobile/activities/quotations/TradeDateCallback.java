/*
 * Handles the trade-date request posted from FuturesTurnCashFragment.onCreateView. On success it
 * may replace the default year and month with the second trade date's values. After success or
 * failure alike, it loads the deal list through reloadDeals.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class TradeDateCallback
    extends JsonCallback
{
    final FuturesTurnCashFragment owner;

    TradeDateCallback(FuturesTurnCashFragment oneOwner)
    {
        super();

        owner = oneOwner;
    }

    @Override
    public final void onFailure(Throwable throwable, String msg)
    {
        // Even without trade dates, deals are still loaded, using the defaults built from the
        // calendar.
        int position = owner.activity.getMenuId();
        owner.reloadDeals(position);
    }

    @Override
    public final void onSuccess(JSONObject response)
    {
        owner.dealParser.parseJson(response);

        // Only the exact code "0" lets trade dates change the defaults; otherwise deals load with
        // the calendar values.
        if ("0".equals(owner.dealParser.getErrCode()))
        {
            owner.dealList.addAll(owner.dealParser.getTradeDates());
            // At least two entries are needed because index 1 is read.
            if (owner.dealList != null && owner.dealList.size() > 1)
            {
                // 取第二个数据。
                String nextMonth = (String) owner.dealList.get(1);

                // The entry must have at least six characters. The first four are parsed as the
                // year and the next two as the month, so the two-digit text, such as "07", goes
                // into both month fields while currentMonth becomes 7.
                String currentMonthStr = nextMonth.substring(4, 6);
                owner.currentMonth = Integer.parseInt(currentMonthStr);
                String currentYearStr = nextMonth.substring(0, 4);
                owner.currentYear = Integer.parseInt(currentYearStr);

                owner.yearEdit.setText(currentYearStr);
                owner.startMonthEdit.setText(currentMonthStr);
                owner.endMonthEdit.setText(currentMonthStr);

                // 组装成6位的年月份。
                owner.startMonthCode = nextMonth.substring(0, 6);
                // The start and end codes cover the same single month, so the first query spans
                // just that month.
                owner.endMonthCode = owner.startMonthCode;
            }
        }

        // reloadDeals uses the codes as they stand now, updated or not, together with the
        // activity's current menu index.
        int position = owner.activity.getMenuId();
        owner.reloadDeals(position);
    }
}
