/*
 * Lists price alerts (ContractFlag) with contract id, condition label and watch price, each row
 * with a delete button. A tap runs a chain: DeleteClickListener opens showDeleteDialog,
 * DeleteConfirmListener posts the cancel request, and DeleteResponseHandler removes the row on
 * success. Those helper classes share this adapter's package-visible context, handler, response,
 * items and cancelAlarmPath. The handler receives message 1 before each delete request and message
 * 2 when it finishes.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.session.SimpleResponse;
import com.neusoft.dcemobile.model.ContractFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价管理列表适配器
 * 
 */
public final class PriceManagerAdapter extends BaseAdapter {

    private LayoutInflater   inflater;
    Context                  context;
    Handler                  handler;
    /**
     * DeleteConfirmListener posts each delete to this relative path.
     */
    String                   cancelAlarmPath = "cancelAlarm.do";
    /**
     * Replaced by DeleteConfirmListener before each request and filled by DeleteResponseHandler.
     */
    SimpleResponse           response;
    /**
     * DeleteResponseHandler removes entries from this same list, so the caller's list shrinks too.
     */
    ArrayList                 items;

    /**
     * Indexed by the parsed mwFlag: 0 gives "低于" and 1 gives "高于".
     */
    private String[] conditionLabels = { "低于", "高于" };
    
    /**
     * One holder is added per inflated row, not per bind, so its size tracks how many row views
     * were created.
     */
    public List<PriceViewHolder> holders = new ArrayList<PriceViewHolder>();

    public PriceManagerAdapter(Context context, ArrayList items, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.items = items;
    }

    @Override
    public final int getCount() {

        return items!=null?items.size():0;

    }

    @Override
    public final Object getItem(int position) {
        // Returns null for a null or empty list. Otherwise an out-of-range position fails in the
        // list's get.
        return items!=null && items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        PriceViewHolder holder;

        View view;
        if (convertView == null) {
            // Inflation and holder setup are done while holding the context's monitor.
            synchronized (context) {
                view = this.inflater.inflate(R.layout.quotation_price_manager_list_item, null);

                holder = new PriceViewHolder(this);
                holder.contractView = (TextView) view.findViewById(R.id.qcm_01);
                holder.conditionView = (TextView) view.findViewById(R.id.qcm_02);
                holder.priceView = (TextView) view.findViewById(R.id.qcm_03);
                holder.deleteButton = (Button) view.findViewById(R.id.delete_btn);
                
                view.setTag(holder);
                holders.add(holder);
            }

        } else {
            view = convertView;
            holder = (PriceViewHolder) convertView.getTag();
        }

        ContractFlag contractFlag = (ContractFlag) items.get(position);
        holder.contractView.setText(contractFlag.getContractId());
        // mwFlag must parse to 0 or 1. A non-numeric value throws NumberFormatException, and any
        // other number throws ArrayIndexOutOfBoundsException.
        holder.conditionView.setText(conditionLabels[Integer.parseInt(contractFlag.getMwFlag())]);
        holder.priceView.setText(contractFlag.getMwValue());

        // A new listener is attached on each bind, so a recycled button deletes the row at its
        // current position.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        return view;
    }

    /**
     * Builds a translucent confirm dialog for the item at position. OK is wired to
     * DeleteConfirmListener and cancel to DialogCancelListener, and both receive this dialog so
     * they can dismiss it.
     */
    public final void showDeleteDialog(int position)
    {
        final Dialog dialog = new Dialog(this.context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok_cancel_exit);
        Button button = (Button) dialog.findViewById(R.id.ok);
        button.setOnClickListener(new DeleteConfirmListener(this, dialog, position));
        TextView text = (TextView) dialog.findViewById(R.id.dialog_message);
        
        ContractFlag contractFlag = (ContractFlag) items.get(position);
        
        // The prompt names the contract id, so the user sees which alert will be removed.
        text.setText("确认删除" + contractFlag.getContractId() + "?");
        button = (Button) dialog.findViewById(R.id.cancel);
        button.setOnClickListener( new DialogCancelListener( this, dialog));
        dialog.show();
    }
}
