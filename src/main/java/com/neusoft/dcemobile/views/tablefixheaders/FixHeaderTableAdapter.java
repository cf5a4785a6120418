/*
 * Table adapter that also names the partner table whose vertical scroll TwoTableFixHeaders keeps
 * in step.
 */
package com.neusoft.dcemobile.views.tablefixheaders;

/**
 * 双表格（看涨/看跌）适配器：getTable() 返回需要同步纵向滚动的另一张表格
 */
public abstract class FixHeaderTableAdapter extends TableFixHeadersAdapter {

	public abstract TwoTableFixHeaders getTable();
}
