package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

final class PriceAlertConfirmClickListener implements View.OnClickListener
{

  private final CheckBox highPriceCheck;
  private final CheckBox lowPriceCheck;
  private final EditText highPriceInput;
  private final EditText lowPriceInput;
  final PriceAlertClickListener listener;
  private final Dialog dialog;

  PriceAlertConfirmClickListener(PriceAlertClickListener pricealertclicklistener, CheckBox checkbox, CheckBox checkbox1, EditText edittext, EditText edittext1, Dialog dialog1)
  {
    listener = pricealertclicklistener;
    highPriceCheck = checkbox;
    lowPriceCheck = checkbox1;
    highPriceInput = edittext;
    lowPriceInput = edittext1;
    dialog = dialog1;
  }

  @Override
  public final void onClick(View view)
  {
    if (highPriceCheck.isChecked() || lowPriceCheck.isChecked())
    {
      String s = "";
      String s1 = "";
      if (highPriceCheck.isChecked())
      {
        s = highPriceInput.getText().toString();
        if ("".equals(s))
        {
          Toast.makeText(listener.activity, listener.activity.resources.getString(R.string.input_price_no_empty), 1).show();
          return;
        }
      }
      if (lowPriceCheck.isChecked())
      {
        s1 = lowPriceInput.getText().toString();
        if ("".equals(s1))
        {
          Toast.makeText(listener.activity, listener.activity.resources.getString(R.string.input_price_no_empty), 1).show();
          return;
        }
      }
      dialog.dismiss();
      listener.activity.onInitListeners();
      listener.activity.insertAlarm(s, s1);
    } else
    {
      Toast.makeText(listener.activity, listener.activity.resources.getString(R.string.please_check_checkbox), 1).show();
    }
  }
}
