/*
 * Shows the detailed profile screen for a user once a profile request succeeds, passing the
 * profile and its community to MainFragmentActivity; the other request callbacks do nothing.
 */
package com.dalleria.menu.meetings;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;
import dk.taltaren.tasks.RequestListener;

class UserClickHandler implements RequestListener {

    final DeclinedItemClickListener owner;

    UserClickHandler(DeclinedItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void noConnection(int av) {

    }

    public void showUserDetails(UserProfile user) {
        MainFragmentActivity.showDetailedProfileWithCallback(user,
                user.getCommunity(), true, null, null);
    }

    @Override
    public void success(Object o) {
        // The result must be a UserProfile; any other type throws ClassCastException here.
        showUserDetails((UserProfile) o);
    }

    @Override
    public void error(int av) {

    }

    @Override
    public void unauthorized(int av) {

    }

    @Override
    public void finish() {

    }
}
