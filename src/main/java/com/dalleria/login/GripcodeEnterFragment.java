/*
 * Gripcode entry screen for joining a private community. initViews titles the toolbar and wires
 * the back button to EnterBackListener, the text field to GripcodeTextWatcher and the continue
 * button to EnterSubmitListener. That listener reads codeField and communityId from this fragment
 * when tapped. communityId is only filled in onResumeFragment, so a tap relies on the fragment
 * having resumed first.
 */
package com.dalleria.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;

import dk.taltaren.controllers.KeyboardController;
import dk.taltaren.controllers.items.TextViewStyler;

public class GripcodeEnterFragment extends BaseFragment {
    public static final String LOG_TAG = GripcodeEnterFragment.class.getSimpleName();

    EditText codeField;
    String communityId;

    @Override
    public void initViews(View v) {


        Toolbar toolbar = (Toolbar) v.findViewById(R.id.gripenter_toolbar);

        toolbar.setTitle("  " + App.appData.getTranslations().gripCodeSignInTitle);

        // Child index 1 is taken as the toolbar's title view, and it is styled only when such a
        // child exists.
        TextView titleTextView = (TextView) toolbar.getChildAt(1);
        if (titleTextView != null)
            TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleTextView});

        ImageButton backButton = (ImageButton) toolbar.findViewById(R.id.toolbar_close_ibtn);
        backButton.setOnClickListener(new EnterBackListener(this));

        TextView info = (TextView) v.findViewById(R.id.gripenter_tv);
        codeField = (EditText) v.findViewById(R.id.gripenter_et);
        TextView errorView = (TextView) v.findViewById(R.id.gripenter_error_tv);
        Button continueButton = (Button) v.findViewById(R.id.gripenter_btn);

        info.setText(App.appData.getTranslations().gripCodeInfoText);
        codeField.setHint(App.appData.getTranslations().writeGripCodeHint);
        codeField.addTextChangedListener(new GripcodeTextWatcher(this, errorView, continueButton));
        errorView.setVisibility(View.INVISIBLE);
        continueButton.setText(App.appData.getTranslations().enterPrivateCommunityButton);
        // Continue starts disabled and the error starts hidden. Both views are also passed to the
        // watcher and the submit listener, which change them later.
        continueButton.setEnabled(false);

        continueButton.setOnClickListener(new EnterSubmitListener(this, continueButton, errorView));

        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{info, codeField, errorView,
                continueButton});
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_gripcode_enter;
    }

    @Override
    public void onResumeFragment() {
        KeyboardController.showKeyboard(getActivity(), codeField, false);

        // The arguments must exist here, or this call throws; a missing communityId key leaves the
        // id null for the verify request.
        communityId = getArguments().getString("communityId");
    }

    @Override
    public void onPause() {
        KeyboardController.hideKeyboard(getMainActivity());
        super.onPause();
    }
}
