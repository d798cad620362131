/*
 * Runs after the community profile request from EnterSubmitCallback succeeds. success casts the
 * result to Community, and onLoginComplete updates the shared app data, makes SwipeFragment
 * refresh and reload, then leaves the gripcode screens.
 */
package com.dalleria.login;

import android.support.v4.app.FragmentManager;

import com.dalleria.App;
import com.dalleria.MainActivity;
import com.dalleria.menu.swipe.SwipeFragment;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultListener;

/**
 * Stores the joined community in the local data model and returns to the main screen
 */
class LoginCompleteCallback implements ResultListener {

    final EnterSubmitCallback enterCallback;

    LoginCompleteCallback(EnterSubmitCallback enterCallback) {
        this.enterCallback = enterCallback;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {

    }

    /**
     * @param community the community the user has joined
     */
    public void onLoginComplete(Community community) {
        // The community is added to the joined list and flagged joined, and its entry is hidden by
        // id.
        App.appData.getJoinedCommunities().add(community);
        community.setJoined(true);
        App.appData.getJoinedCommunities().setHiddenById(community.getId(), true);

        App.appData.setCurrentCommunity(community);

        // Both flags are set before onResumeFragment is called directly, so that call already sees
        // them and the new current community.
        SwipeFragment.getInstance().needsRefresh = true;
        SwipeFragment.getInstance().needsReload = true;
        SwipeFragment.getInstance().onResumeFragment();

        if (enterCallback.submitListener.fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) enterCallback.submitListener.fragment.getActivity()).openMainFragment();
        } else {
            // Outside MainActivity two pops run in order: first back to and including
            // FromSwipeView, then back to and including SwipeFragment's tag.
            enterCallback.submitListener.fragment.getActivity().getSupportFragmentManager()
                    .popBackStack("FromSwipeView", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            enterCallback.submitListener.fragment.getActivity().getSupportFragmentManager()
                    .popBackStack(SwipeFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void success(Object o) {
        onLoginComplete((Community) o);
    }

    @Override
    public void error(int i) {

    }
}
