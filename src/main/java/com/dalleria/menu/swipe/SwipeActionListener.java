/*
 * Callback contract that receives the profile a swipe accepted or rejected.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.model.UserProfile;

public interface SwipeActionListener {
    void onAccepted(UserProfile userProfile);
    void onRejected(UserProfile userProfile);
}
