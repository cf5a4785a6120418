/*
 * Shows a map with a sliding panel that lists either member units (type "0") or warehouses (type
 * "1") from the server, plus a name search within the current type. onCreate wires the views,
 * starts the shared map manager, places a marker overlay and a popup, and calls loadMapInfo. The
 * two category buttons switch type, toggle the panel and reload. onClick and the static helpers
 * showMapInfo, resetBusy and resetModeChanged share selectedId, type, busy and modeChanged. The
 * helpers let other classes that hold this activity write results back into its fields.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.MapKeyListener;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseMapAcriviry;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.WarehouseGroupListResponse;
import com.neusoft.dcemobile.api.response.WarehouseListResponse;
import com.neusoft.dcemobile.model.AddressInfo;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.expandListview.ManagementListView;
import com.neusoft.dcemobile.views.expandListview.MapListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MMapActivity extends BaseMapAcriviry implements View.OnClickListener {
    //地图
    static MapView mapView = null;
    RelativeLayout progressBar;

    private DceMobileApplication app;
    // 在地图上点击的点
    GeoPoint centerPoint;
    // 地图的覆盖层
    private MMapOverlay overlay = null;

    static View popupView = null;
    TextView poiTitle;

    ManagementListView expandListView;

    MapListAdapter listAdapter;
    // 单位索引 交易地点索引 搜索框
    private ImageView handleButton;
    Panel slidingPanel;
    private EditText searchInput;
    //组织机构信息查询url
    private String mapInfoUrl = "getMapInfoList.do";
    //专用搜索url
    private String mapSearchUrl = "getMapSearchList.do";
    /**
     * showMapInfo replaces this list with the response's groups, which may be null, so the click
     * handlers check for null before clearing it.
     */
    ArrayList dataItems = new ArrayList<>();
    /**
     * Cleared on a category switch when non-null; this class never assigns it.
     */
    List dataList;

    AddressInfo panelHelper;
    // 专用搜索结果信息
    WarehouseListResponse searchResult;
    // 地图信息列表返回参数(排管公司列表和交易仓库列表)
    WarehouseGroupListResponse mapInfoResult;

    /**
     * Passed to each MapListAdapter this class creates.
     */
    Handler handler = new MMapHandler(this);

    /**
     * Set true when the user moves straight from one category to the other (see
     * updateSelectionState); only resetModeChanged sets it back to false.
     */
    boolean modeChanged = false;


    /**
     * Click gate: onClick returns at once while true. Set by updateSelectionState and
     * resetSelection, and cleared only through resetBusy.
     */
    boolean busy = false;
    ListView resultList;

    private TextView titleText;
    private Button navMenuButton;
    private Button searchButton;
    private Button backButton;
    private Button pullDownButton;
    private ImageView pullDownImage;
    private ImageView downImageView;
    private Button mapSearchButton;
    private Drawable markerDrawable;

    private Button cancelButton;
    private Button memberUnitButton;
    private Button warehouseButton;
    // 被选中的组织机构按钮(默认搜索排管公司)
    private int selectedId = R.id.memberUnit;

    private Resources resources;

    // 成员变量来保存参数
    String type = "0";

    /**
     * 显示地图信息列表
     */
    static void showMapInfo(MMapActivity activity, WarehouseGroupListResponse result) {
        // dataItems is replaced, not filled, so it may become null when the response carries no
        // groups.
        activity.dataItems = result.getWarehouseGroups();
        // A fresh adapter for each response, so the handler has to be set again on it.
        activity.listAdapter = new MapListAdapter(activity, activity.expandListView, activity.dataItems);
        activity.listAdapter.setHandler(activity.handler);
        activity.expandListView.setAdapter(activity.listAdapter);
        activity.expandListView.setOnTouchListener(new MMapLockTouchListener(activity));
        // A null or empty group list hides the list view instead of showing it empty.
        if (result.getWarehouseGroups() != null && result.getWarehouseGroups().size() > 0) {
            activity.expandListView.setVisibility(View.VISIBLE);
        } else {
            activity.expandListView.setVisibility(View.GONE);
        }
    }

    static void resetModeChanged(MMapActivity activity) {
        activity.modeChanged = false;
    }

    static void resetBusy(MMapActivity activity) {
        activity.busy = false;
    }

    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance();
        ActivityCollector.addActivity(this);
        setContentView(R.layout.map_main);

        // Null if the extra is absent; the check below then takes the warehouse branch.
        type = getIntent().getStringExtra("type");

        resources = getResources();

        progressBar = (RelativeLayout) this.findViewById(R.id.progress_bar);

        progressBar.setOnTouchListener(new MMapTouchBlocker(this));

        // 标题
        titleText = (TextView) findViewById(R.id.titleTxt);
        titleText.setText(resources.getString(R.string.map_mark));

        navMenuButton = (Button) findViewById(R.id.titleNavMenuBtn);
        navMenuButton.setVisibility(View.INVISIBLE);

        backButton = (Button) findViewById(R.id.titleBackBtn);
        backButton.setOnClickListener(this);

        searchButton = (Button) findViewById(R.id.search_btn);
        downImageView = (ImageView) findViewById(R.id.downImage);
        searchButton.setVisibility(View.INVISIBLE);
        downImageView.setVisibility(View.INVISIBLE);

        pullDownButton = (Button) findViewById(R.id.titlePullDownBtn);
        pullDownButton.setVisibility(View.INVISIBLE);
        pullDownImage = (ImageView) findViewById(R.id.downImage);
        pullDownImage.setVisibility(View.INVISIBLE);
        //搜索
        mapSearchButton = (Button) findViewById(R.id.mapSearch);
        mapSearchButton.setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.inputWarehouse);
        cancelButton = (Button) findViewById(R.id.cancle);
        cancelButton.setOnClickListener(this);


        memberUnitButton = (Button) findViewById(R.id.memberUnit);
        memberUnitButton.setOnClickListener(this);
        warehouseButton = (Button) findViewById(R.id.transactionWarehouse);
        warehouseButton.setOnClickListener(this);

        // Any value other than "0", null included, preselects the warehouse button and hint.
        if ("0".equals(type)) {
            memberUnitButton.setBackgroundDrawable(resources.getDrawable(R.drawable.mem_unit_checked));
            selectedId = R.id.memberUnit;
            searchInput.setHint(resources.getString(R.string.please_input_mem_unit));
        } else {
            warehouseButton.setBackgroundDrawable(resources.getDrawable(R.drawable.mem_unit_checked));
            searchInput.setHint(resources.getString(R.string.please_input_warehouse_name));
            selectedId = R.id.transactionWarehouse;
        }


        expandListView = (ManagementListView) findViewById(R.id.personnelmanagement_expandableListView);
        expandListView.setHeaderView(getLayoutInflater().inflate(R.layout.group_header, expandListView, false));

        resultList = (ListView) findViewById(R.id.list);
        resultList.setOnItemClickListener(new MMapItemClickListener(this));

        handleButton = (ImageView) findViewById(R.id.handle);
        handleButton.setOnClickListener(this);

        slidingPanel = (Panel) findViewById(R.id.slidingDrawer);
        slidingPanel.setOnPanelListener(new MMapPanelListener(this));

        app = (DceMobileApplication) getApplication();

        // The map manager lives on the application and is created and initialised only once; later
        // creations reuse it and only start it.
        if (app.mapManager == null) {
            app.mapManager = new BMapManager(getApplication());
            app.mapManager.init(app.mapKey, new MapKeyListener());
        }
        app.mapManager.start();
        // Hands the shared manager to the base class after it has been started.
        super.initMapActivity(app.mapManager);

        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.setBuiltInZoomControls(true);
        mapView.setDrawOverlayWhenZooming(true);

        // p1 and p2 share the second coordinate and differ by 46400 in the first; p2 centres the
        // view and p1 anchors the popup.
        GeoPoint p1 = new GeoPoint(38896809, 121596667);
        GeoPoint p2 = new GeoPoint(38850409, 121596667);

        mapView.getController().setCenter(p2);
        markerDrawable = getResources().getDrawable(R.drawable.iconmarka);
        // A drawable draws nothing until its bounds are set; here they match its intrinsic size,
        // with the origin at 0,0.
        markerDrawable.setBounds(0, 0, markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight());

        overlay = new MMapOverlay(this, markerDrawable);

        // Start-up marker overlay; refreshOverlay later clears it and adds one built around
        // centerPoint.
        mapView.getOverlays().add(overlay);

        popupView = super.getLayoutInflater().inflate(R.layout.popview, null);
        popupView.setOnClickListener(new MMapDetailClickListener(this));

        poiTitle = (TextView) popupView.findViewById(R.id.poiTitle);

        // The popup has to be a child of the map before updateViewLayout can move it, so it is
        // first added at a null point and hidden.
        mapView.addView(popupView, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.TOP_LEFT));
        popupView.setVisibility(View.GONE);

        poiTitle.setText(resources.getString(R.string.DCE));

        // Re-anchors the popup so its bottom centre sits at p1, then shows it.
        mapView.updateViewLayout(popupView, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                p1, MapView.LayoutParams.BOTTOM_CENTER));
        popupView.setVisibility(View.VISIBLE);

        expandListView.setVisibility(View.VISIBLE);
        // Toggles the panel once at start-up, before any data arrives.
        slidingPanel.toggle();

        // Bound to the still-empty dataItems so the list has an adapter before the response to
        // loadMapInfo arrives.
        listAdapter = new MapListAdapter(this, expandListView, dataItems);

        listAdapter.setHandler(handler);
        expandListView.setAdapter(listAdapter);

        loadMapInfo();

    }

    @Override
    public void onClick(View v) {
        // The gate blocks back and cancel as well, not only the category buttons.
        if (busy) {
            return;
        }
        switch (v.getId()) {
            case R.id.mapSearch:// 标题上的专用搜索
                // Input that is only whitespace counts as empty and raises just a toast.
                String value = searchInput.getText().toString().trim();
                if ("".equals(value)) {
                    Toast.makeText(this, resources.getString(R.string.noempty), Toast.LENGTH_SHORT).show();
                } else {
                    // The cancel button appears once a search is sent; tapping it brings back the
                    // grouped list.
                    cancelButton.setVisibility(View.VISIBLE);
                    searchResult = new WarehouseListResponse();
                    RequestParams params = new RequestParams();
                    params.put("appId", DceMobileApplication.appId);
                    params.put("type", type);
                    params.put("name", value);
                    // The request sends the current type alongside the trimmed name, so the
                    // selected category goes with each search.
                    ApiClient.postWithView(progressBar, mapSearchUrl, this, params, new MMapLoadCallback(this));
                }
                break;
            case R.id.memberUnit:// 排管公司
                if (dataItems != null) {
                    dataItems.clear();
                }
                if (dataList != null) {
                    dataList.clear();
                }
                // Both helpers compare against the previous selectedId, so they must run before it
                // is reassigned below. Example: with warehouses selected, a member-unit tap checks
                // the member background, unchecks the warehouse one and sets modeChanged; then
                // selectedId becomes memberUnit, type "0" and the list reloads.
                updateButtonBackgrounds(R.id.memberUnit);
                updateSelectionState(R.id.memberUnit);
                searchInput.setText("");
                // 点击时候再次点击的话要关闭侧滑动面板
                if (selectedId == R.id.memberUnit) {
                    selectedId = -1;
                } else {
                    // 选择了不同的按钮才执行相应方法
                    // 设置选中的按钮
                    selectedId = R.id.memberUnit;
                    type = "0";
                    loadMapInfo();

                }
                searchInput.setHint(resources.getString(R.string.please_input_mem_unit));
                expandListView.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                break;
            case R.id.transactionWarehouse:// 交易仓库
                if (dataItems != null) {
                    dataItems.clear();
                }
                if (dataList != null) {
                    dataList.clear();
                }
                // Same order rule as the member-unit case: the helpers read the old selectedId.
                updateButtonBackgrounds(R.id.transactionWarehouse);
                updateSelectionState(R.id.transactionWarehouse);
                searchInput.setText("");
                // 点击时候再次点击的话要关闭侧滑动面板
                if (selectedId == R.id.transactionWarehouse) {
                    selectedId = -1;
                } else {
                    // 选择了不同的按钮才执行相应方法
                    // 设置选中的按钮
                    selectedId = R.id.transactionWarehouse;

                    // type must be "1" before loadMapInfo, which reads it into the request.
                    type = "1";
                    loadMapInfo();
                }
                searchInput.setHint(resources.getString(R.string.please_input_warehouse_name));
                expandListView.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);

                break;
            case R.id.handle:
                // Unlike the category cases, dataList is left untouched here.
                if (dataItems != null) {
                    dataItems.clear();
                }
                // resetSelection also sets busy, so later clicks wait for resetBusy.
                resetSelection();
                hideKeyboard();
                break;
            case R.id.cancle:// 取消按钮事件
                expandListView.setVisibility(View.VISIBLE);
                searchInput.setText("");
                resultList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                // 重新加载排管公司交易仓库
                loadMapInfo();
                hideKeyboard();
                break;
            case R.id.titleBackBtn:
                type = "0";
                this.onBackPressed();
                break;
            default:
                break;
        }
    }


    /**
     * 加载地图信息
     */
    private void loadMapInfo() {
        // Shows the progress bar and passes it with MMapNearbyCallback to postWithView;
        // mapInfoResult is replaced with an empty response before each request.
        progressBar.setVisibility(View.VISIBLE);
        mapInfoResult = new WarehouseGroupListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("type", type);

        ApiClient.postWithView(progressBar, mapInfoUrl, this, params, new MMapNearbyCallback(this));
    }

    /**
     * 隐藏面板
     */
    final void resetSelection() {
        // 置空选中的按钮
        updateButtonBackgrounds(-1);
        // Unchecks both buttons, toggles the panel and leaves no category selected; busy stays set
        // until resetBusy.
        slidingPanel.toggle();
        selectedId = -1;
        busy = true;
    }

    /**
     * 更新按钮的状态
     */
    private void updateButtonBackgrounds(int buttonId) {

        // -1 unchecks both buttons. For a category id, a second tap on the selected button
        // unchecks it; otherwise that button is checked and the other unchecked. Other ids change
        // nothing.
        switch (buttonId) {
            case -1:
                memberUnitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_check));
                warehouseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_check));
                break;
            case R.id.memberUnit:
                if (selectedId == buttonId) {
                    memberUnitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_check));
                } else {
                    memberUnitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_checked));
                    warehouseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_check));
                }

                break;
            case R.id.transactionWarehouse:
                if (selectedId == buttonId) {
                    warehouseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_check));
                } else {
                    memberUnitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_check));
                    warehouseButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.mem_unit_checked));
                }
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // the InputMethodManager will be asked to hide the soft input from the search box
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * 在搜索条件发生改变时,更新按钮状态
     */
    private void updateSelectionState(int buttonId) {

        // Each category tap toggles the panel and sets busy. modeChanged is set only when the
        // other category was selected, e.g. warehouse selected and then member unit tapped. Other
        // ids do nothing.
        switch (buttonId) {
            case R.id.memberUnit:
                slidingPanel.toggle();
                if (selectedId == R.id.transactionWarehouse) {
                    modeChanged = true;
                }
                busy = true;
                break;
            case R.id.transactionWarehouse:
                slidingPanel.toggle();
                if (selectedId == R.id.memberUnit) {
                    modeChanged = true;
                }
                busy = true;
                break;
        }
    }

    /**
     * 刷新地图
     */
    public final void refreshOverlay() {
        // Removes all overlays, the start-up marker included, so only the marker at centerPoint is
        // left.
        mapView.getOverlays().clear();
        mapView.getController().animateTo(centerPoint);
        overlay = new MMapOverlay(this, markerDrawable, centerPoint);
        mapView.getOverlays().add(overlay);
    }

    @Override
    protected void onPause() {
        // Stops the shared manager on leaving; onResume starts it again, so the two stay paired.
        DceMobileApplication app = (DceMobileApplication) this.getApplication();
        if (app.mapManager != null) {
            app.mapManager.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        DceMobileApplication app = (DceMobileApplication) this.getApplication();

        // onCreate always runs before the first onResume and creates the manager, so it is
        // non-null here.
        app.mapManager.start();
        super.onResume();
    }


}
