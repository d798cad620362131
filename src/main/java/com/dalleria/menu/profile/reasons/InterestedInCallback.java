package com.dalleria.menu.profile.reasons;

import com.dalleria.util.model.UserProfile;

/**
 * Receives a callback from SaveSubjectInterestsTask and executes the logic if the request is a success
 */
class InterestedInCallback implements dk.taltaren.tasks.ResultListener {

    /**
     * Fragment that is popped and notified when the request succeeds.
     */
    final EditReasonsListFragment fragment;

    InterestedInCallback(EditReasonsListFragment fragment) {
        this.fragment = fragment;
    }

    // <editor-fold desc="Network callbacks">
    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int what) {

    }

    @Override
    public void success(Object object) {
        // The result is cast to UserProfile, so any other result type throws.
        handleResult((UserProfile) object);
    }

    /**
     * The profile contents are not used. The fragment is popped first and the listener notified
     * after; the listener must be set.
     */
    public void handleResult(UserProfile result) {
        if (fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().popBackStack();
        }

        // Notify the completion listener
        this.fragment.listener.onCompleted();
    }

    @Override
    public void error(int what) {

    }
    // </editor-fold>
}
