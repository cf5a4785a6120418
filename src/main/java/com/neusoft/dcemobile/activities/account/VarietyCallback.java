/*
 * Fills the hint line on the type "3" login screen. It parses the reply into the activity's
 * dealResult, keeps the list in deals and shows the content of its first item. A null or empty
 * list, or a failed request, leaves the text unchanged.
 */
package com.neusoft.dcemobile.activities.account;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.ProductItem;

import org.json.JSONObject;

final class VarietyCallback 
        extends JsonCallback
{
    final AccountLogin owner;
    
    VarietyCallback(AccountLogin accountLogin)
    {
      this.owner = accountLogin;
    }
    
    @Override
	public final void onStart() {}
    
    @Override
	public final void onFailure(Throwable throwable, String message) {}
    
    @Override
	public final void onSuccess(JSONObject jsonObject)
    {
      this.owner.dealResult.parseJson(jsonObject);
      this.owner.deals = this.owner.dealResult.getList();
      if ((this.owner.deals != null) && (!this.owner.deals.isEmpty())) {
          this.owner.dealHintText.setText(((ProductItem)this.owner.deals.get(0)).getContent());
      }
    }
    
    @Override
	public final void onFinish() {}
}
