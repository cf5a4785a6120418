package com.neusoft.dcemobile.activities.bourseinfo.pdfutil;

/**
 * 文档翻页监听
 */
public interface OnPageChangedListener {

	/**
	 * 显示的页变化（page 从 0 开始）
	 */
	void onPageChanged(int page);
}
