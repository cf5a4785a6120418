/*
 * Lets a plain view click listener be used as a clickable text span by passing each span click
 * straight to that listener.
 */
package com.neusoft.dcemobile.activities.account;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span点击监听器装饰。
 * 
 */
final class ClickableSpanWrapper extends ClickableSpan implements View.OnClickListener
{
	public ClickableSpanWrapper(View.OnClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View widget)
	{
		listener.onClick(widget);
	}

	private final View.OnClickListener listener;
}
