/*
 * Handles the community info response started by SwipeLoadClickListener, reaching the swipe
 * fragment through that listener. A positive availableSwipes count clears the liked and passed
 * sets, flags a reload and refresh, reloads the cards and enables the meeting button. Zero or less
 * shows a no-one-to-reswipe toast and disables the button. The spinner is hidden after handling
 * and again in finish.
 */
package com.dalleria.menu.swipe;

import com.dalleria.App;
import com.dalleria.util.model.MeetingSet;

import org.json.JSONObject;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.utils.Logger;
import dk.taltaren.utils.Toaster;

import org.json.JSONException;

class SwipeLoadCallback implements ResultListener<JSONObject> {

    //==============================================================================================
    final SwipeLoadClickListener parent;

    //==============================================================================================
    SwipeLoadCallback(
            SwipeLoadClickListener parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void finish() {

        parent.fragment.setSpinnerVisible(false);
    }

    //==============================================================================================
    @Override
    public void noConnection(int tag) {

        Logger.logNoConnection(tag);
    }

    //==============================================================================================
    private void handleResponse(JSONObject response) {

        try {
            // A missing or non-integer availableSwipes throws JSONException; it is printed, and no
            // state changes apart from hiding the spinner.
            int availableSwipes = response.getInt("availableSwipes");;
            // Only strictly positive counts take this path: 1 reloads, while 0 or a negative value
            // shows the toast.
            if (availableSwipes > 0){
                parent.fragment.needsReload = true;
                // A fresh card stack too, or the adapter still skips the last card swiped.
                parent.fragment.needsRefresh = true;
                // New empty sets must be in place before loadCommunityCards, since
                // CommunitiesLoadCallback filters against them; with them empty, users liked or
                // passed earlier can show up again.
                parent.fragment.likedUsers = new MeetingSet();
                parent.fragment.passedUsers = new MeetingSet();
                parent.fragment.loadCommunityCards();
                parent.fragment.setMeetingButtonEnabled(true);
            } else {
                Toaster.show(parent.fragment.getContext(), App.appData.getTranslations().noPeopleToReswipeMessage);
                parent.fragment.setMeetingButtonEnabled(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        parent.fragment.setSpinnerVisible(false);
    }

    //==============================================================================================
    @Override
    public void success(JSONObject response) {

        handleResponse(response);
    }

    //==============================================================================================
    @Override
    public void error(int tag) {

        Logger.logError(tag);
    }
}
