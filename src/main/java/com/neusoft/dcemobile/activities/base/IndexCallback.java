/*
 * Callback that receives an int index when an item is selected.
 */
package com.neusoft.dcemobile.activities.base;

public interface IndexCallback {
	public void onIndexSelected(int index);
}
