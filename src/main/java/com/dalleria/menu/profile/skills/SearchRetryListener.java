package com.dalleria.menu.profile.skills;

import com.dalleria.util.ConfirmAction;

/**
 * Listens for when the user needs to retry the search operation
 */
class SearchRetryListener implements ConfirmAction {

    final SearchResultCallback callback;

    SearchRetryListener(SearchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Searches again with the stored query; this still checks the login state.
        this.callback.fragment.searchSkills(this.callback.query);
    }
}
