/*
 * Holds the views of one QuoteTableAdapter cell; header cells fill all four views, and body cells
 * fill only label.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HeaderViewHolder {
	final QuoteTableAdapter adapter;
	TextView label;
    //白色升序
    ImageView arrowImage;
    //白色降序
    ImageView arrowTopImage;
    //红色升序、降序
    ImageView arrowRedImage;
    HeaderViewHolder(QuoteTableAdapter adapter) {
    	this.adapter = adapter;
    }
}
