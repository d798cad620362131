/*
 * Callback told when a handshake removal request succeeds.
 */
package com.dalleria.util.cards;

public interface RemoveCallback {
    void onDone();
}
