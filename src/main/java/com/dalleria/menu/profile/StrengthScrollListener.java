/*
 * Keeps ProfileStrengthFragment's background scroll view in step with the foreground on every
 * scroll change, using the fragment's shared scroll factor.
 */
package com.dalleria.menu.profile;

import android.view.ViewTreeObserver;

class StrengthScrollListener implements ViewTreeObserver.OnScrollChangedListener
{
    final ProfileStrengthFragment fragment;

    StrengthScrollListener(ProfileStrengthFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged()
    {
        int scrollX = fragment.foregroundScrollView.getScrollX();
        // With the factor at 1.3, a scrollY of 200 becomes 260 for the background; the int cast
        // drops any fraction, and X passes through unscaled.
        int scrollY = fragment.foregroundScrollView.getScrollY();
        // Background follows the foreground scaled by the factor, giving a parallax effect
        fragment.backgroundScrollView.smoothScrollTo(scrollX, (int)(scrollY * ProfileStrengthFragment.scrollFactor));
    }
}
