/*
 * Bound to one MainActivity at construction, it turns a request's finish() callback into a call to
 * loadCompanies() on that activity.
 */
package com.dalleria;

import com.dalleria.util.model.CommunityList;

/**
 * Loaded lists and request codes are ignored; only finish() acts, by loading companies
 * again.
 */
class CompanyLoadCallback implements dk.taltaren.tasks.RequestListener {
    final MainActivity activity;

    CompanyLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object result) {
        // The cast throws ClassCastException for a result that is not a CommunityList; a null
        // result passes the cast and reaches the empty hook.
        onGroupLoaded((CommunityList) result);
    }

    public void onGroupLoaded(CommunityList communityList) {
    }

    @Override
    public void noConnection(int requestCode) {
    }

    @Override
    public void error(int requestCode) {
    }

    @Override
    public void unauthorized(int requestCode) {
    }

    @Override
    public void finish() {
        activity.loadCompanies();
    }
}
