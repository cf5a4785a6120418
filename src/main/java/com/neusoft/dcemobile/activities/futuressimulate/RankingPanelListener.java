/*
 * Forwards the ranking search panel's events to the host activity: closing calls onSaveState and
 * opening calls onRestoreState. The activity is read through the fragment's field when each event
 * fires.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

/**
 * 搜索区域动作监听
 *
 *
 */
final class RankingPanelListener implements PanelListener {
    /**
     * 成交持仓排名对象
     */
    private final PositionRankingFragment fragment;

    /**
     * 构造方法
     *
     * @param frgmt
     *            成交持仓排名对象
     */
    RankingPanelListener(final PositionRankingFragment frgmt) {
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
