/*
 * Shows each animated strength value as a percentage. Once the value reaches the fragment's
 * strength, it starts a 500 ms animation from 0 to 60, which ScrollProgressListener turns into a
 * scroll.
 */
package com.dalleria.menu.profile;

import android.animation.ValueAnimator;

class StrengthProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProfileStrengthFragment fragment;

    StrengthProgressUpdateListener(ProfileStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // An animated value of 42 shows as "42%".
        fragment.strengthValueView.setText(animator.getAnimatedValue().toString() + "%");
        fragment.strengthValueView.postInvalidate();

        // The values are compared as text, so an animated 75 matches a strength whose
        // String.valueOf is "75"; any other value only updates the label.
        if (animator.getAnimatedValue().toString().equals(String.valueOf(fragment.strength))) {
            final ValueAnimator scrollAnimator =
                    ValueAnimator.ofInt(0, 60);
            scrollAnimator.setDuration(500L);

            scrollAnimator.start();
            scrollAnimator.addUpdateListener(new ScrollProgressListener(this));
        }
    }
}
