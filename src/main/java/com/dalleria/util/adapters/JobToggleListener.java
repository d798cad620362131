/*
 * Receives a job row's new switch state together with its Experience.
 */
package com.dalleria.util.adapters;

import com.dalleria.util.model.Experience;

public interface JobToggleListener {
    public void onToggled(boolean checked, Experience item);
}
