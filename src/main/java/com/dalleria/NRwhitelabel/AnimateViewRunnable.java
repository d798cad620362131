/*
 * Shows or hides the activity's loading animation. When visible it hides the buttons, shows the
 * animation layout and starts the pulse animation on the edge view; otherwise it hides the layout
 * and stops the edge view's animation.
 */
package com.dalleria.NRwhitelabel;

import android.view.View;

class AnimateViewRunnable implements Runnable {
    final boolean visible;
    final NRWhiteLabelMainActivity activity;

    AnimateViewRunnable(NRWhiteLabelMainActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Both the layout and the edge view must exist, or the run leaves everything unchanged.
        if (activity.animationLayout == null || activity.loadingEdgeView == null) return;

        if (visible) {
            activity.hideButtons();
            activity.animationLayout.setVisibility(View.VISIBLE);
            activity.loadingEdgeView.startAnimation(activity.pulseAnimation);
        } else {
            if (activity.animationLayout != null) {
                activity.animationLayout.setVisibility(View.GONE);
            }
            activity.loadingEdgeView.clearAnimation();
        }
    }
}
