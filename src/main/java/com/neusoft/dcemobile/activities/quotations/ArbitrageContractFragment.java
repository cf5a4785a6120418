/*
 * Shows, in a portrait table, the arbitrage contract list for the variety chosen in the host
 * activity's menu. onCreateView builds the table from resource header arrays and sends the first
 * request for the activity's current menu id. onIndexChanged sends a new request when the menu
 * changes. ArbitrageContractCallback receives each reply and writes rows, adapter and flags back
 * into this fragment's package-visible fields.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.adapter.ReportTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.ArbiContractResponse;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class ArbitrageContractFragment extends HandlerFragment
    implements IndexListener {

  //Arbitrage contract path
  private static String contractListPath = "getFtrArbiContractList.do";

  /**
   * Reused for every reply; the callback parses each one into it.
   */
  ArbiContractResponse response;

  TableFixHeaders table;
  ReportTableAdapter adapter;
  ArrayList rows;

  BaseFragmentActivity activity;
  private View rootView;

  /**
   * Set after the first non-empty load so the layout toast shows only once.
   */
  boolean dataLoaded;
  /**
   * Set in onDestroy; the callback checks it before touching any view.
   */
  boolean destroyed;
  //Header titles in report table
  String[] headerTitles;
  //Header widths in report table
  int[] headerWidths;

  /**
   * Variety id of the latest request; replies carrying another id are ignored.
   */
  String selectedVarietyId;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    activity = (BaseFragmentActivity) getActivity();
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    rootView = inflater.inflate(R.layout.table, null);

    headerTitles = activity.getResources().getStringArray(R.array.qacd_head_txt);
    headerWidths = activity.getResources().getIntArray(R.array.qacd_head_width);
    table = (TableFixHeaders) rootView.findViewById(R.id.table);
    activity.setIndexListener(this);

    response = new ArbiContractResponse();
    rows = new ArrayList();
    loadContractList(activity.getMenuId());
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = true;
  }

  /**
   * Static setter the callback uses to set dataLoaded.
   */
  static void markDataLoaded(ArbitrageContractFragment fragment) {
    fragment.dataLoaded = true;
  }

  private void loadContractList(int menuId) {
    // menuId indexes activity.items, whose entries are cast to Variety; the id is stored before
    // posting so the callback can match the reply to this request.
    selectedVarietyId = ((Variety) activity.items.get(menuId)).getVarietyId();
    RequestParams params = new RequestParams();
    params.put("appId", DceMobileApplication.appId);
    params.put("varietyId", selectedVarietyId);
    ApiClient.postWithLoading(activity, contractListPath, params, new ArbitrageContractCallback(this));
  }

  @Override
  public void onIndexChanged(int menuId) {
    activity.onInitListeners();
    loadContractList(menuId);
  }
}
