/*
 * Deferred last step of dismissing a profile: when run, it passes the swiped flag to the
 * fragment's dismiss listener, and does nothing if none is set.
 */
package com.dalleria.menu.profile.detailed;

class DelayedDismissRunnable implements Runnable {

    final DetailedProfileFragment fragment;
    final boolean swiped;

    DelayedDismissRunnable(DetailedProfileFragment fragment, boolean swiped) {
        this.fragment = fragment;
        this.swiped = swiped;
    }

    @Override
    public void run() {
        if (fragment.dismissListener != null) {
            fragment.dismissListener.onDismiss(swiped);
        }
    }
}
