/*
 * Handles a tap on a row of the position table. It marks the row as selected, redraws the table,
 * posts message 1 to the adapter's handler, then opens a dialog for the tapped TradeRecord. When
 * the adapter's contract type is "3" and the code has three dash-separated parts, an exercise
 * dialog is shown whose buttons lead to ExerciseShareListener and ExerciseCountListener. Otherwise
 * a confirm dialog is shown, and its cancel button is relabeled and wired to close the position.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.TradeRecord;
import com.neusoft.dcemobile.views.DialogUtils;

final class ContractClickListener implements View.OnClickListener {
	ContractClickListener(PositionTableAdapter positionTableAdapter, int position) {
		this.owner = positionTableAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		//修改选中颜色
		owner.selectedPosition=position;
		owner.notifyDataSetChanged();
		owner.handler.sendEmptyMessage(1);
		TradeRecord rd = (TradeRecord) owner.items.get(position);
		Dialog dialog =null;
		if("3".equals(owner.contractType)){
			String[] code = rd.getCode().split("-");
			// Only codes that split into exactly three parts get the exercise dialog; a code with
			// one or two dashes less falls through to the plain confirm dialog.
			if(code.length==3){
				dialog=DialogUtils.showExerciseDialog("合约号:"+rd.getCode()+"  状态:"+rd.getName(), owner.context); 
				Button shareOptionOk=(Button)dialog.findViewById(R.id.shareOptionOk);
				shareOptionOk.setOnClickListener(new ExerciseShareListener(this, dialog, position));
				Button toExercise=(Button)dialog.findViewById(R.id.toExercise);
				EditText inputHandCount=(EditText)dialog.findViewById(R.id.inputHandCount);
				if("空".equals(rd.getName())){//状态为空时不能行权
					toExercise.setBackgroundDrawable(owner.context.getResources().getDrawable(R.drawable.exercis_cancel_bg));
					inputHandCount.setEnabled(false);
				}else{
					// The count is prefilled with the full held amount; ExerciseCountListener
					// later rejects any count above this same amount.
					inputHandCount.setText(rd.getAmount());
					toExercise.setOnClickListener(new ExerciseCountListener(this, inputHandCount, rd, dialog));
				}
			}else{
				dialog = DialogUtils.showConfirmDialog("合约:"+rd.getCode()+",状态:"+rd.getName(),owner.context);
				Button home = (Button)dialog.findViewById(R.id.cancel);
				home.setText("平仓");
				home.setOnClickListener(new ClosePositionListener(this, dialog,position));
			}
		}else{
			dialog = DialogUtils.showConfirmDialog("合约:"+rd.getCode()+",状态:"+rd.getName(),owner.context);
			Button home = (Button)dialog.findViewById(R.id.cancel);
			home.setText("平仓");
			// Other contract types use ClosePositionAltListener, whose click path matches
			// ClosePositionListener's.
			home.setOnClickListener(new ClosePositionAltListener(this, dialog,position));
		}
	}

	final PositionTableAdapter owner;
	private final int position;
}
