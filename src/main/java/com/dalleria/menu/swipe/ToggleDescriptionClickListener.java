/*
 * Switches between showing the reference code and its hidden placeholder, and relabels the clicked
 * view as hide or show.
 */
package com.dalleria.menu.swipe;

import android.view.View;
import android.widget.TextView;

import com.dalleria.App;

class ToggleDescriptionClickListener implements View.OnClickListener {
    final CommunityProfileDialogFragment fragment;

    ToggleDescriptionClickListener(CommunityProfileDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView, or the cast throws.
        TextView tv = (TextView) v;
        // Only INVISIBLE counts as hidden: from INVISIBLE the code is shown, and from VISIBLE or
        // GONE it is set INVISIBLE. INVISIBLE keeps both views' layout space, so nothing shifts.
        if(fragment.referenceCodeView.getVisibility() == View.INVISIBLE) {
            tv.setText(App.appData.getTranslations().hideLabel);
            fragment.referenceCodeView.setVisibility(View.VISIBLE);
            fragment.referenceCodeHidden.setVisibility(View.INVISIBLE);
        } else {
            tv.setText(App.appData.getTranslations().showLabel);
            fragment.referenceCodeView.setVisibility(View.INVISIBLE);
            fragment.referenceCodeHidden.setVisibility(View.VISIBLE);
        }
    }
}
