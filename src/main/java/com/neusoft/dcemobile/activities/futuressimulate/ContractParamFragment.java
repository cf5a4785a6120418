/*
 * Shows the trading parameters of the contract named by the activity's title as a column of text
 * views inside a ScrollView. onCreateView locks the screen to portrait, hides the activity's
 * search button, looks up the 27 text views and posts a single request. ContractParamCallback
 * writes that reply into the views. The callback reaches the views, contractParamResult,
 * contractParam and activity through package-visible fields, so all of them must be set before the
 * request is posted. destroyed, set in onDestroy, makes the callback skip the UI once the fragment
 * is gone. Unlike the calendar and ranking fragments, this one has no search panel and loads once
 * per created view.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.net.quota.QuotaResponse;
import com.neusoft.dcemobile.model.QuotaInfo;

/**
 * 合约交易参数
 *
 *
 */
public final class ContractParamFragment extends HandlerFragment {

    /**
     * 请求API
     */
    private static String CONTRACT_PARAM_API = "getContractPara.do";
    /**
     * 合约交易参数视图
     */
    private View rootView;
    /**
     * 行情信息视图
     */
    ScrollView contentScroll;
    /**
     * 合约交易参数结果信息
     */
    QuotaResponse contractParamResult;
    /**
     * 展示数据对象
     */
    QuotaInfo contractParam;

    /** 合约代码 */
    TextView paramText1;
    /** 保证金率 */
    TextView paramText2;
    /** 保证金 */
    TextView paramText3;
    /** 涨跌停板率 */
    TextView paramText4;
    /** 涨停板 */
    TextView paramText5;
    /** 跌停板 */
    TextView paramText6;
    /** 代理限仓 */
    TextView paramText7;
    /** 自营限仓 */
    TextView paramText8;
    /** 单客户限仓 */
    TextView paramText9;
    /** 第一阶段日期 */
    TextView paramText10;
    /** 第一阶段收取比例 */
    TextView paramText11;
    /** 第六阶段日期 */
    TextView paramText12;
    /** 第六阶段比例 */
    TextView paramText13;
    /** 第十一阶段日期 */
    TextView paramText14;
    /** 第十一阶段比例 */
    TextView paramText15;
    /** 第十六阶段日期 */
    TextView paramText16;
    /** 第十六阶段比例 */
    TextView paramText17;
    /**
     * 交割期间保证金率
     */
    TextView paramText18;
    /**
     * 交割期间涨停板
     */
    TextView paramText19;
    /**
     * 第一阶段日期
     */
    TextView paramText20;
    /**
     * 第一阶段代理限仓
     */
    TextView paramText21;
    /**
     * 第一阶段自营限仓
     */
    TextView paramText22;
    /**
     * 第一阶段单客户限仓
     */
    TextView paramText23;
    /**
     * 第十阶段日期
     */
    TextView paramText24;
    /**
     * 第十阶段代理限仓
     */
    TextView paramText25;
    /**
     * 第十阶段自营限仓
     */
    TextView paramText26;
    /**
     * 第十阶段单客户限仓
     */
    TextView paramText27;

    /**
     * activity
     */
    FuturesSimulateActivity activity;
    /**
     * 标识fragment是否已经被销毁
     */
    boolean destroyed;


