/*
 * Handler for DealListFragment that, after normal dispatch, rebuilds the quotation table adapter
 * from the host's current rows on every message, whatever its what value, on the thread whose
 * Looper it was created on.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.adapter.QuotationTableAdapter;

final class ContractUpdateHandler extends Handler {
    ContractUpdateHandler(DealListFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        host.adapter = new QuotationTableAdapter(host.activity,
                host.headTitles, host.rows, host.headWidths);
        host.table.setAdapter(host.adapter);
    }

    final DealListFragment host;
}
