/*
 * Shows the contracts of the variety chosen in the hosting BaseFragmentActivity. onCreateView
 * locks portrait orientation, finds the list, registers as the activity's index listener, resets
 * the parser, list and adapter, and requests the variety at activity.getMenuId(). Each index
 * change calls onInitListeners and requests again. FuturesContractCallback reads and writes the
 * package-private fields here, and the destroyed flag set in onDestroy makes it ignore late
 * replies.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.adapter.FuturesContractAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.ContractInfo;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;

import java.util.ArrayList;

public final class FuturesContractFragment extends
        HandlerFragment
        implements IndexListener
{

    private static String apiPath = "getFtrVariety.do";

    private View rootView;

    ListView contractListView;

    /**
     * This is the variety id of the latest request; the callback drops any reply whose variety id
     * differs.
     */
    String selectedVariety;

    String[] contractNames;

    ArrayList contractList;

    /**
     * When this is null, no successful or failed reply has been bound yet; the callback then
     * creates the adapter on contractList.
     */
    FuturesContractAdapter contractAdapter;

    ContractInfo contractParser;

    BaseFragmentActivity activity;

    boolean destroyed;

    /**
     * varietyPos must be a valid index into activity.items, whose entries are cast to Variety.
     * selectedVariety is set before the request so that the reply can be matched against it.
     */
    private void loadVariety(int varietyPos)
    {
        selectedVariety = ((Variety) activity.items.get(
                varietyPos)).getVarietyId();

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", selectedVariety);

        ApiClient.postWithLoading(
                activity, apiPath,
                params, new FuturesContractCallback(this));
    }

    @Override
    public final void onIndexChanged(int position)
    {
        // onInitListeners runs before the new request is posted.
        activity.onInitListeners();
        loadVariety(position);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        activity = (BaseFragmentActivity) getActivity();
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        rootView = inflater.inflate(
                R.layout.quotation_futures_contract, null);

        contractListView = (ListView) rootView.findViewById(
                R.id.quotation_contract_list);

        // Registering as index listener routes the activity's variety changes to onIndexChanged.
        activity.setIndexListener(this);

        contractParser = new ContractInfo();
        contractList = new ArrayList();
        // Resetting to null on every view creation makes the first reply after it build a new
        // adapter for the new list view.
        contractAdapter = null;
        contractNames = activity.getResources().getStringArray(
                R.array.quotation_futures_contract_left_data);

        // 首次加载品种
        loadVariety(activity.getMenuId());

        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The flag is set after super.onDestroy; callbacks still in flight check it and return
        // without touching views.
        destroyed = true;
    }
}
