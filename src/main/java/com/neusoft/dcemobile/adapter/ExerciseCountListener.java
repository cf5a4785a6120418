/*
 * Checks the hand count typed into the exercise dialog and, when valid, sends message 1 to the
 * position adapter's exerciseHandler carrying an ItemInfo of contract code and count. Blank or
 * zero input shows a toast; a count below 1 or above the held amount sends message 2 and keeps the
 * dialog open.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.neusoft.dcemobile.model.ItemInfo;
import com.neusoft.dcemobile.model.TradeRecord;

final class ExerciseCountListener implements View.OnClickListener {
	ExerciseCountListener(ContractClickListener contractClickListener,
			EditText editText, TradeRecord rd, Dialog dialog) {
		this.owner = contractClickListener;
		this.editText = editText;
		this.rd = rd;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {		
		// Float.valueOf also treats input such as "0.0" as zero.
		if("".equals(editText.getText().toString().trim())||0f==Float.valueOf(editText.getText().toString().trim())){
			Toast.makeText(owner.owner.context, "行权时手数最小为1", Toast.LENGTH_LONG).show();
			return;
		}
		//行权
		int inputHand = Integer.valueOf(editText.getText().toString().trim());
		if(inputHand<=0||(inputHand>Integer.valueOf(rd.getAmount())))//如果小于1手或者大于持仓手
		{
			// Example: with a held amount of 5, entering 6 sends message 2 here and the dialog
			// stays open; entering 3 goes on.
			owner.owner.exerciseHandler.sendEmptyMessage(2);
			return ;			
		}
		dialog.dismiss();
		Message msg =new Message();
		ItemInfo ii= new ItemInfo();
		ii.setLabel(rd.getCode());
		// The detail carries the trimmed input text, not the parsed int.
		ii.setDetail(editText.getText().toString().trim());
		msg.obj=ii;
		msg.what=1;
		owner.owner.exerciseHandler.sendMessage(msg);
	}

	final ContractClickListener owner;
	private final EditText editText;
	private final TradeRecord rd;
	private final Dialog dialog;
}
