/*
 * Callback told whether a dismissed profile was swiped, fired 200 ms after dismissal.
 */
package com.dalleria.menu.profile.detailed;

public interface DismissListener {
    void onDismiss(boolean swiped);
}
