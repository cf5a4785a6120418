/*
 * Shows exercise orders in a fixed-header table and sends cancel requests for them. onCreateView
 * stores the host activity and its resources, locks the screen to portrait, inflates the table
 * layout and reads the header titles and widths from array resources. onActivityCreated then sends
 * the list request, so activity is already set when requestOptExec reads it. The list reply goes
 * to a SearchRecordCallback and cancel replies go to a ShareSubmitCallback, each given this
 * fragment. dialogHandler is an ExerciseDialogHandler bound to the fragment.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.FixedHeaderTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AckResponse;
import com.neusoft.dcemobile.api.response.OrderStatusListResponse;
import com.neusoft.dcemobile.model.ExerciseInfo;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

/**
 * Exercise Fragment,show items which name know is "行权"
 * extends from HandlerFragment
 * 
 */
public final class OptionExecFragment extends HandlerFragment {

	/** activity field */
	BaseFragmentActivity activity;
	/** resources field */
	Resources resources;
	/** orderQuery field */
	AckResponse orderQuery;
	/** listAdapter field */
	FixedHeaderTableAdapter listAdapter;
	/** orderInfo field */
	ExerciseInfo orderInfo;
	/** headersTable field */
	TableFixHeaders headersTable;
	/** items field */
	ArrayList items;
	/** headerTitles field */
	String[] headerTitles;
	/** headerWidths field */
	int[] headerWidths;
	/** noDataView field */
	TextView noDataView;
	/** requestHelper field */
	OrderStatusListResponse requestHelper;

	/** optExecUrl field */
	private String optExecUrl = "getOptExec.do";
	/** cancelOptExecUrl field */
	String cancelOptExecUrl = "cancelOptExec.do";
	/** handler. */
	Handler dialogHandler = new ExerciseDialogHandler(this);

	/**
	 * Replaces requestHelper with a new OrderStatusListResponse on every call. The type parameter
	 * is the activity's current action text.
	 */
	final void requestOptExec() {
		requestHelper = new OrderStatusListResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("deviceNumber", DceMobileApplication.deviceNumber);
		params.put("type", activity.getActionText());
		ApiClient.postWithLoading(activity, optExecUrl, params,
				new SearchRecordCallback(this));
	}

	/**
	 * Sends a request that cancels the given exercise order.
	 * 
	 * @param info
	 *            the exercise order to cancel
	 */
	void cancelOptExec(ExerciseInfo info) {
		// A new AckResponse is made for each cancel; the order is identified by both its local and
		// system order numbers.
		orderQuery = new AckResponse();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("deviceNumber", DceMobileApplication.deviceNumber);
		params.put("localOrderNo", info.getLocalOrderNo());
		params.put("sysOrderNo", info.getSysOrderNo());
		ApiClient.post(cancelOptExecUrl, params,
				new ShareSubmitCallback(this));
	}

	/**
	 * Fragment lifecycle runs this after onCreateView, so the activity field used by
	 * requestOptExec is set.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestOptExec();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The host must be a BaseFragmentActivity; any other activity makes this cast throw
		// ClassCastException.
		activity = (BaseFragmentActivity) getActivity();
		resources = activity.getResources();
		// The fragment forces portrait orientation on its host whenever its view is created.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Inflating with a null parent means the layout's root is not measured against the
		// container's layout params.
		View view = inflater.inflate(R.layout.table_with_no_data, null);
		noDataView = (TextView) view.findViewById(R.id.noData);
		headerTitles = activity.getResources().getStringArray(
				R.array.exercise_head_txt);
		headerWidths = activity.getResources()
				.getIntArray(R.array.exercise_head_width);
		headersTable = (TableFixHeaders) view.findViewById(R.id.table);
		// The host sets up its listeners and receives the exercise title string to display.
		activity.onInitListeners();
		activity.onMessageReceived(resources.getString(R.string.exerise));
		return view;
	}
	
}
