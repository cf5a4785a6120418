/*
 * Handler for ContractListTableAdapter: message 1 resets selectedRow to -2 and falls through to
 * message 2, which only redraws the table; any other code is ignored.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Handler;
import android.os.Message;

/**表格刷新Handler*/
final class ContractSortHeaderHandler extends Handler {
	final ContractListTableAdapter adapter;

    ContractSortHeaderHandler(ContractListTableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
        	//取消选中行
        	adapter.selectedRow = -2;
            // passthrough
        case 2:
        	//刷新表格
        	adapter.notifyDataSetChanged();
            break;
        }
    }
}
