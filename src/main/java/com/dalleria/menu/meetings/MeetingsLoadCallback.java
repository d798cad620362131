package com.dalleria.menu.meetings;

import android.view.View;

import java.util.ArrayList;

import com.dalleria.util.model.MeetingRequest;
import dk.taltaren.tasks.h;

class MeetingsLoadCallback implements h {

    final DeclinedMeetingsFragment fragment;

    MeetingsLoadCallback(DeclinedMeetingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int av) {

    }

    @Override
    public void a(Object o) {
        // Unchecked cast: a non-list result throws ClassCastException, and a null one fails in
        // showMeetings.
        showMeetings((ArrayList<MeetingRequest>) o);
    }

    @Override
    public void b(int av) {

    }

    @Override
    public void a() {
        // The refresh layout may be absent, so the spinner is only stopped when it exists.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    public void showMeetings(ArrayList<MeetingRequest> reqs) {
        // An empty list only swaps visibility; the adapter keeps its earlier items.
        if(reqs.size()>0) {
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.adapter.setItems(reqs);
            fragment.adapter.notifyDataSetChanged();
        }
        else {
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
