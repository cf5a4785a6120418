package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.DialogUtils;

final class PriceAlertClickListener
  implements android.view.View.OnClickListener
{

  final ShareOptionActivity activity;

  PriceAlertClickListener(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
  }

  @Override
  public final void onClick(View view)
  {
    Dialog dialog = DialogUtils.createPriceAlertDialog(activity);
    ((Button)dialog.findViewById(R.id.closePriceAlert)).setOnClickListener(new CloseAlertClickListener(this, dialog));
    ((Button)dialog.findViewById(R.id.priceAlertCancel)).setOnClickListener(new CancelAlertClickListener(this, dialog));
    Button button = (Button)dialog.findViewById(R.id.priceAlertOK);
    CheckBox checkbox = (CheckBox)dialog.findViewById(R.id.highPriceCheck);
    CheckBox checkbox1 = (CheckBox)dialog.findViewById(R.id.lowPriceCheck);
    EditText edittext = (EditText)dialog.findViewById(R.id.highPrice);
    EditText edittext1 = (EditText)dialog.findViewById(R.id.lowPrice);
    button.setOnClickListener(new PriceAlertConfirmClickListener(this, checkbox, checkbox1, edittext, edittext1, dialog));
    activity.dismissAddPopup();
  }
}
