package com.dalleria.menu.profile.detailed;

import android.view.View;

/**
 * The skip button's listener. It runs skipProfile on the fragment.
 */
class RetryClickListener implements View.OnClickListener {
    final DetailedProfileFragment fragment;

    RetryClickListener(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.skipProfile();
    }
}
