package com.dalleria.menu.profile.reasons;

/**
 * Listens for a reason entered in the add dialog
 */

public interface ReasonSelectListener {
    /**
     * Called with the non-empty text the user confirmed.
     */
    public void onReasonSelected(String value);
}
