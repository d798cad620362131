/*
 * Builds the settings screen: translated section labels, a version line, and back, about, feedback
 * and sign-out rows, each wired in initViews to a listener class that holds this fragment.
 * showSignOutDialog builds a two-button alert from AlertOptions and passes the button result to
 * SettingsCallback. Texts and typefaces are set once, when the view is created.
 */
package com.dalleria.menu.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.SessionState;

public class SettingsFragment extends BaseFragment
{
    //region VARIABLES
    private TextView toolbarTitleView, aboutView, feedbackView, signOutView, versionView;
    private LinearLayout aboutLayout, feedbackLayout, signOutLayout, backArrowLayout;
    //endregion

    //region LIFECYCLE
    final void showSignOutDialog()
    {
        dk.taltaren.widgets.alert.options.AlertOptions options = new dk.taltaren.widgets.alert.options.AlertOptions();
        options.setCanceledOnTouchOutside(false);
        options.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
        options.setStyle(R.layout.dialog_two_buttons_red_confirm);
        // No title; the logout confirmation is the message, followed by the cancel and sign-out
        // labels as the two button texts.
        options.setTexts(null, App.appData.getTranslations().logOutConfirmMessage, App.appData.getTranslations().cancelButton, App.appData.getTranslations().signOutButton);
        dk.taltaren.widgets.alert.AlertDialog dialog = new dk.taltaren.widgets.alert.AlertDialog(getActivity(), options, new SettingsCallback(this));
        // Options are applied to the dialog before it is shown.
        dialog.applyOptions();
        dialog.show();
    }

    private void populateTexts()
    {
        toolbarTitleView.setText(App.appData.getTranslations().settingsLabel);
        aboutView.setText(App.appData.getTranslations().aboutUsLegalTitle);
        feedbackView.setText(App.appData.getTranslations().userFeedbackTitle);
        signOutView.setText(App.appData.getTranslations().signOutButton);
        // When SessionState.firstRun is true the line reads "v" plus the version; otherwise " Dev"
        // is appended.
        if(SessionState.firstRun)
            versionView.setText("v".concat("1.0.1"));
        else
            versionView.setText("v".concat("1.0.1").concat(" Dev"));
    }

    private void applyTextColors()
    {
        // Bold for the toolbar title and the three section labels, regular for the version line.
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{toolbarTitleView, aboutView, feedbackView, signOutView});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{versionView});
    }

    @Override
    public void initViews(View view)
    {
        // The title view is looked up inside the toolbar rather than in the whole layout.
        toolbarTitleView = (TextView) ((Toolbar)view.findViewById(R.id.toolbar)).findViewById(R.id.toolbar_title);
        aboutView = (TextView) view.findViewById(R.id.section_about_us_tv);
        feedbackView = (TextView) view.findViewById(R.id.section_user_feedback_tv);
        signOutView = (TextView) view.findViewById(R.id.section_sign_out_tv);
        versionView = (TextView) view.findViewById(R.id.settings_version_number);

        aboutLayout = (LinearLayout) view.findViewById(R.id.section_about_us);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.section_user_feedback);
        signOutLayout = (LinearLayout) view.findViewById(R.id.section_sign_out);
        backArrowLayout = (LinearLayout) view.findViewById(R.id.toolbar_back_arrow_ll);

        // Feedback opens the feedback form; sign-out goes to SettingsRefreshClickListener.
        backArrowLayout.setOnClickListener(new SettingsBackClickListener(this));
        aboutLayout.setOnClickListener(new SettingsAboutClickListener(this));
        feedbackLayout.setOnClickListener(new SettingsFeedbackClickListener(this));
        signOutLayout.setOnClickListener(new SettingsRefreshClickListener(this));

        populateTexts();
        applyTextColors();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.profile_settings_fragment;
    }

    /**
     * Nothing is refreshed on resume; the texts come only from initViews.
     */
    @Override
    public void onResumeFragment()
    {
        //Empty
    }
    //endregion
}
