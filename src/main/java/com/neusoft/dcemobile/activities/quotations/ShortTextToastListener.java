/*
 * Click listener that toasts its own text when that text is non-null and longer than three
 * characters, using a padded black TextView with white 18sp text.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

final class ShortTextToastListener implements View.OnClickListener {

    final DealParameterFragment owner;
    private final String text;

    ShortTextToastListener(DealParameterFragment owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Short values such as "10" or an empty string produce no toast, while a four-character
        // value such as "2345" does.
        if (null != text && text.length() > 3) {
            Toast toast = new Toast(owner.activity);
            TextView toastContentView = new TextView(owner.activity);
            toastContentView.setTextSize(18);
            toastContentView.setBackgroundColor(owner.activity.getResources().getColor(R.color.black));
            toastContentView.setTextColor(owner.activity.getResources().getColor(R.color.white));
            toastContentView.setPadding(10, 10, 10, 10);
            toastContentView.setText(text);
            toast.setView(toastContentView);
            toast.setDuration(Toast.LENGTH_SHORT);
            // A vertical margin of 0.1 moves the toast a tenth of the container height from its
            // default spot, whereas ParameterToastListener uses zero.
            toast.setMargin(0, 0.1f);
            toast.show();
        }
    }

}
