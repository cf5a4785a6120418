/*
 * Turns swipes and long presses on the flipper into page changes and chart touch modes. A
 * qualifying fling moves the flipper one page, wrapping at either end, then rewires data loading
 * for the page now shown. The K-line page clears its history and loads the first page, while the
 * time-line page restarts the two realtime polling timers. The page index is stored in the
 * fragment's static viewMode, which onLongPress, onResume and onCreateView read. A long press
 * toggles touch mode 3 on the current chart and disables flipping while it is on.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.content.pm.ActivityInfo;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.views.KView;
import com.neusoft.dcemobile.views.MViewFlipper;
import com.neusoft.dcemobile.views.TimeView;

import java.util.Timer;

final class ContractGestureListener implements GestureDetector.OnGestureListener
{
    final ContractQuotesFragment owner;

    ContractGestureListener(ContractQuotesFragment contractQuotesFragment)
    {
        super();
        owner = contractQuotesFragment;
    }

    @Override
    public final boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        float distanceX = Math.abs(e2.getX() - e1.getX());
        // A fling counts only when flipping is enabled, the K-line is not in touch mode 2 and its
        // display mode is 0. It also needs the finger to move more than half the view width, or
        // horizontal speed above 2000 px/s. On a 1080 px wide view the distance threshold is 540.
        if ((MViewFlipper.isFlipEnabled() && distanceX > (float) (owner.getView().getWidth() / 2) && KView.touchMode != 2 && owner.kView.getDisplayMode() == 0) || (MViewFlipper.isFlipEnabled()
            && Math.abs(velocityX) > 2000F
            && KView.touchMode != 2
            && owner.kView.getDisplayMode() == 0))
        {
            if (ApiClient.isNetworkAvailable(owner.activity))
            {
                // Shows the loading dialog before the new page starts its requests; skipped when
                // offline.
                owner.h.sendEmptyMessage(0);
            }
            // A negative velocityX is a leftward swipe, which goes to the next page; from the last
            // page it wraps to page 0. A rightward swipe from page 0 wraps to the last page.
            if (velocityX < 0.0F)
            {
                owner.viewFlipper.setInAnimation(owner.slideInRight);
                owner.viewFlipper.setOutAnimation(owner.slideOutLeft);
                if (owner.viewFlipper.getDisplayedChild() < owner.viewFlipper.getChildCount() - 1)
                {
                    owner.viewFlipper.showNext();
                }
                else
                {
                    owner.viewFlipper.setDisplayedChild(0);
                }
            }
            else
            {
                owner.viewFlipper.setInAnimation(owner.slideInLeft);
                owner.viewFlipper.setOutAnimation(owner.slideOutRight);
                if (owner.viewFlipper.getDisplayedChild() > 0)
                {
                    owner.viewFlipper.showPrevious();
                }
                else
                {
                    owner.viewFlipper.setDisplayedChild(owner.viewFlipper.getChildCount() - 1);
                }
            }
            if (owner.viewFlipper.getDisplayedChild() == 1)
            {
                owner.activity.titleTxt.setText(owner.r.getString(R.string.k_line) + owner.contractId);
                // Resetting paging state makes loadConsolidation request the newest page without
                // an end date. The callback will prepend it, and message 3 will place the window
                // at the end.
                owner.trendHistory.clear();
                owner.isHasMore = true;
                owner.firstLoad = true;
                MViewFlipper.setFlipEnabled(true);
                owner.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                // Only realtime polling stops here; the K-line poll is started by
                // ConsolidationCallback once a page request succeeds.
                owner.cancelTimers(true, false);
                owner.loadConsolidation();
            }
            else if (owner.viewFlipper.getDisplayedChild() == 0)
            {
                owner.activity.titleTxt.setText(owner.r.getString(R.string.time_line) + owner.contractId);
                MViewFlipper.setFlipEnabled(true);
                owner.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The old timers were cancelled and nulled, and cancelled Timers cannot be reused,
                // so new ones are created with the gesture variants of the tasks.
                owner.cancelTimers(false, true);
                owner.quotesTimer = new Timer();
                owner.contractTimer = new Timer();
                owner.quotesTask = new GestureQuotesTask(this);
                owner.contractTask = new GestureContractTask(this);
                owner.quotesTimer.schedule(owner.quotesTask, 100, DceMobileApplication.refreshInterval);
                owner.contractTimer.schedule(owner.contractTask, 100, DceMobileApplication.refreshInterval);
            }
            // Must run after the flip, so later lifecycle callbacks restart the polling that
            // matches the page shown.
            ContractQuotesFragment.viewMode = owner.viewFlipper.getDisplayedChild();
        }
        // Returns true even when the fling did not qualify.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e)
    {
        // On the K-line page a long press toggles touch mode between 0 and 3, and a K-line in mode
        // 2 is left unchanged. Flipping is disabled when mode 3 turns on and re-enabled when it
        // turns off.
        if (ContractQuotesFragment.viewMode == 1)
        {
            if (KView.touchMode == 3 || KView.touchMode == 2)
            {
                if (KView.touchMode == 3)
                {
                    KView.touchMode = 0;
                    MViewFlipper.setFlipEnabled(true);
                }
            }
            else
            {
                KView.touchMode = 3;
                MViewFlipper.setFlipEnabled(false);
            }
            owner.kView.invalidate();
        }
        else
        {
            // On the time-line page any mode other than 3 becomes 3, and 3 returns to 0.
            if (TimeView.touchMode != 3)
            {
                TimeView.touchMode = 3;
                MViewFlipper.setFlipEnabled(false);
            }
            else
            {
                if (TimeView.touchMode == 3)
                {
                    TimeView.touchMode = 0;
                    MViewFlipper.setFlipEnabled(true);
                }
            }
            owner.timeView.invalidate();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e)
    {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }
}
