/*
 * Forwards the calendar search panel's events to the host activity: closing the panel calls
 * onSaveState and opening it calls onRestoreState. The activity is read through the fragment's
 * field when each event fires.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

/**
 * 合约交易日历搜索区域动作
 *
 *
 */
final class CalendarPanelListener implements PanelListener {
    /**
     * 交易日历对象
     */
    private final CalendarFragment fragment;

    /**
     * 构造方法
     *
     * @param frgmt
     *            交易日历对象
     */
    CalendarPanelListener(final CalendarFragment frgmt) {
        fragment = frgmt;
    }

    @Override
    public void onPanelClosed() {
        fragment.activity.onSaveState();
    }

    @Override
    public void onPanelOpened(final Panel panel) {
        fragment.activity.onRestoreState();
    }

}
