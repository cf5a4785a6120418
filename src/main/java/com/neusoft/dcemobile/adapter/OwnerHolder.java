/*
 * Holds a single final reference to a NavigationAdapter, set at construction.
 */
package com.neusoft.dcemobile.adapter;

public final class OwnerHolder
{
	final NavigationAdapter target;
	
	public OwnerHolder(NavigationAdapter adapter)
	{
		target = adapter;
	}
}
