/*
 * Shows one education item passed in the intent as a serializable DocumentItem. The thumbnail,
 * title and date appear at once, and the HTML body is fetched by iid through MovieDetailCallback.
 * The flag extra chooses the play path: "1" makes the start controls open VideoViewActivity with
 * the video path, and any other value opens PDFActivity when the item has pages. While a video
 * item is paused a gray overlay covers the screen, and onResume hides it again.
 */
package com.neusoft.dcemobile.activities.education;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.activities.bourseinfo.PDFActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.notice.NoticeDetailResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.DocumentItem;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.BitmapImageLoader;
import com.neusoft.dcemobile.views.video.VideoViewActivity;

/**
 *教育培训--影像详情画面
 *
 */
public class MovieDetailActivity extends BaseActivity implements View.OnClickListener{
	//获取详情的请求url
	private static String detailApi = "getEduInfoDetail.do";
	//接收传递过来的信息项
	private DocumentItem movie;
	
	private Resources resources;
	
	private Button backButton;
	//右上方的按钮
	private Button rightButton;
	//开始按钮
	private Button startButton;
	//标题文本
	private TextView titleText;
	//创建日期文本
	private TextView dateText;
	//显示缩略图的图片控件
	private ImageView moviePicView;
	/**
	 * The picture start control is shown and clickable only for video items.
	 */
	private ImageView startPicView;
	//正文
	WebView contentView;
	//没有数据时显示的文本
	TextView noDataText;
	//灰色遮照层
	private View grayView;
	
	/**
	 * Flag extra from the intent: "1" selects video playback and any other value the PDF path.
	 */
	private String playFlag;
	
	private BitmapImageLoader imageLoader;
	//数据加载器
	NoticeDetailResponse dataLoader;
	
    @Override
	public void onClick(View v) {
		// Both start controls run the same playback; the picture control gets this listener only
		// when the flag is not "0".
		switch (v.getId()){
		//开始按钮 图片开始按钮
		case R.id.startMoviePic:
			startPlayback();
			break;
		//开始按钮 文字开始按钮
		case R.id.startMovieBt:
			startPlayback();
			break;
		//回退按钮
		case R.id.back:
			this.onBackPressed();
			break;
		default:
			break;
		}
	}	
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		//把此画面注册到管理器
		ActivityCollector.getInstance().addActivity(this);
		resources = getResources();
		setContentView(R.layout.movie_detail);
		//获取传递过来的数据
		movie = (DocumentItem)getIntent().getSerializableExtra("data");
		playFlag = getIntent().getStringExtra("flag");
		//图片加载器
		imageLoader = new BitmapImageLoader(BitmapFactory.decodeResource(getResources(), R.drawable.default_img));
		
		grayView = (View)findViewById(R.id.gray_view);
		//正文
		contentView = (WebView)findViewById(R.id.content);
		//创建日期
		dateText = (TextView)findViewById(R.id.createDate);
		//标题文本
		titleText = (TextView)findViewById(R.id.titleTxt);
		//没有数据的提示文本
		noDataText = (TextView)findViewById(R.id.searchNoData);
		
		startPicView = (ImageView)findViewById(R.id.startMoviePic); 
		//显示缩略图的图片控件
		moviePicView = (ImageView)findViewById(R.id.moviePic);
		//显示缩略图
		imageLoader.displayImage(movie.getPicPath(), moviePicView);
		
		//标题文本
		titleText.setText(movie.getTitle());
		//创建日期
		dateText.setText(movie.getCreateDateTime());
		//设置页面各种控件
		rightButton = (Button)findViewById(R.id.rightBt);
		backButton = (Button)findViewById(R.id.back);
		startButton = (Button)findViewById(R.id.startMovieBt); 
		
		// Flag "0" shows the start_show label and hides the picture control. Any other flag,
		// including a missing one, shows start_play and wires up the picture control.
		if("0".equals(playFlag)){
			startButton.setText(resources.getString(R.string.start_show));
			startPicView.setVisibility(View.GONE);
		}else{
			startButton.setText(resources.getString(R.string.start_play));
			startPicView.setOnClickListener(this);
			startPicView.setVisibility(View.VISIBLE);
		}
		startButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		//隐藏右上方按钮图标
		rightButton.setVisibility(View.GONE);
		

		dataLoader = new NoticeDetailResponse();
		com.neusoft.dcemobile.api.request.RequestParams params = new RequestParams();
	    //发送请求获取详情
		params.put("appId", DceMobileApplication.appId);
		params.put("iid", movie.getIid());
		// MovieDetailCallback fills contentView when the request returns, or shows noDataText on a
		// failure or empty body.
		ApiClient.postWithToast(detailApi, this, params, new MovieDetailCallback(this));
	}

	/**
	 * 开始播放
	 */
	private void startPlayback() {
		// Only "1" plays video; every other value, null included, takes the PDF branch.
		if("1".equals(playFlag)){
			Intent intent = new Intent();
			intent.putExtra("url", movie.getVideoPath());
			intent.putExtra("title", movie.getTitle());
			intent.setClass(MovieDetailActivity.this, VideoViewActivity.class);
			startActivity(intent);
		}else{
			int length = 0;
			// A pdfCount of "-" means no pages; any other value must parse as an integer or
			// Integer.valueOf throws. For example, "3" opens PDFActivity with count 3, while "0"
			// or "-" shows the no_pic toast.
			if("-".equals(movie.getPdfCount())){
				length = 0;
			}else{
				length = Integer.valueOf(movie.getPdfCount());
			}
			if(length> 0){
				Intent intent = new Intent();
				intent.putExtra("url", movie.getPdfUrl());
				intent.putExtra("count", Integer.valueOf(movie.getPdfCount()));
				intent.putExtra("title", movie.getTitle());
				intent.setClass(MovieDetailActivity.this, PDFActivity.class);
				startActivity(intent);
			}else{
				Toast.makeText(MovieDetailActivity.this, resources.getString(R.string.no_pic), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Hides the gray overlay each time the screen comes back, undoing what onPause showed for
        // video items.
        grayView.setVisibility(View.GONE);
	};
	
	@Override
	protected void onPause() {
		super.onPause();
        // Covers the screen with the gray layer only for video items while another activity, such
        // as the player, is in front.
        if("1".equals(playFlag)){
        	//显示灰色遮照层
        	grayView.setVisibility(View.VISIBLE);
        }
	};
}
