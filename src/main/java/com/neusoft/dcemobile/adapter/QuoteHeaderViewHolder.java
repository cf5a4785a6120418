/*
 * Caches one option table cell's views in its view tag: text for every cell, and the three arrow
 * images for header cells only.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            OptionQuoteTableAdapter

final class QuoteHeaderViewHolder
{

    QuoteHeaderViewHolder(OptionQuoteTableAdapter qadapter)
    {
        table = qadapter;
    }

    final OptionQuoteTableAdapter table;
    TextView text;
    ImageView arrow;
    ImageView arrowTop;
    ImageView arrowRed;
}
