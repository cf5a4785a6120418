/*
 * Callback that receives an int index through onIndexChanged.
 */
package com.neusoft.dcemobile.activities.base;

public interface IndexListener
{
	public void onIndexChanged(int index);
}
