/*
 * Receives the profile fetched after a member tap and opens the detailed profile screen; every
 * other outcome is ignored.
 */
package com.dalleria.menu.communities;

import com.dalleria.MainFragmentActivity;
import com.dalleria.util.model.UserProfile;
import dk.taltaren.controllers.KeyboardController;
import dk.taltaren.tasks.RequestListener;

class MemberProfileCallback implements RequestListener {
    final MemberItemClickListener parent;

    MemberProfileCallback(final MemberItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void finish() {

    }

    /**
     * Hides the keyboard first, then passes the fragment's community, which is still null if the
     * community detail load has not succeeded yet.
     */
    public void openMemberProfile(UserProfile userProfile) {
        KeyboardController.hideKeyboard(parent.fragment.getActivity());

        MainFragmentActivity.showDetailedProfileFull(
                userProfile,
                parent.fragment.community,
                true,
                null,
                null,
                true
        );
    }

    /**
     * The reply is cast to UserProfile, so a task that delivers any other type throws here.
     */
    @Override
    public void success(Object o) {
        openMemberProfile((UserProfile) o);
    }

    @Override
    public void error(int i) {

    }

    @Override
    public void unauthorized(int i) {

    }

    @Override
    public void noConnection(int i) {

    }
}
