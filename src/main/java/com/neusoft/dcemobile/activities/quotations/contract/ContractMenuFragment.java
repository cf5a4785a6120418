/*
 * Builds the right-side menu: a trend button and a list whose labels depend on type. Click
 * handling goes to listener and adapter classes that receive this fragment.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.IndexCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧菜单容器
 */
public final class ContractMenuFragment extends Fragment
{
    /**
     * Labels for the list, chosen in onCreateView; they stay null when type is neither "0" nor
     * "1".
     */
    List types;
    ListView listView;
    private TextView trendButton;
    /**
     * The hosting activity, cast at view creation; an activity not implementing IndexCallback
     * throws ClassCastException there.
     */
    IndexCallback host;
    boolean checked[];
    public String type;
    int selected = 0;
    private int menuRes = R.array.contract_menu;

    public ContractMenuFragment()
    {
    }

    /**
     * Must be called before onCreateView, which reads type to pick the labels.
     */
    public final void setType(String type)
    {
        this.type = type;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.right_menu, null);
        host = (IndexCallback) getActivity();
        trendButton = (TextView) v.findViewById(R.id.contractTrend);
        trendButton.setOnClickListener(new FilterAllClickListener(this));
        listView = (ListView) v.findViewById(R.id.right_list);
        // Type "0" loads the labels from the contract_menu string array, as a fixed-size
        // array-backed list. Type "1" uses a one-item ArrayList with a fixed label.
        if ("0".equals(type))
        {
            types = Arrays.asList(getResources().getStringArray(menuRes));
        }
        else if ("1".equals(type))
        {
            types = new ArrayList();
            types.add("交易参数");
        }

        FilterMenuAdapter adapter = new FilterMenuAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FilterItemClickListener(this));

        return v;
    }
}
