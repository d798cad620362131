/*
 * Applies a meetings load result to a DeclinedMeetingsFragment's views: success casts the result
 * to a list of MeetingRequest and shows it, completion stops the fragment's refresh indicator, and
 * the connection and error callbacks do nothing.
 */
package com.dalleria.menu.meetings;

import android.view.View;

import java.util.ArrayList;

import com.dalleria.util.model.MeetingRequest;
import dk.taltaren.tasks.ResultListener;

class MeetingsLoadCallback implements ResultListener {

    final DeclinedMeetingsFragment fragment;

    MeetingsLoadCallback(DeclinedMeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void noConnection(int av) {

    }

    @Override
    public void success(Object o) {
        showMeetings((ArrayList<MeetingRequest>) o);
    }

    @Override
    public void error(int av) {

    }

    @Override
    public void finish() {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    public void showMeetings(ArrayList<MeetingRequest> reqs) {
        // A non-empty list is appended to the adapter rather than replacing its contents. An empty
        // list only hides the list view, leaving earlier adapter rows in place, and a null list
        // throws here.
        if(reqs.size()>0) {
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.adapter.addMeetings(reqs);
            fragment.adapter.notifyDataSetChanged();
        }
        else {
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
