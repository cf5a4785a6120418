/*
 * Builds the investor education screen: it wires the bottom tab bar and a pop-out composer menu,
 * then posts three list requests for the movie, school-data and law sections. Each request gets a
 * callback built with this activity, and the static markMoviesLoaded, markSchoolDataLoaded and
 * markLawsLoaded hooks set per-list flags so that hideProgressIfLoaded can hide the loading view
 * once all three are in. onResume rebuilds the two horizontal list adapters over the current item
 * lists. The composer menu's open state is the static AnimationHelper.isMenuOpen, which
 * toggleComposerButtons, onClick and onTouch all read and flip. The static open helpers let
 * listener classes start detail screens.
 */
package com.neusoft.dcemobile.activities.education;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.BannerAdapter;
import com.neusoft.dcemobile.adapter.EducationListAdapter;
import com.neusoft.dcemobile.adapter.GuideListAdapter;
import com.neusoft.dcemobile.adapter.MovieListAdapter;
import com.neusoft.dcemobile.activities.base.BaseActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.notice.DocumentListResponse;
import com.neusoft.dcemobile.api.notice.NoticeListResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.DocumentItem;
import com.neusoft.dcemobile.model.TimeRange;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;
import com.neusoft.dcemobile.uitls.ListViewUtil;
import com.neusoft.dcemobile.views.HorizontalListView;

import java.util.ArrayList;

