/*
 * Backs a list of saved OptionQuote contracts, showing each contract's name and a delete button.
 * Pressing delete runs ContractDeleteClickListener, which calls showDeleteConfirm; that dialog's
 * OK button runs DeleteContractListener, which removes the contract id from preferences, removes
 * the list entry and refreshes, while cancel only dismisses. The contracts list is the caller's
 * own reference and is changed in place.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.OptionQuote;

import java.util.ArrayList;
import java.util.List;

public final class ContractManagerAdapter extends BaseAdapter {
    
    Context context;
    ArrayList contracts;
    /**
     * Preference key under which saved contract ids are kept; DeleteContractListener passes it to
     * PreferencesHelper.removeValue.
     */
    static String  CONTRACT_NO_KEY ="contract_no";
    private LayoutInflater inflater;
    /**
     * Constructor
     * @param cx
     * @param contracts	合约列表
     */
    public ContractManagerAdapter(Context cx,ArrayList contracts){
    	this.inflater=LayoutInflater.from(cx);
        this.context = cx;
        this.contracts = contracts;
    }

    public final void showDeleteConfirm(int position) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok_cancel_exit);
        Button btn_ok = (Button) dialog.findViewById(R.id.ok);
        // The position is captured when the dialog opens, so the list must not change while the
        // dialog is showing or OK would delete a different entry.
        btn_ok.setOnClickListener(new DeleteContractListener(this, dialog,position));
        final TextView dialog_message =(TextView) dialog.findViewById(R.id.dialog_message);
        dialog_message.setText("确认删除" + ((OptionQuote)contracts.get(position)).getContractName() + "?");

        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    @Override
    public final int getCount() {
        // A null contracts list counts as empty instead of throwing.
        return contracts != null? contracts.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Null or empty lists give null; otherwise an out-of-range position still throws from the
        // list.
        return contracts != null && contracts.size() > 0 ? (OptionQuote)contracts.get(position) : null; 
    }

    @Override
    public final long getItemId(int position) {
        return position; 
    }

    /**
     * Each holder created in getView is appended here; nothing in this class removes them.
     */
    public List items = new ArrayList();
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
    	ContractItemHolder contractItemHolder;
        if(view== null) {
        	synchronized(context){
        		view = inflater.inflate(R.layout.quotation_contract_manager_list_item,null);
        		contractItemHolder=new ContractItemHolder(this);
        		contractItemHolder.contractText = (TextView) view.findViewById(R.id.qcm_01);
        		contractItemHolder.deleteButton = (Button) view.findViewById(R.id.delete_btn);
        		view.setTag(contractItemHolder);
        		items.add(contractItemHolder);//将holder放入列表中
        	}
        } else {
        	contractItemHolder=(ContractItemHolder) view.getTag();
        }               
        contractItemHolder.contractText.setText(((OptionQuote)contracts.get(position)).getContractName());
        // A fresh listener is set on every bind because a recycled row may now show a different
        // position.
        contractItemHolder.deleteButton.setOnClickListener(new ContractDeleteClickListener(this, position));          
        return view;
    }
    
   
}
