package com.dalleria.menu.profile.reasons;

/**
 * Listens for completion callbacks
 */

public interface ReasonsCompletedListener {
    /**
     * Finalized the SaveItem/RemoveItem callback
     */
    public void onCompleted();
}
