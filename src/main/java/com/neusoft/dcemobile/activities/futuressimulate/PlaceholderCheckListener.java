/*
 * Radio-group listener bound to a FuturesOrderFragment whose onCheckedChanged does nothing, so
 * checking a button changes no state.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.widget.RadioGroup;

final class PlaceholderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FuturesOrderFragment owner;

    PlaceholderCheckListener(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
    }
}
