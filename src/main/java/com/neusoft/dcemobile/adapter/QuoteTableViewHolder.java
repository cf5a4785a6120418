/*
 * Caches one ContractListTableAdapter cell's views in its view tag: a text view and three arrow
 * images, the same set as QuoteHeaderViewHolder.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            ContractListTableAdapter

final class QuoteTableViewHolder
{

    QuoteTableViewHolder(ContractListTableAdapter adapter)
    {
        table = adapter;
    }

    final ContractListTableAdapter table;
    TextView text;
    ImageView arrow;
    ImageView arrowTop;
    ImageView arrowRed;
}
