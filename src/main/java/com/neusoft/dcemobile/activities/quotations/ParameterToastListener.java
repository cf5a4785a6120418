/*
 * Click listener that shows one text in a toast but decides by another. The toast appears only
 * when checkText is non-null and longer than three characters, and it then shows displayText in
 * white 18sp text on black, with 10-pixel padding and no margins. DealParameterHandler attaches it
 * to the fifteenth parameter field.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

final class ParameterToastListener implements View.OnClickListener {

    private final String checkText;
    private final String displayText;
    final DealParameterFragment owner;

    ParameterToastListener(DealParameterFragment owner, String checkText, String displayText) {
        this.owner = owner;
        this.checkText = checkText;
        this.displayText = displayText;
    }

    @Override
    public final void onClick(View view) {
        // For example, a checkText of "12.5" (four characters) shows the toast, while "10" or null
        // does nothing, whatever displayText holds.
        if (null != checkText && checkText.length() > 3) {
            Toast toast = new Toast(owner.activity);
            TextView toastContentView = new TextView(owner.activity);
            toastContentView.setTextSize(18);
            toastContentView.setBackgroundColor(owner.activity.getResources().getColor(R.color.black));
            toastContentView.setTextColor(owner.activity.getResources().getColor(R.color.white));
            toastContentView.setPadding(10, 10, 10, 10);
            toastContentView.setText(displayText);
            toast.setView(toastContentView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setMargin(0, 0);
            toast.show();
        }
    }

}
