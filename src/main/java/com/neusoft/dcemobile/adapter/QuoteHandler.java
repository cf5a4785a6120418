/*
 * Redraws the option quote table on the thread it was created on. Message 1 clears the row
 * highlight by setting selectedRow to -2 and then falls through to the redraw. Message 2 only
 * redraws, and other codes are ignored.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Handler;
import android.os.Message;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            OptionQuoteTableAdapter

final class QuoteHandler extends Handler
{

    QuoteHandler(OptionQuoteTableAdapter qadapter)
    {
        owner = qadapter;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 1: // '\001'
            owner.selectedRow = -2;
            // fall through

        case 2: // '\002'
            owner.notifyDataSetChanged();
            break;
        }
    }

    final OptionQuoteTableAdapter owner;
}
