/*
 * Task callback for a search in CommunityFilterDialogFragment: on success it shows the search list
 * and fills the fragment's searchResults with the returned items. Completion, failure and
 * unauthorized responses are ignored.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.util.request.TaskCallback;

import java.util.ArrayList;

class CommunityFilterListCallback implements TaskCallback {
    final CommunityFilterDialogFragment fragment;

    CommunityFilterListCallback(CommunityFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(int i) {

    }

    @Override
    public void onSuccess(Object o) {
        showList((ArrayList) o);
    }

    public void showList(ArrayList data) {
        this.fragment.searchList.setVisibility(View.VISIBLE);
        // Clearing before addAll replaces the earlier results instead of appending to them.
        this.fragment.searchResults.clear();
        this.fragment.searchResults.addAll(data);
        this.fragment.searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnauthorized(int i) {

    }
}
