/*
 * Receives the outcome of one skill search for AddSkillsFragment. Results are stored as the
 * app-wide search results and the list is reloaded, failures show a toast, and auth errors offer a
 * retry of the same query. finish hides the progress bar that searchSkills showed.
 */
package com.dalleria.menu.profile.skills;

import android.view.View;
import android.widget.Toast;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.CommunityList2;

/**
 * Receives the results when a search have completed
 */
class SearchResultCallback implements dk.taltaren.tasks.RequestListener {

    final AddSkillsFragment fragment;
    final String query;

    SearchResultCallback(AddSkillsFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    // <editor-fold desc="Network callbacks">
    @Override
    public void noConnection(int what) {
        Toast.makeText(fragment.getMainActivity(), "No connection. Please try again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void success(Object object) {
        handleSkills((CommunityList2) object);
    }

    public void handleSkills(CommunityList2 results) {
        // A null result changes neither the stored results nor the empty message, but the adapter
        // is still reloaded.
        if (results != null) {
            // SkillSelectListener later looks up and removes picks from these stored results.
            App.appData.setSearchResults(results);

            // Check if list is empty and show message if needed
            if (results.isEmpty()) {
                fragment.emptyContainer.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyContainer.setVisibility(View.GONE);
            }
        }

        // Refresh the list
        if (fragment.searchAdapter != null) {
            fragment.searchAdapter.reload();
        }
    }

    @Override
    public void error(int code) {
        Toast.makeText(fragment.getMainActivity(), "Search failed. Please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * The kept query lets SearchRetryListener repeat exactly this search.
     */
    @Override
    public void unauthorized(int code) {
        // Let the user retry the search
        DialogHelper.handleAuthError(fragment.getMainActivity(), code, new SearchRetryListener(this));
    }

    @Override
    public void finish() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
    // </editor-fold>
}
