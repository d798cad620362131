/*
 * Fills the profile fragment's connections list with the task's result and shows that result's
 * size as the count; the other callbacks do nothing.
 */
package com.dalleria.menu.swipe;

import java.util.ArrayList;

class MemberCountCallback implements dk.taltaren.tasks.ResultListener {
    final CommunityProfileDialogFragment fragment;

    MemberCountCallback(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    @Override
    public void noConnection(int i) {

    }

    @Override
    public void success(Object o) {
        updateMemberCount((ArrayList) o);
    }

    public void updateMemberCount(ArrayList connections) {
        // Appends to whatever the adapter already holds, while the label counts only this result
        // list.
        fragment.connectionsAdapter.addAll(connections);
        fragment.connectionsAdapter.notifyDataSetChanged();
        fragment.connectionsNumber.setText(String.valueOf(connections.size()));
    }

    @Override
    public void error(int i) {

    }
}
