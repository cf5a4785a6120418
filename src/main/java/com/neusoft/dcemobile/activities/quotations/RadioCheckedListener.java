/*
 * Reacts to the buy, sale and all radio buttons of ChangeIntFragment by setting bsFlag to "1" for
 * buy, "3" for sale and null for all, and by turning the chosen button's text white.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.widget.RadioGroup;

import com.neusoft.dcemobile.R;

//Radio checked listener
final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

  final ChangeIntFragment filterFragment;

  RadioCheckedListener(ChangeIntFragment changeIntFragment) {
    filterFragment = changeIntFragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int id) {
    switch (id) {
    case R.id.buy:
      // Colors are reset before the chosen button is made white, so only one button shows white at
      // a time.
      ChangeIntFragment.resetTypeButtonColors(filterFragment);
      filterFragment.buyButton.setTextColor(filterFragment.resources.getColor(R.color.white));
      filterFragment.bsFlag = "1";
      break;
    case R.id.sale:
      ChangeIntFragment.resetTypeButtonColors(filterFragment);
      filterFragment.saleButton.setTextColor(filterFragment.resources.getColor(R.color.white));
      filterFragment.bsFlag = "3";
      break;
    case R.id.all:
      ChangeIntFragment.resetTypeButtonColors(filterFragment);
      filterFragment.bsFlag = null;
      filterFragment.allButton.setTextColor(filterFragment.resources.getColor(R.color.white));
      break;
    // Other ids leave bsFlag and the button colors unchanged.
    default:
      break;
    }
  }
}
