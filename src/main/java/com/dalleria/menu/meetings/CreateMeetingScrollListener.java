/*
 * Hides the soft keyboard when the create-meeting form is scrolled back to its recorded offset or
 * above. Starting from 0, scrolling down to 120 does nothing, and returning to 0 hides the
 * keyboard and keeps the offset at 0, because this listener only ever lowers the offset.
 */
package com.dalleria.menu.meetings;

import android.view.ViewTreeObserver;

class CreateMeetingScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final CreateMeetingFragment fragment;

    CreateMeetingScrollListener(CreateMeetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        int current = this.fragment.scrollView.getScrollY();
        if (current <= this.fragment.scrollOffset) {
            dk.taltaren.controllers.KeyboardController.hideKeyboard(this.fragment.getActivity());
            this.fragment.scrollOffset = current;
        }
    }
}
