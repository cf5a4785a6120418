/*
 * Abstract data source for TableFixHeaders that addresses cells by row and column, with -1 for the
 * fixed header row or first column. Subclasses supply counts, pixel sizes, view types and cell
 * views. notifyDataSetChanged tells registered observers, such as a table's TableObserver, to lay
 * out again.
 */
package com.neusoft.dcemobile.views.tablefixheaders;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 固定表头表格的适配器。行 -1 为固定的表头行，列 -1 为固定的首列，(-1,-1) 为左上角。
 */
public abstract class TableFixHeadersAdapter {

	/**
	 * Holds the registered observers; a table registers in setAdapter and unregisters when
	 * replaced.
	 */
	private final DataSetObservable observable = new DataSetObservable();

	/**
	 * 行数（不含表头行）
	 */
	public abstract int getRowCount();

	/**
	 * 列数（不含首列）
	 */
	public abstract int getColumnCount();

	/**
	 * 列宽（像素），column 从 -1 开始
	 */
	public abstract int getColumnWidth(int column);

	/**
	 * 行高（像素），row 从 -1 开始
	 */
	public abstract int getRowHeight(int row);

	/**
	 * 单元格的视图类型，只复用同类型的 convertView
	 */
	public abstract int getItemViewType(int row);

	/**
	 * 单元格视图
	 */
	public abstract View getCellView(int row, int column, View convertView, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	/**
	 * 数据变化后通知表格重新布局
	 */
	public void notifyDataSetChanged() {
		observable.notifyChanged();
	}
}
