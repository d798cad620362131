package com.dalleria;

import com.dalleria.util.model.CommunityList;

/**
 * Loaded lists and request codes are ignored; only the no-argument a() acts, by loading companies
 * again.
 */
class CompanyLoadCallback implements dk.taltaren.f.d {
    final MainActivity activity;

    CompanyLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        onGroupLoaded((CommunityList) result);
    }

    public void onGroupLoaded(CommunityList communityList) {
    }

    @Override
    public void a(int requestCode) {
    }

    @Override
    public void b(int requestCode) {
    }

    @Override
    public void c(int requestCode) {
    }

    @Override
    public void a() {
        activity.loadCompanies();
    }
}
