/*
 * Per-row switch listener that reports a check change, together with the row's Experience, to the
 * adapter's toggleListener.
 */
package com.dalleria.util.adapters;

import android.widget.CompoundButton;

import com.dalleria.util.model.Experience;

class JobCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final JobListAdapter adapter;
    final Experience item;

    JobCheckedListener(JobListAdapter adapter, Experience e){
        this.adapter = adapter;
        item = e;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // toggleListener must have been set through setToggleListener, or this throws
        // NullPointerException.
        adapter.toggleListener.onToggled(b, item);
    }
}
