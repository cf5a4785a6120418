/*
 * Copies each checked-state change of the remember checkbox into the login activity's
 * rememberPassword flag, which otherwise keeps its initial true.
 */
package com.neusoft.dcemobile.activities.account;

import android.widget.CompoundButton;

final class RememberCheckListener 
        implements CompoundButton.OnCheckedChangeListener
{
    final AccountLogin owner;
    
    RememberCheckListener(AccountLogin accountLogin)
    {
      this.owner = accountLogin;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
      this.owner.rememberPassword = isChecked;
    }
}
