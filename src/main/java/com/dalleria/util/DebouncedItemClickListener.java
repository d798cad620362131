package com.dalleria.util;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Uses elapsedRealtime, which is unaffected by wall-clock changes. A dropped click does not
 * restart the one-second window.
 */
public abstract class DebouncedItemClickListener implements AdapterView.OnItemClickListener {
    /** Minimum threshold, in milliseconds. Clicks that come within these guidelines will not be fired. */
    private static final long MINIMUM_DELAY = 1000;

    private long lastClickTime = 0;

    public DebouncedItemClickListener() {
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Allow the click event to come through only if the minimum delay has elapsed.
        if ((elapsedRealtime - lastClickTime) > MINIMUM_DELAY) {
            lastClickTime = elapsedRealtime;
            onDebouncedItemClick(view, position);
        }
    }

    public abstract void onDebouncedItemClick(final View v, final int position);
}
