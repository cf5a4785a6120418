/*
 * Opens a month report's PDF when a list row is tapped, or shows a short toast when the report has
 * no pages.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.BourseInfoItem;

final class MonthReportItemClickListener implements AdapterView.OnItemClickListener {
    final MonthReportActivity activity;

    MonthReportItemClickListener(MonthReportActivity monthReportActivity) {
        this.activity = monthReportActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Position 0 is the list header and the footer is the load-more row; neither maps to an
        // item, so both are ignored.
        if (position == 0 || view == this.activity.footerView) {
            return;
        }
        // Rows are shifted by the header, so position 3 reads items index 2.
        BourseInfoItem bourseInfoItem = (BourseInfoItem) this.activity.items.get(position - 1);
        if (bourseInfoItem != null) {
            // A count of "null" is treated as 0 and gives the toast. A count of "4" opens
            // PDFActivity with count 4. Text that is not a number makes Integer.valueOf throw.
            int intValue = !"null".equals(bourseInfoItem.getPdfCount()) ? Integer.valueOf(bourseInfoItem.getPdfCount()).intValue() : 0;
            if (intValue <= 0) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.no_data_month), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("url", bourseInfoItem.getPdfUrl());
            intent.putExtra("count", intValue);
            intent.putExtra("title", bourseInfoItem.getTitle());
            intent.setClass(this.activity, PDFActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
