/*
 * Thread that removes one contract number from the contract_no preference value.
 * ContractLoadCallback starts one per selected contract returned by the server.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import com.neusoft.dcemobile.uitls.PreferencesHelper;

/***
 * 获取选定合约后进行的删除操作
 * 
 */
final class ContractNameFetchThread extends Thread {

	final ContarctManageActivity activity;

	private String contractNo;

	public ContractNameFetchThread(
			ContarctManageActivity contractManageActivity, String contractId) {
		super();
		activity = contractManageActivity;
		contractNo = contractId;
	}

	@Override
	public final void run() {
		// 将该合约编号从SharedPreferences中删除
		PreferencesHelper.removeValue(activity,
				ContarctManageActivity.contractNoKey,
				contractNo);
	}
}
