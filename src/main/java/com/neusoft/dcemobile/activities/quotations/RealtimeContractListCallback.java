/*
 * Applies the contract list response to ContractListFragment. Each success is shown without a
 * variety or error code check, and repeated refreshes update the same contracts list in place. A
 * failure empties the table without a message. The fragment's destroyed flag stops both paths.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.adapter.ContractListTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;

import org.json.JSONObject;

final class RealtimeContractListCallback extends JsonCallback {
    final ContractListFragment fragment;

    RealtimeContractListCallback(ContractListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Leaves an empty table; if no adapter exists yet, one is created on the cleared list.
     */
    @Override
    public void onFailure(Throwable e, String response) {
        if (fragment.destroyed) {
            return;
        }
        fragment.contracts.clear();
        if (fragment.contractAdapter == null) {
            fragment.contractAdapter = new ContractListTableAdapter(fragment, fragment.activity, fragment.headers,
                    fragment.contracts, fragment.columnWidths, fragment.accountIndex);
            fragment.table.setAdapter(fragment.contractAdapter);
        } else {
            fragment.contractAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFinish() {
        fragment.activity.onBindViews();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (fragment.destroyed) {
            return;
        }
        fragment.contractParser.parseJson(jsonObject);
        // onCreateView already builds the adapter, so this branch runs only while it is still
        // null. In that case the parser's list becomes contracts.
        if (fragment.contractAdapter == null) {
            fragment.contracts = fragment.contractParser.getItems();
            fragment.contractAdapter = new ContractListTableAdapter(fragment, fragment.activity, fragment.headers,
                    fragment.contracts, fragment.columnWidths, fragment.accountIndex);
            fragment.table.setAdapter(fragment.contractAdapter);
        } else {
            // Copying into the list the adapter holds keeps its reference valid across refreshes.
            fragment.contracts.clear();
            fragment.contracts.addAll(fragment.contractParser.getItems());
            fragment.contractAdapter.notifyDataSetChanged();
        }
        // The layout toast shows only for the first non-empty result.
        if (!fragment.contracts.isEmpty() && !fragment.loaded) {
            ToastUtil.showLayoutToast(fragment.activity);
            fragment.loaded = true;
        }
    }
}
