/*
 * Drives the home screen: a menu list, a sliding bottom panel, six menu entries with normal and
 * pressed looks, and a one-line text banner that rotates on a Timer. onResume reloads banner data
 * from getScrollList.do through HomeMenuBannerCallback while the panel is closed. startScroll
 * schedules the timer only when it is absent, the panel is closed and the screen is not paused.
 * onPause sets paused and tears the timer down. The helper classes reach shared state such as
 * touchActive and the icon arrays through the static methods.
 */
package com.neusoft.dcemobile.activities.commons;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.banner.TypeListResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.SessionInfo;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeMenuActivity extends BaseActivity implements ViewSwitcher.ViewFactory{

    private View menuView;
    HomeMenuAdapter adapter;
    private RelativeLayout nextLayout;
    RelativeLayout jysxxLayout,yshqLayout,qhmnLayout,qqfzLayout,tzzjyLayout,gdLayout;
    private Button jysxxBtn,yshqBtn,qhmnBtn,qqfzBtn,tzzjyBtn,gdBtn;
    TextView jysxxTxt,yshqTxt,qhmnTxt,qqfzTxt,tzzjyTxt, gdTxt;
    /**
     * Kept parallel with pressedIcons: the same index picks the same entry in both, in the order
     * jysxx, yshq, qhmn, qqfz, tzzjy, gd, so valid indexes are 0 to 5.
     */
    int[] normalIcons = {
    		R.drawable.home_menu_jysxx_btn,
        	R.drawable.home_menu_yshq_btn,
        	R.drawable.home_menu_qhmn_btn,
            R.drawable.home_menu_qqfz_btn,
            R.drawable.home_menu_tzzjy_btn,
            R.drawable.home_menu_gd_btn
    };
    int[] pressedIcons = {
    		R.drawable.home_menu_jysxx_btn_click,
    		R.drawable.home_menu_yshq_btn_click,
    		R.drawable.home_menu_qhmn_btn_click,
            R.drawable.home_menu_qqfz_btn_click,
            R.drawable.home_menu_tzzjy_btn_click,
            R.drawable.home_menu_gd_btn_click
    };
    /**
     * Starts at 0; this file does not read or change it.
     */
    int selectedIndex = 0;
    Handler handler=new HomeMenuBannerHandler(this);
    /**
     * banner滚动
     */
    private TimerTask scrollTask;
    Timer scrollTimer;
    /**
     * Static endpoint name posted on every resume while the panel is closed.
     */
    private static String scrollListUrl = "getScrollList.do";
    TypeListResponse scrollListLoader;
    List<SessionInfo> menuItems,scrollItems;
    ListView menuList;
    Panel bottomPanel;
    TextSwitcher scrollSwitcher;
    /**banner结束***/
	
    @Override
    public View makeView() {
        // Builds each view the TextSwitcher alternates between, so the in and out views of the
        // banner share one style.
        TextView t = new TextView(this);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setTextSize(16);
        t.setTextColor(this.getResources().getColor(R.color.black));
        // Single line with an end ellipsis, so long banner text is cut off instead of wrapping.
        t.setSingleLine(true);  
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;  
    }
    Button downBtn;
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance();
        ActivityCollector.addActivity(this);
        setContentView(R.layout.home_main_menu);       
        
        downBtn=(Button)findViewById(R.id.home_menu_down_btn);
        menuView =(View)findViewById(R.id.home_menu_view);
		menuView.setOnTouchListener(new HomeMenuPanelTouchListener(this));
		
		// Raw lists; onResume clears both before each banner reload.
		menuItems=new ArrayList();
		scrollItems=new ArrayList();
		menuList = (ListView) findViewById(R.id.home_menu_list);
		menuList.setOnItemClickListener(new HomeMenuItemClickListener(this));
		
		bottomPanel=(Panel)findViewById(R.id.lv_bottom_Panel);
		bottomPanel.setOnPanelListener(new HomeMenuPanelListener(this));
		    
		//banner
		Animation in = AnimationUtils.loadAnimation(this, R.anim.push_up_in);  
        Animation out = AnimationUtils.loadAnimation(this, R.anim.push_up_out);  
        
    	yshqBtn = (Button)this.findViewById(R.id.home_yshq_btn);
	    jysxxBtn= (Button)findViewById(R.id.home_jysxx_btn);
	    qhmnBtn=(Button)findViewById(R.id.home_qhmn_btn);
	    qqfzBtn=(Button)findViewById(R.id.home_qqfz_btn);
	    tzzjyBtn=(Button)findViewById(R.id.home_tzzjy_btn); 
	    gdBtn = (Button)findViewById(R.id.home_gd_btn);
	    
	    scrollSwitcher=(TextSwitcher)findViewById(R.id.menu_scrollBar);
	    scrollSwitcher.setFactory(this);
        scrollSwitcher.setInAnimation(in);
        scrollSwitcher.setOutAnimation(out); 
        nextLayout=(RelativeLayout) findViewById(R.id.home_main_next_btn);
   

	    jysxxTxt=(TextView)findViewById(R.id.home_jysxx_txt);
	    yshqTxt=(TextView)findViewById(R.id.home_yshq_btn_txt);
	    qhmnTxt=(TextView)findViewById(R.id.home_qhmn_btn_txt);
	    qqfzTxt=(TextView)findViewById(R.id.home_qqfz_btn_txt);
	    tzzjyTxt=(TextView)findViewById(R.id.home_tzzjy_btn_txt);
	    gdTxt = (TextView)findViewById(R.id.home_gd_btn_txt);

	    jysxxLayout=(RelativeLayout)findViewById(R.id.jysxx_lyout);
	    yshqLayout=(RelativeLayout)findViewById(R.id.yshq_lyout);
	    qhmnLayout=(RelativeLayout)findViewById(R.id.qhmn_lyout);
	    qqfzLayout=(RelativeLayout)findViewById(R.id.qqfz_lyout);
	    tzzjyLayout=(RelativeLayout)findViewById(R.id.tzzjy_lyout);
	    gdLayout =(RelativeLayout)findViewById(R.id.gd_lyout);
	    
	    // Only creates the timer and task here; nothing is scheduled.
	    initTimer();
 

	    yshqBtn.setOnTouchListener(new HomeMenuQuotationsTouchListener(this));
	    jysxxBtn.setOnTouchListener(new HomeMenuBourseTouchListener(this));
	    qhmnBtn.setOnTouchListener(new HomeMenuDealTouchListener(this));
	    qqfzBtn.setOnTouchListener(new HomeMenuAccountTouchListener(this));
	    tzzjyBtn.setOnTouchListener(new HomeMenuEducationTouchListener(this));
	    gdBtn.setOnTouchListener(new HomeMenuGdTouchListener(this));
	    scrollSwitcher.setOnClickListener(new HomeMenuBannerClickListener(this));
	    nextLayout.setOnClickListener(new HomeMenuRemoveClickListener(this));  
    }
    
    /**
     * Builds a fresh Timer and TimerTask as a pair, because a cancelled Timer and an already
     * scheduled TimerTask cannot be scheduled again.
     */
    private void initTimer(){
		scrollTimer=new Timer();
		scrollTask=new HomeMenuBannerTimerTask(this);
	}
	final void stopTimer(){
		if(scrollTimer!=null){
			
			// cancel stops later runs and purge drops the cancelled tasks from the queue.
			scrollTimer.cancel();
			scrollTimer.purge();
			// Nulling both fields lets startScroll's null check allow a fresh timer later.
			scrollTimer=null;
			scrollTask=null;
		}
	}
	final void startScroll(){
		// All three checks must pass: no live timer (so one timer is never scheduled twice), panel
		// closed, not paused.
		if(scrollTimer==null&&!bottomPanel.isOpen()&&!paused){
			initTimer();		
			// First tick after 100 ms, then every 3000 ms, on the Timer's own thread.
			scrollTimer.schedule(scrollTask, 100, 3000);
		}
	}
	/**
	 * Cleared on every resume and set through markTouchActive.
	 */
	boolean touchActive;
	/**
	 * Set in onPause and cleared in onResume, so startScroll does nothing while the screen is in
	 * the background.
	 */
	private boolean paused;

	/** Shows a menu entry in its pressed look. */
	static void applyPressedStyle(HomeMenuActivity activity, View icon, RelativeLayout layout, TextView text, int index){
		layout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.home_menu_btn_bg));
		text.setTextColor(activity.getResources().getColor(R.color.white));
		// The index must stay within 0 to 5 to match the icon arrays.
		icon.setBackgroundResource(activity.pressedIcons[index]);
	}

	/** Shows a menu entry in its normal look. */
	static void applyNormalStyle(HomeMenuActivity activity, View icon, RelativeLayout layout, TextView text, int index){
		layout.setBackgroundColor(activity.getResources().getColor(R.color.white));
		text.setTextColor(activity.getResources().getColor(R.color.home_menu_word_gray));
		icon.setBackgroundResource(activity.normalIcons[index]);
	}

	/**
	 * Static so the touch listener classes can set the flag on this activity.
	 */
	static void markTouchActive(HomeMenuActivity activity){
		activity.touchActive=true;
	}
	
    @Override
    public void onPause() {
    	super.onPause();
    	// Set before stopTimer so a startScroll call after pausing cannot restart the banner.
    	paused=true;
    	stopTimer();

    }
    
    @Override
    public void onResume() {
        super.onResume();
        paused=false;
        // With the panel closed, the banner data is reloaded from the server; with it open, only
        // startScroll is called.
        if(!bottomPanel.isOpen()){
        	menuItems.clear();
			scrollItems.clear();
			// A new loader for each reload.
			scrollListLoader=new TypeListResponse();
			RequestParams params = new RequestParams();
			params.put("appId",DceMobileApplication.appId);
			ApiClient.post(scrollListUrl, params,new HomeMenuBannerCallback(this));
        }else{
        	startScroll();
        }
	    touchActive=false;

    }

	@Override
	public void onBackPressed() {
		// Back asks for confirmation in a dialog instead of closing the screen directly.
		DialogUtils.showConfirmDialog(this, new HomeMenuLogoutClickListener(this));	
	}
    
}
