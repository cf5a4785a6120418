/*
 * Shows a member trading and position ranking table for the activity's contract, with a slide-out
 * panel where the user picks a date and a content type before searching. On creation it builds the
 * panel, defaults the date field, and posts a trade-date request. TradeDateCallback then replaces
 * that date with a trading day and calls requestPositions, whose RankingCallback fills or
 * refreshes the table. Most fields are package-visible because those callbacks and the panel
 * listener read and write them directly, and the destroyed flag lets late replies be ignored.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.adapter.ContractTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.PositionRankResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class BargainRankingFragment extends HandlerFragment implements View.OnClickListener, SimpleCallback {

	/**
	 * Called through the SimpleCallback interface this fragment registers with the activity. It
	 * opens or closes the search panel.
	 */
	@Override
	public final void onAction() {
		panel.toggle();
	}

	/**
	 * Returns the code of the content type being searched, which starts at 1. The three content
	 * names map to "1", "2" and "3" in contentCodes.
	 */
	public final int getContentCode() {
		return Integer.parseInt(contentCode);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Search: the shown content name is mapped back to its code, and the code is stored in
		// contentCode so getContentCode reflects the search in progress. The ranking request is
		// then posted.
		case R.id.qbpr_search_btn:
			activity.onInitListeners();
			String date = dateEdit.getText().toString();
			String content = contentEdit.getText().toString();
			contentCode = (String)contentCodes.get(content);
			activity.onStartLoad();
			requestPositions(date, contentCode);
			break;
		// Date field: builds the bounds handed to the activity's field action. The end month is
		// currentMonth only when the shown year equals currentYear and 12 otherwise, so a date
		// from an earlier year allows the whole year.
		case R.id.search_date_edt:
			dateEdit.getText().toString();
			// Relies on the field starting with a four-digit year, as the yyyyMMdd text written by
			// this class does.
			String year = dateEdit.getText().toString().substring(0, 4);
			queryParams.clear();
			queryParams.put("startYear", DceMobileApplication.startYear);
			queryParams.put("endYear", currentYear);
			queryParams.put("startMonth", 1);
			queryParams.put("endDay", endDay);
			queryParams.put("currentEndMonth", currentMonth);
			queryParams.put("endMonth", String.valueOf(currentYear).equals(year) ? currentMonth : 12);
			queryParams.put("astrictDay", 1);
			activity.onFieldActionWithValue(7, dateEdit, queryParams,
				dateEdit.getText().toString());
			break;
		// Content field: passes the numeric code of the shown content name as the current
		// selection.
		case R.id.search_content_edt:
			queryParams.clear();
			content = contentEdit.getText().toString();
			queryParams.put("current", Integer.parseInt((String)contentCodes.get(content)));
			activity.onFieldAction(3, contentEdit, queryParams);
			break;
    	}
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ContractActivity)getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.table, null);
        panel = (Panel)inflater.inflate(R.layout.quotation_bargain_position_ranking_panel, null);
        headers1 = activity.getResources().getStringArray(R.array.qbpr_head_txt1);
        headers2 = activity.getResources().getStringArray(R.array.qbpr_head_txt2);
        headers3 = activity.getResources().getStringArray(R.array.qbpr_head_txt3);
        widths = activity.getResources().getIntArray(R.array.qbpr_head_width);
		activity.onPanelAttached(panel);
		// Panel opening and closing are reported to the activity through RankingPanelListener.
		panel.setOnPanelListener(new RankingPanelListener(this));
        queryParams = new HashMap();
        dateFormat = new SimpleDateFormat("yyyyMMdd");
        contentCodes = new HashMap();
        // Only the first three content names receive codes, so the array must hold at least three
        // entries.
        contentNames = ((DceMobileApplication)activity.getApplication()).positionContentNames;
        contentCodes.put(contentNames[0], "1");
        contentCodes.put(contentNames[1], "2");
        contentCodes.put(contentNames[2], "3");
        calendar = Calendar.getInstance();
        // These are Calendar.YEAR and the zero-based Calendar.MONTH, so one is added to get 1 to
        // 12. Both are overwritten from the trade date when that request succeeds.
        currentYear = calendar.get(1);
        currentMonth = calendar.get(2) + 1;
        // default search date is yesterday
        calendar.add(5, -1);
        searchButton = (Button)panel.findViewById(R.id.qbpr_search_btn);
        searchButton.setOnClickListener(this);
        dateEdit = (EditText)panel.findViewById(R.id.search_date_edt);
        dateEdit.setOnClickListener(this);
        // Formatted as yyyyMMdd after stepping back. TradeDateCallback may later overwrite it with
        // a trading day.
        selectedDate = dateFormat.format(calendar.getTime());
        dateEdit.setText(selectedDate);
        contentEdit = (EditText)panel.findViewById(R.id.search_content_edt);
        contentEdit.setOnClickListener(this);
        contentEdit.setText(contentNames[0]);
        table = (TableFixHeaders)rootView.findViewById(R.id.table);
        // Registers this fragment with the activity so onAction can be invoked from there.
        activity.setResultListener(this);
		tradeDateResponse = new TradeDateResponse();
		tradeDates = new ArrayList();
        items = new ArrayList();
        response = new PositionRankResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        // Ranking data is not requested here. The trade-date callback calls requestPositions on
        // both success and failure, so the first table load always waits for this reply.
        ApiClient.postWithLoading(activity, tradeDatePath, params, new TradeDateCallback(this));
        return rootView;
    }

    /**
     * Posts a ranking query for one date, one content code and the activity's contract.
     * RankingCallback handles the reply, creating the adapter on the first reply and reusing it
     * afterwards.
     */
    final void requestPositions(String date, String code) {
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("date", date);
        params.put("content", code);
        params.put("contractId", activity.contractNO);
        ApiClient.postWithLoading(activity, listPath, params, new RankingCallback(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Callbacks still in flight check this flag and skip updating the table or showing
        // dialogs.
        destroyed = true;
        activity.onStartLoad();
        // Closes the panel if it is still open, so it is not left showing once the fragment is
        // gone.
        if (panel.isOpen())
        	panel.toggle();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    private static String listPath = "getMemberDealPosiList.do";
    private static String tradeDatePath = "getTradeDateList.do";
	ContractActivity activity;
	TradeDateResponse tradeDateResponse;
	PositionRankResponse response;
	ContractTableAdapter adapter;
	Panel panel;
	ArrayList tradeDates;
	ArrayList items;
	TableFixHeaders table;
	private Button searchButton;
	String headers1[];
	String headers2[];
	String headers3[];
	int widths[];
	private HashMap queryParams;
	private HashMap contentCodes;
	EditText dateEdit;
	private EditText contentEdit;
	private View rootView;
	private String contentNames[];
	private SimpleDateFormat dateFormat;
	private Calendar calendar;
	String selectedDate;
	/**
	 * Starts as the first content type, matching the initial text of the content field.
	 */
	String contentCode = "1";
	int endDay;
	int currentMonth;
	int currentYear;
	boolean loaded;
	boolean destroyed;
}
