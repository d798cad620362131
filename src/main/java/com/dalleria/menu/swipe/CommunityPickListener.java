/*
 * Callback contract for reporting a community picked from a dialog.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.model.Community;

public interface CommunityPickListener {
    void onCommunityPicked(Community community);
}
