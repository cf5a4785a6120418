/*
 * Runs the quote fragment's UI steps on the handler's thread, chosen by message code. Code 1
 * reloads the option chain, 2 applies a contract picked in the popup, 3 stores a tapped quote and
 * 4 opens the order screen for it. Codes 2 and 3 each end by posting the next step (1 and 4), so
 * every path to new data goes through loadOptionChain or startShareOptionActivity.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.model.ContractItem;
import com.neusoft.dcemobile.model.OptionQuote;

final class FragmentHandler extends Handler
{
    final OptionQuoteFragment fragment;
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        default:
            break;
        case 1:
            fragment.loadOptionChain();
            break;
        case 2:
            if (fragment.varietyPopup.isShowing())
            {
                fragment.varietyPopup.dismiss();
            }
            // Makes the picked contract current, shows its id and its expiration date in both date
            // labels, then queues a chain reload for it.
            ContractItem item = (ContractItem)msg.obj;
            fragment.contractId = item.getContractId();
            fragment.contractIdText.setText(fragment.contractId);
            fragment.contractPDateText.setText(item.getExpirationDate());
            fragment.contractLDateText.setText(item.getExpirationDate());
            fragment.activity.onInitListeners();
            fragment.uiHandler.sendEmptyMessage(1);
            break;
        case 3:
            fragment.quoteInfo = (OptionQuote)msg.obj;
            fragment.callTableAdapter.notifyDataSetChanged();
            fragment.putTableAdapter.notifyDataSetChanged();
            fragment.uiHandler.sendEmptyMessage(4);
            break;
        case 4:
            // Restores the starting value -2 before the tables redraw and the order screen opens.
            fragment.varietyIndex = -2;
            fragment.callTableAdapter.notifyDataSetChanged();
            fragment.putTableAdapter.notifyDataSetChanged();
            fragment.startShareOptionActivity();
            break;
        }
    }

    FragmentHandler(OptionQuoteFragment optionQuoteFragment)
    {
        fragment = optionQuoteFragment;
    }
}
