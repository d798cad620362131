/*
 * Receives the card set loaded for the swipe screen and turns it into the fragment's card stack.
 * On success the response is cast to a MeetingSet and the reload flag is recomputed. Users the
 * fragment has liked or passed are then dropped. If the fragment is still attached, every loaded
 * user is recorded in passedUsers and the filtered list goes to updateCards. finish hides the
 * spinner, connection and server errors are only logged, and an unauthorized response goes to
 * DialogHelper.handleAuthError.
 */
package com.dalleria.menu.swipe;

import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.MeetingSet;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.utils.Logger;

class CommunitiesLoadCallback implements RequestListener {


    //==============================================================================================
    final SwipeFragment fragment;
    /**
     * Card count the caller expects; it is compared with the loaded set's size to decide whether
     * another reload is needed.
     */
    final int position;

    //==============================================================================================
    CommunitiesLoadCallback(
            SwipeFragment fragment,
            int position) {

        this.fragment = fragment;
        this.position = position;
    }

    //==============================================================================================
    @Override
    public void finish() {

        fragment.setSpinnerVisible(false);
    }

    //==============================================================================================
    public void onCommunitiesLoaded(MeetingSet meetingSet) {

        // Figure out if we need to reload again
        fragment.needsReload = meetingSet.size() != position || fragment.needsRefresh;

        // Filter out liked and passed users
        ExpiringArrayList<UserProfile> impressionFiltered = new ExpiringArrayList<>();
        // Two passes remove liked users first and passed users second; 5 loaded users with 1 liked
        // and 1 passed leave 3 cards. The needsReload line above turns true when, say, 18 users
        // arrive for position 20, or whenever needsRefresh is set.
        for (UserProfile m : meetingSet){
            if (!fragment.isLiked(m)){
                impressionFiltered.add(m);
            }
        }
        ExpiringArrayList<UserProfile> filtered = new ExpiringArrayList<>();
        for (UserProfile m : impressionFiltered){
            if (!fragment.isPassed(m)){
                filtered.add(m);
            }
        }

        // A detached fragment gets no UI update and no passedUsers change. The filtering above has
        // already run, so adding this batch to passedUsers does not hide it now; findMeetingById
        // keeps duplicates out.
        if (fragment.getActivity() != null) {
            fragment.setSpinnerVisible(false);

            // Add users that are not yet in the passed set
            for (UserProfile m : meetingSet) {
                if (fragment.passedUsers.findMeetingById(m.getId()) == null) {
                    fragment.passedUsers.add(m);
                }
            }
            fragment.updateCards(fragment.needsRefresh, filtered);
        }
    }

    //==============================================================================================
    @Override
    public void success(Object responseInfo) {

        // Expects a MeetingSet; any other response type throws ClassCastException.
        onCommunitiesLoaded((MeetingSet) responseInfo);

    }

    //==============================================================================================
    @Override
    public void noConnection(int tag) {

        Logger.logNoConnection(tag);
    }

    //==============================================================================================
    @Override
    public void error(int tag) {

        Logger.logError(tag);
    }

    //==============================================================================================
    @Override
    public void unauthorized(int tag) {

        DialogHelper.handleAuthError(fragment.getMainActivity(), tag, null);
    }
}
