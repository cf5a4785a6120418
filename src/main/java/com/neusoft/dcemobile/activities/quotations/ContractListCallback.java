/*
 * Handles the contract-list reply for ContractScanFragment and writes straight into its
 * package-private fields. A reply with the success code refreshes contractList and the table, and
 * a failure empties the list and shows the placeholder. Neither path does anything once the
 * fragment's destroyed flag is set, but onFinish calls onBindViews on the activity every time.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.adapter.QuoteTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;

import org.json.JSONObject;

final class ContractListCallback extends JsonCallback {
	final ContractScanFragment owner;
	ContractListCallback(ContractScanFragment fg) {
		owner = fg;
	}
	/**
	 * 处理网络请求成功的业务信息
	 */
	@Override
	public void onSuccess(final JSONObject json) {
		if (!owner.destroyed) {
			owner.contractInfo.parseJson(json);
			// A reply whose error code differs from successCode leaves the list, the adapter and
			// the placeholder as they were.
			if (DceMobileApplication.successCode.equals(owner.contractInfo.getErrCode())) {
				if (owner.contractInfo.getItems() == null
						|| owner.contractInfo.getItems().isEmpty()) {
					owner.emptyLayout.setVisibility(View.VISIBLE);
				} else {
					owner.emptyLayout.setVisibility(View.GONE);
				}
				// The first reply adopts the parsed item list as contractList and builds the
				// adapter around it. Later replies copy into that same list and notify, so the
				// adapter keeps one list instance.
				if (owner.adapter == null) {
					owner.contractList = owner.contractInfo.getItems();
					owner.adapter = new QuoteTableAdapter(owner, owner.activity, owner.headerTitles,
							owner.contractList, owner.headerWidths, owner.varietyType);
					// adapter设置完数据后,直接更新
					owner.table.setAdapter(owner.adapter);
				} else {
					owner.contractList.clear();
					owner.contractList.addAll(owner.contractInfo.getItems());
					owner.adapter.notifyDataSetChanged();
				}
				/**
				 * 判断加载的合约列表不为空，且是第一次加载
				 */
				if (!owner.contractList.isEmpty() && !owner.hasLoaded) {
					ToastUtil.showLayoutToast(owner.activity);
					owner.hasLoaded = true;
				}
			}
		}
	}

	@Override
	public void onFailure(final Throwable error, final String content) {
		if (!owner.destroyed) {
			owner.contractList.clear();
			// With no adapter yet, one is built over the now-empty list so the table still gets an
			// adapter.
			if (owner.adapter == null) {
				owner.adapter = new QuoteTableAdapter(owner, owner.activity, owner.headerTitles, owner.contractList,
						owner.headerWidths, owner.varietyType);
				owner.table.setAdapter(owner.adapter);
			} else {
				owner.adapter.notifyDataSetChanged();
			}
			owner.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFinish() {
		owner.activity.onBindViews();
	}

}
