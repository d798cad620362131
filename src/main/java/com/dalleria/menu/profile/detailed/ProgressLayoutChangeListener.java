/*
 * Styles and positions the match-score percentage label each time the progress bar is laid out.
 * The fragment passes the whole percentage and the raw fraction: the label text uses the
 * percentage, its horizontal position the fraction, so the label sits where the bar's fill
 * reaches.
 */
package com.dalleria.menu.profile.detailed;

import android.view.View;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;

class ProgressLayoutChangeListener implements View.OnLayoutChangeListener {

    final DetailedProfileFragment fragment;
    final int progress;
    final float fraction;

    ProgressLayoutChangeListener(DetailedProfileFragment fragment, int progress, float fraction) {
        this.fragment = fragment;
        this.progress = progress;
        this.fraction = fraction;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TextView textView = (TextView) fragment.progressLayout.findViewById(R.id.full_profile_progress_tv);
        textView.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{textView});
        textView.setTextSize(13);
        textView.setText(String.valueOf(progress) + "%");
        // E.g. left 0, right 500, a label 60 wide and fraction 0.5: x = 440 × 0.5 + 0 − 84 = 136.
        textView.setX((right - left - textView.getWidth()) * fraction + left - 84);
        textView.setY(top + 9);
    }
}
