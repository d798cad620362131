/*
 * Callback the profile fragment fires from onDetach, before its superclass call.
 */
package com.dalleria.menu.profile.detailed;

public interface DetachListener {
    void onDetached();
}
