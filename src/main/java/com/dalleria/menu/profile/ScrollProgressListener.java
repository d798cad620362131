/*
 * Scrolls the strength screen's foreground scroll view in step with an integer animation, turning
 * each animated value into a vertical offset.
 */
package com.dalleria.menu.profile;

import android.animation.ValueAnimator;

class ScrollProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final StrengthProgressUpdateListener strengthListener;

    ScrollProgressListener(StrengthProgressUpdateListener listener) {
        strengthListener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Multiplying before dividing keeps integer precision: a value of 60 gives 60 * 1400 / 100
        // = 840 pixels, and a value of 1 gives 14.
        int y = ((Integer) animation.getAnimatedValue()) * 1400 / 100;
        strengthListener.fragment.foregroundScrollView.smoothScrollTo(0, y);
    }
}
