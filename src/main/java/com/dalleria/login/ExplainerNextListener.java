/*
 * Closes the explainer screen when its button is tapped. Under MainActivity it opens the main
 * fragment; otherwise it forces the keyboard hidden and pops the back stack down to and including
 * the entry tagged FromSwipeView.
 */
package com.dalleria.login;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;

import com.dalleria.MainActivity;

class ExplainerNextListener implements View.OnClickListener {
    final GripcodeExplainerFragment fragment;

    ExplainerNextListener(GripcodeExplainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).openMainFragment();
        } else {
            fragment.getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            fragment.getActivity().getSupportFragmentManager().popBackStack("FromSwipeView",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
