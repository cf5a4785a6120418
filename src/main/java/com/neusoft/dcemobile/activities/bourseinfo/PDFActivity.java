/*
 * Displays a document as a swipeable sequence of page images, with one JPEG URL per page built
 * from the url and count intent extras. A PdfPageAdapter feeds the GalleryViewPager and shares
 * hideHandler, a PDFHandler, with this activity. Message 0, sent after 3 seconds, drives the
 * auto-hide of the top and bottom bars, and showBars restarts that delay. The previous and next
 * buttons send message 1 to the handler and move the pager within bounds. The screen size is
 * stored in static fields on creation, and the image loader's cache is cleared on destroy.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.activities.bourseinfo.pdfutil.GalleryViewPager;
import com.neusoft.dcemobile.activities.bourseinfo.pdfutil.PdfPageAdapter;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PDFActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Written in onCreate from the default display. Being static, it can be read without an
	 * instance, and it stays zero until an instance has been created.
	 */
	public static int screenWidth;
	public static int screenHeight;
	private  GalleryViewPager pager;
	int pageCount;
	private String url;
	private String title;
	private Button backButton;
	Button beforeButton;
	Button afterButton;
	private TextView titleText;
	TextView abstractText;
	RelativeLayout topBar;
	RelativeLayout bottomBar;
	
	private ImageLoader defaultImage;
	
	static void hideBars(PDFActivity activity) {
		activity.topBar.setVisibility(View.GONE);
		activity.bottomBar.setVisibility(View.GONE);
	}
	
	// shows the bars again and hides them after 3 seconds
	static void showBars(PDFActivity activity) {
		// Dropping any pending message 0 first means repeated calls restart the 3 second delay
		// instead of stacking hides.
		activity.hideHandler.removeMessages(0);
		activity.topBar.setVisibility(View.VISIBLE);
		activity.bottomBar.setVisibility(View.VISIBLE);
		activity.hideHandler.sendEmptyMessageDelayed(0, 3000);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bourseBefore:
			hideHandler.sendEmptyMessage(1);
			// The bounds checks keep the pager on pages 0 to pageCount - 1; on the first page, the
			// previous button only sends its message.
			if (pager.getCurrentItem()-1 >= 0) {
				pager.setCurrentItem(pager.getCurrentItem()-1);
			} 
			break;
		case R.id.bourseAfter:
			hideHandler.sendEmptyMessage(1);
			if (pager.getCurrentItem()+1 < pageCount) {
				pager.setCurrentItem(pager.getCurrentItem()+1);
			} 
			break;
		case R.id.bourseBack:
			onBackPressed();
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		defaultImage = new ImageLoader(
				BitmapFactory.decodeResource(getResources(),  
						R.drawable.default_img));
		
		// Lets the device sensor rotate the screen freely.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);  

		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		
		// full screen without title bar
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		// Content is set only after the no-title feature and the fullscreen flags, since window
		// features must be requested before content is added.
		setContentView(R.layout.pdf);
		
		url = this.getIntent().getStringExtra("url");
		// A missing count defaults to 0, which gives an empty page list and stops the next button
		// from ever advancing.
		pageCount = this.getIntent().getIntExtra("count", 0);
		title = this.getIntent().getStringExtra("title");
		
		List urls = new ArrayList();
		
		int index;
		for(index = 0; index < pageCount; index++){
			
			// Pages are numbered from 1: with url "base" and count 2, the list is "base1.jpg" and
			// "base2.jpg".
			urls.add(url + (index + 1) + ".jpg");
		}
		PdfPageAdapter adapter = new PdfPageAdapter(this, urls, hideHandler, defaultImage);
		adapter.setOnPageChangeListener(new PDFPageChangeListener(this));
		
		pager = (GalleryViewPager)(this.findViewById(R.id.viewer));
		// Keeps up to 3 pages on each side of the current one alive in memory.
		pager.setOffscreenPageLimit(3);
		pager.setAdapter(adapter);
		
		backButton = (Button) this.findViewById(R.id.bourseBack);
		beforeButton = (Button) this.findViewById(R.id.bourseBefore);
		beforeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		bottomBar = (RelativeLayout)this.findViewById(R.id.pdfBottom);
		topBar = (RelativeLayout)this.findViewById(R.id.pdfTop);
		
		afterButton = (Button) this.findViewById(R.id.bourseAfter);
		afterButton.setOnClickListener(this);
		
		titleText = (TextView) this.findViewById(R.id.picTitle);
		abstractText = (TextView) this.findViewById(R.id.boursePicAbstract);
		
		titleText.setText(title);
		
		screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();

		// Starts the first auto-hide delay, so the bars disappear 3 seconds after opening unless
		// shown again.
		hideHandler.sendEmptyMessageDelayed(0, 3000);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Frees the loader's cached images. The field is then nulled, so it must not be used after
		// destroy.
		defaultImage.clearCache();
		defaultImage = null;
	}
	
	/**
	 * Created as a field initializer, so it exists before onCreate and the adapter use it.
	 */
	Handler hideHandler = new PDFHandler(this);
}
