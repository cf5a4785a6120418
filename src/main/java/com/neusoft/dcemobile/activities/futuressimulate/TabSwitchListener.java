/*
 * Click router, chosen by view id, for the simulation screen's bottom tabs and the items of its
 * more popup; unknown ids do nothing. Tab branches clear the tab colours with resetTabColors, then
 * paint the tapped tab red. Branches that change the page first assign a new fragment to
 * activity.contentFragment and only then send message 1 to activity.handler, so whatever handles
 * that message sees the new fragment. Popup items close the popups before the swap.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.shareoption.OptionExecFragment;
import com.neusoft.dcemobile.views.DialogUtils;

final class TabSwitchListener implements android.view.View.OnClickListener {
    private TabSwitchListener(FuturesSimulateActivity activity) {
        this.activity = activity;
    }

    TabSwitchListener(FuturesSimulateActivity activity, byte byte0) {
        this(activity);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.fsHome:
            {
                // Home highlights its own tab without resetting the others, opens HomeMenuActivity
                // and does not finish this activity.
                activity.homeText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.tab_menu_home_red));
                activity.homeText.setTextColor(activity.resources.getColor(R.color.red_paint));
                Intent intent = new Intent();
                intent.setClass(activity, HomeMenuActivity.class);
                intent.setFlags(0x4000000);
                activity.startActivity(intent);
                return;
            }
            case R.id.fsQuotation:
            {
                // Tapping the tab that already shows quotes does nothing. With a null or empty
                // title, the activity closes instead of showing quotes.
                if ((activity.contentFragment instanceof FuturesQuotesFragment))
                    return;
                else if (activity.title == null || "".equals(activity.title)) {
                    activity.finish();
                    return;
                } else {
                    activity.resetTabColors();
                    activity.quotationText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.share_opton_tab_menu_t_k_red));
                    activity.quotationText.setTextColor(activity.resources.getColor(R.color.red_paint));
                    // Once selected, the quotation tab's label changes to the trend string.
                    activity.quotationText.setText(activity.resources.getString(R.string.trend));
                    activity.contentFragment = new FuturesQuotesFragment();
                    // The title pull-down and the nav button are visible on the quotes page and
                    // hidden on the order page.
                    activity.titlePullDownBtn.setVisibility(View.VISIBLE);
                    activity.titleNavButton.setVisibility(View.VISIBLE);
                    activity.handler.sendEmptyMessage(1);
                    return;
                }
            }
            case R.id.fsOrder:
            {
                // Tapping the order tab again keeps the current fragment and its state.
                if ((activity.contentFragment instanceof FuturesOrderFragment))
                    return;
                activity.resetTabColors();
                activity.orderText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.tab_menu_order_red));
                activity.orderText.setTextColor(activity.resources.getColor(R.color.red_paint));
                activity.contentFragment = new FuturesOrderFragment();
                activity.titlePullDownBtn.setVisibility(View.INVISIBLE);
                activity.titleNavButton.setVisibility(View.INVISIBLE);
                activity.handler.sendEmptyMessage(1);
                return;
            }
            // More opens no fragment; it only shows the popup above the bottom bar.
            case R.id.fsMore:
            {
                activity.resetTabColors();
                activity.moreText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.tab_menu_more_red));
                activity.moreText.setTextColor(activity.resources.getColor(R.color.red_paint));
                // The vertical offset is the screen height minus the bar height minus 170 dp in
                // pixels. For height 1920, bar 100 and density 2, that gives 1920 - 100 - 340 =
                // 1480. x is width / 13 * 12 with integer division, so a width of 1080 gives 83 *
                // 12 = 996.
                int h = (int) (activity.getWindowManager().getDefaultDisplay().getHeight()
                        - activity.bottomBar.getHeight() - 170F * activity.density);
                activity.moreWindow.showAtLocation(activity.morePopLayout,
                        Gravity.NO_GRAVITY, activity.bottomBar.getWidth() / 13 * 12, h);
                return;
            }
            case R.id.guaDan:
            {
                activity.contentFragment = new OrdersFragment();
                activity.dismissPopups();
                activity.handler.sendEmptyMessage(1);
                return;
            }
            case R.id.fund:
            {
                activity.contentFragment = new FundFragment();
                activity.dismissPopups();
                activity.handler.sendEmptyMessage(1);
                return;
            }
            case R.id.out:
            {
                activity.dismissPopups();
                // The confirm action receives this listener and reaches the activity through its
                // activity field.
                DialogUtils.showConfirmDialog(activity, new HomeNavigationListener(this));
                return;
            }

            case R.id.chiCang: {
                activity.contentFragment = new PositionFragment();
                // Only the positions fragment is given the activity's handler before it is shown.
                activity.contentFragment.setHandler(activity.handler);
                activity.dismissPopups();
                activity.handler.sendEmptyMessage(1);
                return;
            }

            case R.id.chengJiao: {
                activity.contentFragment = new DealListFragment();
                activity.dismissPopups();
                activity.handler.sendEmptyMessage(1);
                return;
            }

            case R.id.exercise: {
                activity.contentFragment = new OptionExecFragment();
                activity.dismissPopups();
                activity.handler.sendEmptyMessage(1);
                break;
            }
        }
    }

    final FuturesSimulateActivity activity;
}
