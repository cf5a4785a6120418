/*
 * Caches the text views of one detail table cell in its view tag: title for every cell, value set
 * only for body cells.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

// Referenced classes of package com.neusoft.dcemobile.adapter:
//            DetailTableAdapter

final class DetailViewHolder
{

    DetailViewHolder(DetailTableAdapter adapter)
    {
        this.adapter = adapter;
    }

    final DetailTableAdapter adapter;
    TextView title;
    TextView value;
}
