/*
 * Plays one of four bundled animated GIFs chosen by the numeric "iid" intent extra, shown under
 * the title from the "title" extra. It sizes the view to the screen, less a fixed margin, and
 * draws it with the COVER image type.
 */
package com.neusoft.dcemobile.activities.education;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ant.liao.GifImageType;
import com.ant.liao.GifView;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.ScreenUtils;

public class GifActivity extends BaseActivity
{
  private TextView titleTxt;
  private Button backBtn;
  private String title;
  private String iid;
  private Button rightBtn;
  private TextView infoTitleTxt;
  private TextView timeAndFromTxt;
  private GifView gifView;
  private Handler handler = new GifMessageHandler(this);

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActivityCollector.getInstance();
    ActivityCollector.addActivity(this);
    setContentView(R.layout.gif);
    this.title = getIntent().getStringExtra("title");
    this.iid = getIntent().getStringExtra("iid");
    this.rightBtn = ((Button)findViewById(R.id.rightBt));
    this.rightBtn.setVisibility(View.INVISIBLE);
    this.infoTitleTxt = ((TextView)findViewById(R.id.bourseInfoTitle));
    this.timeAndFromTxt = ((TextView)findViewById(R.id.bourseTimeAndFrom));
    this.titleTxt = ((TextView)findViewById(R.id.titleTxt));
    this.titleTxt.setText(this.title);
    this.backBtn = ((Button)findViewById(R.id.back));
    this.backBtn.setOnClickListener(new GifBackClickListener(this));
    this.gifView = ((GifView)findViewById(R.id.gif));
    // Integer.valueOf throws NumberFormatException when iid is null or not a number. The cases 0
    // to 3 match the indices that EducationActivityGroup stores as guide row types, and any other
    // number leaves the view with no image set.
    switch (Integer.valueOf(this.iid).intValue())
    {
    case 0:
      this.gifView.setGifImage(R.drawable.ppt);
      break;
    case 1:
      this.gifView.setGifImage(R.drawable.jizhongjiaoge);
      break;
    case 2:
      this.gifView.setGifImage(R.drawable.qizhuanxianjiaoge);
      break;
    case 3:
      this.gifView.setGifImage(R.drawable.gundongjiaoge);
      break;
    default:
      break;
    }
    // The height leaves 200 pixels for the surrounding layout, so on a 1280-pixel-tall screen the
    // GIF gets 1080 pixels.
    this.gifView.setShowDimension(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this) - 200);
    this.gifView.setGifImageType(GifImageType.COVER);
  }
}