    /**
     * Runs each time the fragment's view is created, so every call inflates a fresh layout and
     * posts a new request. Views are inflated with a null parent and returned to the host.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // The cast requires a FuturesSimulateActivity host. Its title is sent as the request's
        // contractId and is also shown as the text of paramText1.
        activity = (FuturesSimulateActivity) getActivity();
        // 强制竖屏
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 隐藏search按钮
        activity.hideSearchButton();

        // contentScroll is the view the callback makes visible once valid data arrives.
        rootView = inflater.inflate(R.layout.contract_deal_parameter, null);
        // 基本信息
        contentScroll = (ScrollView) rootView
                .findViewById(R.id.contract_deal_parmeter_content);

        // 合约代码
        paramText1 = (TextView) rootView.findViewById(R.id.cdp_txt1);
        // 保证金率
        paramText2 = (TextView) rootView.findViewById(R.id.cdp_txt2);
        // 保证金
        paramText3 = (TextView) rootView.findViewById(R.id.cdp_txt3);
        // 涨跌停板率
        paramText4 = (TextView) rootView.findViewById(R.id.cdp_txt4);
        // 涨停板
        paramText5 = (TextView) rootView.findViewById(R.id.cdp_txt5);
        // 跌停板
        paramText6 = (TextView) rootView.findViewById(R.id.cdp_txt6);
        // 代理限仓
        paramText7 = (TextView) rootView.findViewById(R.id.cdp_txt7);
        // 自营限仓
        paramText8 = (TextView) rootView.findViewById(R.id.cdp_txt8);
        // 单客户限仓
        paramText9 = (TextView) rootView.findViewById(R.id.cdp_txt9);
        // 第一阶段日期
        paramText10 = (TextView) rootView.findViewById(R.id.cdp_txt10);
        // 第一阶段收取比例
        paramText11 = (TextView) rootView.findViewById(R.id.cdp_txt11);
        // 第六阶段日期
        paramText12 = (TextView) rootView.findViewById(R.id.cdp_txt12);
        // 第六阶段收取比例
        paramText13 = (TextView) rootView.findViewById(R.id.cdp_txt13);
        // 第十一阶段日期
        paramText14 = (TextView) rootView.findViewById(R.id.cdp_txt14);
        // 第十一阶段收取比例
        paramText15 = (TextView) rootView.findViewById(R.id.cdp_txt15);
        // 第十六阶段日期
        paramText16 = (TextView) rootView.findViewById(R.id.cdp_txt16);
        // 第十六阶段收取比例
        paramText17 = (TextView) rootView.findViewById(R.id.cdp_txt17);
        // 交割期间保证金率
        paramText18 = (TextView) rootView.findViewById(R.id.cdp_txt18);
        // 交割期间涨停板
        paramText19 = (TextView) rootView.findViewById(R.id.cdp_txt19);
        // 第一阶段日期
        paramText20 = (TextView) rootView.findViewById(R.id.cdp_txt20);
        // 第一阶段代理限仓
        paramText21 = (TextView) rootView.findViewById(R.id.cdp_txt21);
        // 第一阶段自营限仓
        paramText22 = (TextView) rootView.findViewById(R.id.cdp_txt22);
        // 第一阶段单客户限仓
        paramText23 = (TextView) rootView.findViewById(R.id.cdp_txt23);
        // 第十阶段日期
        paramText24 = (TextView) rootView.findViewById(R.id.cdp_txt24);
        // 第十阶段代理限仓
        paramText25 = (TextView) rootView.findViewById(R.id.cdp_txt25);
        // 第十阶段自营限仓
        paramText26 = (TextView) rootView.findViewById(R.id.cdp_txt26);
        // 第十阶段单客户限仓
        paramText27 = (TextView) rootView.findViewById(R.id.cdp_txt27);

        // 查询结果对象
        contractParamResult = new QuotaResponse();
        // 组装http请求
        RequestParams params = new RequestParams();
        // contractParamResult is created just above because the callback parses into it. appId
        // comes from the application class, and contractId from the activity title.
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", activity.title);

        // 根据合约代码刷新页面
        ApiClient.postWithLoading(activity, CONTRACT_PARAM_API, params,
                new ContractParamCallback(this));

        // The request is asynchronous, so the view is returned before any values arrive. The
        // fields keep their layout text until the reply is handled.
        return rootView;
    }

    /**
     * Only marks the fragment as destroyed. Unlike the other fragments, it neither closes a panel
     * nor calls onStartLoad, and ContractParamCallback.onFinish still runs afterwards.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

}
