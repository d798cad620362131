/*
 * Click handler for the accept button: each click goes to acceptProfile, which shows the match
 * dialog or sends interest, then dismisses.
 */
package com.dalleria.menu.profile.detailed;

import android.view.View;

class InterestedClickListener implements View.OnClickListener {
    final DetailedProfileFragment fragment;

    InterestedClickListener(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.acceptProfile();
    }
}
