/*
 * Resizes an activity's root content view while the soft keyboard is open. The constructor
 * registers a GlobalLayoutListener built with this instance on the first child of
 * android.R.id.content. adjustForKeyboard compares the visible window height with the root view
 * height. When the keyboard covers over a quarter, the content shrinks to the visible area and the
 * navigation bar margin drops to zero; otherwise both return to full size.
 */
package com.dalleria;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalleria.app.R;

public class KeyboardResizer {

    private View contentView;
    /**
     * Holds the last visible height measured, not a keyboard height; it starts at 0, so the first
     * nonzero measurement triggers an adjustment.
     */
    private int keyboardHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    final MainFragmentActivity activity;

    KeyboardResizer(MainFragmentActivity activity, Activity contentActivity) {
        this.activity = activity;
        FrameLayout content = contentActivity.findViewById(android.R.id.content);
        // Only the first child is resized; its params are cast to FrameLayout.LayoutParams because
        // its parent is the content FrameLayout.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, activity));
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    final void adjustForKeyboard() {
        int newHeight = getVisibleHeight();
        if (newHeight != keyboardHeight) {
            // Example: root 2000 px and visible 1200 px give a difference of 800, above 2000 / 4 =
            // 500, so the content height becomes 2000 - 800 = 1200.
            int heightDifference = contentView.getRootView().getHeight() - newHeight;
            int rootViewHeight = contentView.getRootView().getHeight();
            // the keyboard counts as shown once it covers more than a quarter of the root view
            if (heightDifference > rootViewHeight / 4) {
                contentLayoutParams.height = rootViewHeight - heightDifference;
                FrameLayout bottomMargin = (FrameLayout) activity.findViewById(R.id.include_navigation_bar_margin_fl);
                if (bottomMargin != null) {
                    ViewGroup.LayoutParams layoutParams = bottomMargin.getLayoutParams();
                    layoutParams.height = 0;
                }
            } else {
                FrameLayout bottomMargin = (FrameLayout) activity.findViewById(R.id.include_navigation_bar_margin_fl);
                if (bottomMargin != null) {
                    ViewGroup.LayoutParams layoutParams = bottomMargin.getLayoutParams();
                    // With the keyboard hidden, the margin gets the navigation bar height back so
                    // content is not drawn under the bar.
                    layoutParams.height = dk.taltaren.controllers.SystemBarUtils.getNavigationBarHeight(activity);
                }
                contentLayoutParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            // Stored only after adjusting, so later layout passes with the same visible height,
            // including the one caused by requestLayout, change nothing.
            keyboardHeight = newHeight;
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The status bar height is added back to the visible frame, so with the keyboard hidden
        // the difference from the root height stays below the quarter threshold.
        return r.bottom - r.top + dk.taltaren.controllers.SystemBarUtils.getStatusBarHeight(activity);
    }

    public void attachTo(Activity contentActivity) {
        // Builds a separate resizer for the given activity without keeping a reference; the layout
        // listener registered by its constructor holds it.
        new KeyboardResizer(activity, contentActivity);
    }
}