public class EducationActivityGroup extends BaseActivity
  implements View.OnClickListener, View.OnTouchListener
{
  private ImageView moreSchoolDatasImg;
  private ImageView moreLawsImg;
  private Button homeBtn;
  private Button bourseInfoBtn;
  private Button quotationBtn;
  private Button educationBtn;
  private TextView educationBtnTxt;
  ScrollView educationScroll;
  ImageView menuBgImg;
  ImageView menuCentreImg;
  ImageView menuCentreImg1;
  private TextView futuresTxt;
  private TextView optionsTxt;
  private TextView moreTxt;
  RelativeLayout composerButtonsWrapper;
  private RelativeLayout composerShowHideButton;
  private RelativeLayout daLayout;
  Resources resources;
  RelativeLayout progressBar;
  /**
   * Each of these three flags starts false and only its mark method sets it; the progress view
   * hides only when all three are true.
   */
  boolean moviesLoaded;
  boolean schoolDataLoaded;
  boolean lawsLoaded;
  DocumentListResponse movieListResponse;
  DocumentListResponse schoolDataResponse;
  NoticeListResponse lawListResponse;
  HorizontalListView movieList;
  HorizontalListView schoolDataList;
  private ListView marketGuideList;
  ListView lawsList;
  ListView businessContactList;
  MovieListAdapter movieAdapter;
  MovieListAdapter schoolDataAdapter;
  private GuideListAdapter guideAdapter;
  EducationListAdapter lawsAdapter;
  BannerAdapter contactAdapter;
  private TextView titleTxt;
  private Button backBtn;
  private Button rightBtn;
  private ImageView moreMoviesImg;
  /**
   * The movie and school-data requests share this path and differ only in their "type" parameter,
   * "1" or "2"; the law list uses infoListPath.
   */
  private String pdfVideoListPath = "getPdfAndVideoList.do";
  private String infoListPath = "getInfoForEduList.do";
  ArrayList movieItems = new ArrayList();
  ArrayList schoolDataItems = new ArrayList();
  private ArrayList guideItems = new ArrayList();
  ArrayList lawItems = new ArrayList();
  ArrayList contactItems = new ArrayList();
  /**
   * Each title becomes one guide row in onCreate, carrying its array index as its type.
   */
  private String[] guideTitles = { "开户与交易流程", "集中交割流程", "期转现交割流程", "滚动交割流程" };
  /**
   * messageHandler is handed to GuideListAdapter, and scrollHandler receives one delayed message
   * from onCreate.
   */
  Handler messageHandler = new GroupMessageHandler(this);
  Handler scrollHandler = new ScrollTopHandler(this);

  // Shows or hides the composer menu buttons and flips the shared state.
  private void toggleComposerButtons()
  {
    // The flag is a static field on AnimationHelper, not on this instance, so any code reading it
    // sees the same open or closed state.
    if (!AnimationHelper.isMenuOpen)
    {
      AnimationHelper.fadeIn(this.menuBgImg, AnimationHelper.menuDuration);
      AnimationHelper.fadeIn(this.futuresTxt, AnimationHelper.menuDuration);
      AnimationHelper.fadeIn(this.optionsTxt, AnimationHelper.menuDuration);
      AnimationHelper.fadeIn(this.moreTxt, AnimationHelper.menuDuration);
      AnimationHelper.showSectorButtons(this, this.composerButtonsWrapper);
      AnimationHelper.swapPlusIcon(this.menuCentreImg, this.menuCentreImg1);
    }
    else
    {
      AnimationHelper.fadeOut(this.menuBgImg, AnimationHelper.menuDuration);
      AnimationHelper.fadeOut(this.futuresTxt, AnimationHelper.menuDuration);
      AnimationHelper.fadeOut(this.optionsTxt, AnimationHelper.menuDuration);
      AnimationHelper.fadeOut(this.moreTxt, AnimationHelper.menuDuration);
      AnimationHelper.hideSectorButtons(this, this.composerButtonsWrapper);
      AnimationHelper.resetPlusIcon(this.menuCentreImg1);
    }
    // The flip comes after the branch, so each call undoes the last: from closed the menu is shown
    // and the flag becomes true, so the next call hides it.
    AnimationHelper.isMenuOpen = !AnimationHelper.isMenuOpen;
  }

  /**
   * Opens the same detail screen as openSchoolDataDetail; the "flag" extra, "1" here and "0"
   * there, is the only difference between them.
   */
  static void openMovieDetail(EducationActivityGroup group, DocumentItem item)
  {
    Intent intent = new Intent();
    intent.putExtra("data", item);
    intent.putExtra("flag", "1");
    intent.setClass(group, MovieDetailActivity.class);
    group.startActivity(intent);
  }

  static void openEducationDetail(EducationActivityGroup group, String iid, String title)
  {
    Intent intent = new Intent();
    intent.putExtra("title", title);
    intent.setClass(group, EducationDetailActivity.class);
    intent.putExtra("iid", iid);
    group.startActivity(intent);
  }

  /**
   * The type is passed on unchanged to EducationMoreListActivity, which sends it as the request's
   * type and uses the movie cid only for "1".
   */
  private void openMoreList(String type)
  {
    Intent intent = new Intent();
    intent.setClass(this, EducationMoreListActivity.class);
    intent.putExtra("type", type);
    startActivity(intent);
  }

  static void openSchoolDataDetail(EducationActivityGroup group, DocumentItem item)
  {
    Intent intent = new Intent();
    intent.putExtra("data", item);
    intent.putExtra("flag", "0");
    intent.setClass(group, MovieDetailActivity.class);
    group.startActivity(intent);
  }

  static void openGifDetail(EducationActivityGroup group, String iid, String title)
  {
    Intent intent = new Intent();
    intent.putExtra("title", title);
    intent.setClass(group, GifActivity.class);
    intent.putExtra("iid", iid);
    group.startActivity(intent);
  }

  static void markMoviesLoaded(EducationActivityGroup group)
  {
    group.moviesLoaded = true;
  }

  // Hides the loading indicator once all three lists have loaded.
  static void hideProgressIfLoaded(EducationActivityGroup group)
  {
    // If movies and school data have loaded but laws have not, the view stays visible until
    // markLawsLoaded has run and this is called again.
    if (group.moviesLoaded && group.schoolDataLoaded && group.lawsLoaded)
      group.progressBar.setVisibility(View.INVISIBLE);
  }

  static void markSchoolDataLoaded(EducationActivityGroup group)
  {
    group.schoolDataLoaded = true;
  }

  static void markLawsLoaded(EducationActivityGroup group)
  {
    group.lawsLoaded = true;
  }

  public void onClick(View view)
  {
    // The composer case has no body and no return, so control leaves the switch and reaches
    // toggleComposerButtons; every other case returns first.
    switch (view.getId())
    {
    default:
      return;
    case R.id.moreMovies:
      openMoreList("1");
      return;
    case R.id.moreSchoolDatas:
      openMoreList("2");
      return;
    case R.id.moreFutherLaws:
      openMoreList("4");
      return;
    case R.id.composer_buttons_show_hide_button:
    }
    toggleComposerButtons();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // The index is declared here and used by the guide-row loop near the end of this method.
    int guideIndex = 0;
    setContentView(R.layout.education);
    super.onCreate(savedInstanceState);
    ActivityCollector.getInstance();
    ActivityCollector.addActivity(this);
    this.resources = getResources();
    this.homeBtn = ((Button)findViewById(R.id.bottom_menu_sy_btn));
    this.homeBtn.setOnClickListener(new HomeClickListener(this));
    this.bourseInfoBtn = ((Button)findViewById(R.id.bottom_menu_jysxx_btn));
    this.bourseInfoBtn.setOnClickListener(new BourseInfoClickListener(this));
    this.quotationBtn = ((Button)findViewById(R.id.bottom_menu_hq_btn));
    this.quotationBtn.setOnClickListener(new QuotationsClickListener(this));
    this.educationBtn = ((Button)findViewById(R.id.bottom_menu_tzzjy_btn));
    this.educationBtnTxt = ((TextView)findViewById(R.id.bottom_menu_tzzjy_btn_txt));
    // Gives the education tab its highlighted background and red label, marking it as the current
    // tab.
    this.educationBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_menu_tzzjy_bg));
    this.educationBtnTxt.setTextColor(getResources().getColor(R.color.bottom_txt_red));
    this.futuresTxt = ((TextView)findViewById(R.id.bottom_sector_qh_txt));
    this.optionsTxt = ((TextView)findViewById(R.id.bottom_sector_qq_txt));
    this.moreTxt = ((TextView)findViewById(R.id.bottom_sector_gd_txt));
    this.menuBgImg = ((ImageView)findViewById(R.id.bottom_menu_bg_img));
    this.daLayout = ((RelativeLayout)findViewById(R.id.da_relativeLayout));
    this.daLayout.setOnTouchListener(this);
    this.composerButtonsWrapper = ((RelativeLayout)findViewById(R.id.composer_buttons_wrapper));
    this.composerShowHideButton = ((RelativeLayout)findViewById(R.id.composer_buttons_show_hide_button));
    this.menuCentreImg = ((ImageView)findViewById(R.id.bottom_menu_da_centre));
    this.menuCentreImg1 = ((ImageView)findViewById(R.id.bottom_menu_da_centre1));
    this.composerShowHideButton.setOnClickListener(this);
    this.composerShowHideButton.startAnimation(AnimationHelper.createSpinAnimation());
    // Each child of the composer wrapper gets its own LayoutClickListener, so every sector button
    // routes through that listener class.
    for (int i = 0; i < this.composerButtonsWrapper.getChildCount(); i++)
      this.composerButtonsWrapper.getChildAt(i).setOnClickListener(new LayoutClickListener(this));
    this.educationScroll = ((ScrollView)findViewById(R.id.educationScroll));
    this.progressBar = ((RelativeLayout)findViewById(R.id.progress_bar));
    // The progress view is shown before any request is posted and hides only through
    // hideProgressIfLoaded.
    this.progressBar.setVisibility(View.VISIBLE);
    this.moreMoviesImg = ((ImageView)findViewById(R.id.moreMovies));
    this.moreSchoolDatasImg = ((ImageView)findViewById(R.id.moreSchoolDatas));
    this.moreLawsImg = ((ImageView)findViewById(R.id.moreFutherLaws));
    this.moreMoviesImg.setOnClickListener(this);
    this.moreSchoolDatasImg.setOnClickListener(this);
    this.moreLawsImg.setOnClickListener(this);
    this.rightBtn = ((Button)findViewById(R.id.rightBt));
    this.rightBtn.setVisibility(View.INVISIBLE);
    this.movieList = ((HorizontalListView)findViewById(R.id.moivesList));
    this.movieList.setOnItemClickListener(new SubjectItemClickListener(this));
    this.schoolDataList = ((HorizontalListView)findViewById(R.id.schoolDataList));
    this.schoolDataList.setOnItemClickListener(new ArticleItemClickListener(this));
    this.marketGuideList = ((ListView)findViewById(R.id.inMarketGuideList));
    this.lawsList = ((ListView)findViewById(R.id.futherLawsList));
    this.lawsList.setOnItemClickListener(new LawItemClickListener(this));
    this.businessContactList = ((ListView)findViewById(R.id.businessContactList));
    this.titleTxt = ((TextView)findViewById(R.id.titleTxt));
    this.titleTxt.setText(this.resources.getString(R.string.home_menu_education_txt));
    this.backBtn = ((Button)findViewById(R.id.back));
    this.backBtn.setOnClickListener(new GroupBackClickListener(this));
    this.movieListResponse = new DocumentListResponse();
    // This request asks for page 1 with 6 items of type "1", which fills the horizontal movie
    // strip.
    RequestParams movieParams = new RequestParams();
    movieParams.put("appId", DceMobileApplication.appId);
    movieParams.put("page", "1");
    movieParams.put("size", "6");
    movieParams.put("type", "1");
    ApiClient.postWithView(this.progressBar, this.pdfVideoListPath, this, movieParams, new SubjectListCallback(this));
    this.schoolDataResponse = new DocumentListResponse();
    RequestParams schoolDataParams = new RequestParams();
    schoolDataParams.put("appId", DceMobileApplication.appId);
    schoolDataParams.put("page", "1");
    schoolDataParams.put("size", "6");
    schoolDataParams.put("type", "2");
    ApiClient.postWithView(this.progressBar, this.pdfVideoListPath, this, schoolDataParams, new ArticleListCallback(this));
    this.lawListResponse = new NoticeListResponse();
    RequestParams lawParams = new RequestParams();
    lawParams.put("appId", DceMobileApplication.appId);
    // The law request carries only appId, with no paging or type, and goes to the separate info
    // path.
    ApiClient.postWithView(this.progressBar, this.infoListPath, this, lawParams, new LawBannerCallback(this));
    // Sends message 0 to the scroll handler after 100 ms, once this method has returned and the
    // layout can be processed.
    this.scrollHandler.sendEmptyMessageDelayed(0, 100L);
    for (; guideIndex < this.guideTitles.length; guideIndex++)
    {
      // TimeRange serves here as a plain holder: startTime takes the title and type takes the
      // index as text, so the third title gets type "2".
      TimeRange timeRange = new TimeRange();
      timeRange.setStartTime(this.guideTitles[guideIndex]);
      timeRange.setType(new StringBuilder(String.valueOf(guideIndex)).toString());
      this.guideItems.add(timeRange);
    }
    this.guideAdapter = new GuideListAdapter(this, this.guideItems, this.messageHandler);
    this.marketGuideList.setAdapter(this.guideAdapter);
    ListViewUtil.setListViewHeightBasedOnChildren(this.marketGuideList);
  }

  protected void onResume()
  {
    super.onResume();
    // Every resume builds new adapters over the current movie and school-data lists, so whatever
    // those lists hold at that moment is shown.
    if (this.movieItems != null)
    {
      this.movieAdapter = new MovieListAdapter(this, this.movieItems);
      this.movieList.setAdapter(this.movieAdapter);
    }
    if (this.schoolDataItems != null)
    {
      this.schoolDataAdapter = new MovieListAdapter(this, this.schoolDataItems);
      this.schoolDataList.setAdapter(this.schoolDataAdapter);
    }
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    switch (view.getId())
    {
    default:
      return false;
    case R.id.da_relativeLayout:
    }
    // A touch on the layout closes an open menu and is consumed by returning true; with the menu
    // closed it returns false and the touch passes on.
    if (AnimationHelper.isMenuOpen == true)
    {
      toggleComposerButtons();
      return true;
    }
    return false;
  }
}
