/*
 * Callback with no arguments, invoked when an action occurs.
 */
package com.neusoft.dcemobile.activities.base;

public interface SimpleCallback {
	public void onAction();
}
