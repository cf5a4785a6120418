/*
 * Caches the name text and delete button of one contract list row, stored as the row view's tag.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.Button;
import android.widget.TextView;

final class ContractItemHolder
{
	TextView contractText;
	Button deleteButton;
    final ContractManagerAdapter owner;
    
    ContractItemHolder(ContractManagerAdapter adapter)
    {
        owner = adapter;
    }
}
