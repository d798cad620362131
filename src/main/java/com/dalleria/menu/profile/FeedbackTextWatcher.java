/*
 * Makes the hosting activity rebuild its options menu on every edit of the feedback form, so the
 * send action's enabled state follows the form's content.
 */
package com.dalleria.menu.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the send action, which is enabled only while the form holds text.
 */
class FeedbackTextWatcher implements TextWatcher {
    final FeedbackFragment fragment;

    FeedbackTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher can fire after the fragment is detached, when getActivity returns null.
        if (fragment.getActivity() != null) {
            fragment.getActivity().invalidateOptionsMenu();
        }
    }
}
