/*
 * Dispatches clicks from the share option tab bar and More popup by view id. Most cases put a new
 * fragment in activity.currentFragment and post message 1 to activity.handler, which gets it
 * shown. Tabs recolour themselves red, and the quotes, order and More cases call resetTabs first.
 * Quotes may finish the activity depending on the title's "-"-separated parts. Out asks for
 * confirmation before leaving.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.futuressimulate.DealListFragment;
import com.neusoft.dcemobile.activities.futuressimulate.FundFragment;
import com.neusoft.dcemobile.activities.futuressimulate.OrdersFragment;
import com.neusoft.dcemobile.activities.futuressimulate.PositionFragment;
import com.neusoft.dcemobile.activities.futuressimulate.QuotesFragment;
import com.neusoft.dcemobile.views.DialogUtils;

final class TabMenuClickListener
  implements android.view.View.OnClickListener
{

  final ShareOptionActivity activity;

  private TabMenuClickListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  /**
   * The byte argument is not read; this constructor just delegates to the private one.
   */
  TabMenuClickListener(ShareOptionActivity shareOptionActivity, byte flag)
  {
    this(shareOptionActivity);
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;

    // Home recolours only its own tab and leaves currentFragment alone. FLAG_ACTIVITY_CLEAR_TOP
    // brings back an existing HomeMenuActivity by clearing the activities above it.
    case R.id.fsHome: 
      activity.homeTab.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.tab_menu_home_red));
      activity.homeTab.setTextColor(activity.resources.getColor(R.color.red_paint));

      Intent intent = new Intent();
      intent.setClass(activity, HomeMenuActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
      return;
    case R.id.fsQuotation:
      if (!(activity.currentFragment instanceof QuotesFragment)){
      	// With a null or empty title, the activity is finished and no quotes fragment is set up;
      	// both inner branches just break.
      	if(activity.title==null || "".equals(activity.title)){
      		activity.finish();
      		if (!(activity.currentFragment instanceof ShareOptionOrderFragment)){
      			break;
      		}else{
      			break;
      		}
      	}else{
      		// Depending on the title's "-"-separated parts and the current page, the screen is closed
      		String[] s=activity.title.split("-");
      		if(s!=null && s.length>0){
      			if(s.length==3){
      				for(int n=0;n<s.length;n++){
      					if(s[n]==null || "".equals(s[n]) || "null".equals(s[n])){
      						if (activity.currentFragment instanceof ShareOptionOrderFragment){
      							if(n==0 ){
      								activity.finish();
      							}
      							if(n==1 ){
      								activity.finish();
      							}
      							if(n==2 ){
      								activity.finish();
      							}
      							return;
      						}else{
      							activity.finish();
      						}
      					}
      				}
      			}
      			// With two parts and the order fragment shown, the activity is always finished: a
      			// blank or "null" part returns at once, and otherwise the switch exits. With any
      			// other fragment, finish is called and execution continues to the tab setup.
      			if(s.length==2){
      				if (activity.currentFragment instanceof ShareOptionOrderFragment){
      					for(int n=0;n<s.length;n++){
      						if(s[n]==null || "".equals(s[n]) || "null".equals(s[n])){
      							if(n==0 ){
      								activity.finish();
      							}
      							if(n==1 ){
      								activity.finish();
      							}
      							return;
      						}
      					}
      					activity.finish();
      					break;
      				}else{
      					activity.finish();
      				}
      			}

      		}

      		// Reached for every title except a two-part one, or a three-part one with a blank
      		// part, while the order fragment is shown. finish may already have been called on the
      		// way here.
      		activity.resetTabs();
      		activity.quotationTab.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.share_opton_tab_menu_t_k_red));
      		activity.quotationTab.setTextColor(activity.resources.getColor(R.color.red_paint));
      		activity.currentFragment = new QuotesFragment();
      		activity.pullDownButton.setVisibility(View.VISIBLE);
      		activity.handler.sendEmptyMessage(1);
      		break;
      	}
      	
      }
      break;
    case R.id.fsOrder:

      if (!(activity.currentFragment instanceof ShareOptionOrderFragment))
      {
    	// The first "-"-separated part of the title becomes contractNo before the order fragment
    	// is created. A title without "-" is used whole.
    	if(activity.title!=null){
    		String[] s=activity.title.split("-");
        	if(s!=null && s.length>0){
        		activity.contractNo=s[0];
        	}
    	}
    	
        activity.resetTabs();
        activity.orderTab.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.tab_menu_order_red));
        activity.orderTab.setTextColor(activity.resources.getColor(R.color.red_paint));
 
        activity.currentFragment = new ShareOptionOrderFragment();
        // The order page hides both the pull-down and nav menu buttons. Quotes shows the pull-down
        // again but does not touch navMenuButton.
        activity.pullDownButton.setVisibility(View.INVISIBLE);
        activity.navMenuButton.setVisibility(View.INVISIBLE);
        activity.handler.sendEmptyMessage(1);
      }
      return;

    case R.id.fsMore:
      activity.resetTabs();
      activity.moreTab.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.tab_menu_more_red));
      activity.moreTab.setTextColor(activity.resources.getColor(R.color.red_paint));
      // The y offset is the screen height minus the bar height minus 170 scaled by density. For
      // example, a 1920 px screen, a 150 px bar and density 3 give 1260. x uses integer division
      // first: a 1080 px bar gives 1080 / 13 = 83, and 83 * 12 = 996.
      int j = (int)((float)activity.getWindowManager().getDefaultDisplay().getHeight() - (float)activity.bottomBar.getHeight() - (float)170 * activity.density);
      activity.morePopup.showAtLocation(activity.morePopLayout, Gravity.NO_GRAVITY, (activity.bottomBar.getWidth() / 13) * 12, j);
      return;

    // Each More entry sets the title, installs its fragment, closes the popups and posts message
    // 1. Only the position entry also gives its fragment the handler.
    case R.id.guaDan: 
      activity.titleText.setText(activity.resources.getString(R.string.fs_gd));
      activity.currentFragment = new OrdersFragment();
      activity.dismissPopups();
      activity.handler.sendEmptyMessage(1);
      return;

    case R.id.chengJiao: 
      activity.titleText.setText(activity.resources.getString(R.string.fs_cj));
      activity.currentFragment = new DealListFragment();
      activity.dismissPopups();
      activity.handler.sendEmptyMessage(1);
      return;

    case R.id.chiCang: 
      activity.titleText.setText(activity.resources.getString(R.string.fs_cc));
      activity.currentFragment = new PositionFragment();
      activity.currentFragment.setHandler(activity.handler);
      activity.dismissPopups();
      activity.handler.sendEmptyMessage(1);
      return;

    case R.id.fund: 
      activity.titleText.setText(activity.resources.getString(R.string.fs_zj));
      activity.currentFragment = new FundFragment();
      activity.dismissPopups();
      activity.handler.sendEmptyMessage(1);
      return;

    // Out closes the popups and leaves only through HomeBroadcastClickListener, once the confirm
    // dialog is accepted.
    case R.id.out: 
      activity.dismissPopups();
      DialogUtils.showConfirmDialog(activity, new HomeBroadcastClickListener(this));
      return;
    case R.id.exercise: 
        activity.titleText.setText(activity.resources.getString(R.string.fs_exercise));
        activity.currentFragment = new OptionExecFragment();
        activity.dismissPopups();
        activity.handler.sendEmptyMessage(1);
      return;
    }
    
  }
}
