/*
 * Screen for editing a community's website address and description. initViews reads the community
 * and a just_created flag from the fragment arguments. It then wires the close, save and field
 * listeners, applies typefaces and translated texts, and fills the fields from the community
 * unless the community was just created. saveChanges sends both field values through a
 * CommunityEditTask and closes the screen at once. closeFragment hides the keyboard when an
 * activity is attached and pops the top fragment from MainFragmentActivity.
 */
package com.dalleria.menu.swipe;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.community.CommunityEditTask;
import com.dalleria.util.widgets.CircleTransform;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectScrollView;

import org.json.JSONObject;

/**
 * Used for editing the website and description of a community.
 */
public class CommunityEditFragment extends BaseFragment {

    TextView titleView;

    TextView saveButton;

    TextView websiteTitleView;

    TextView descriptionTitleView;

    TextView maxLengthView;

    EditText websiteUrlField;

    EditText descriptionField;

    ImageButton closeButton;

    ImageView thumbnailView;

    NEdgeEffectScrollView scrollView;

    /**
     * Set from the "community" argument and stays null if that argument is missing. populateFields
     * reads it, so it must be present whenever just_created is false.
     */
    Community community;

    /**
     * When true, the fields start empty instead of being filled from the community.
     */
    private boolean justCreated;

    /***
     * Sends the updated website and description of the community, then closes this screen.
     */
    final void saveChanges() {
        // The keys mWebsiteUrl and mDescription carry the two field values. If a put throws, the
        // error is printed and the task still runs with whatever was added before the failure.
        JSONObject communityUpdate = new JSONObject();

        try {
            communityUpdate.put("mWebsiteUrl", websiteUrlField.getText().toString());
            communityUpdate.put("mDescription", descriptionField.getText().toString());
        } catch (Exception jsonException) {
            jsonException.printStackTrace();
        }

        // EditCommunityCallback receives this fragment and gets the task result.
        CommunityEditTask communityTask = new CommunityEditTask(community, communityUpdate, new EditCommunityCallback(this));
        communityTask.execute();

        // The screen closes right after the task starts, without waiting for its result, so the
        // callback may run after this fragment is gone.
        closeFragment();
    }



    @Override
    public void initViews(View view) {
        Bundle args = getArguments();
        if (args.getSerializable("community") != null)
            community = (Community) args.getSerializable("community");
        // Bundle.getBoolean returns false when the key is absent, so the fields are filled by
        // default.
        justCreated = args.getBoolean("just_created");

        // The Mixpanel instance is looked up with the project token from resources and shared with
        // the click listeners created below.
        com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));
        mixpanel.track("Edit Community - Arrived");

        titleView = view.findViewById(R.id.community_title_tv);
        saveButton = view.findViewById(R.id.community_save_btn);
        websiteTitleView = view.findViewById(R.id.community_edit_website_url_title);
        descriptionTitleView = view.findViewById(R.id.community_edit_description_title);
        maxLengthView = view.findViewById(R.id.community_edit_description_maxlength);
        closeButton = view.findViewById(R.id.community_close_ibtn);
        websiteUrlField = view.findViewById(R.id.community_edit_website_url_text);
        descriptionField = view.findViewById(R.id.community_edit_description_text);
        thumbnailView = view.findViewById(R.id.community_edit_thumbnail_photo);
        scrollView = view.findViewById(R.id.fragment_menu_profile_about_sv);

        // Apply EdgeEffect color resource ID
        scrollView.setEdgeEffectColorRes(R.color.colorPrimary);

        closeButton.setOnClickListener(new EditCommunityDismissListener(this, mixpanel));
        saveButton.setOnClickListener(new EditCommunitySaveListener(this, mixpanel));
        websiteUrlField.setOnClickListener(new EditCommunityUrlListener(this, mixpanel));
        descriptionField.setOnClickListener(new EditCommunityDescriptionListener(this, mixpanel));
        // The description field gets a text watcher in addition to its click listener.
        descriptionField.addTextChangedListener(new EditCommunityTextCounterWatcher(this));

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{titleView, websiteUrlField, websiteTitleView,
                descriptionField, descriptionTitleView, maxLengthView});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{saveButton});

        titleView.setText(App.appData.getTranslations().editCommunityTitle);
        saveButton.setText(App.appData.getTranslations().saveButton);
        websiteTitleView.setText(App.appData.getTranslations().websiteUrlLabel);
        websiteUrlField.setHint(App.appData.getTranslations().websiteUrlHint);
        descriptionTitleView.setText(App.appData.getTranslations().communityDescriptionTitle);
        descriptionField.setHint(App.appData.getTranslations().communityPurposeHint);

        // Filling the fields needs a non-null community, which a just-created community screen
        // skips.
        if (!justCreated)
            populateFields();
    }

    @Override
    public int getLayoutId() { return R.layout.dialog_fragment_edit_community; }

    @Override
    public void onResumeFragment() {}

    /***
     * Fills the Edit Community view with appropriate values representing the user's community.
     */
    public void populateFields() {
        String thumbnailUrl = community.getThumbnailUrl();
        String cityName = community.getCity();
        String cityCountry = community.getCountry();
        String websiteUrl = community.getWebsite();
        String description = community.getDescription();

        // The thumbnail loads asynchronously through App.networkConfig, with a CircleTransform
        // applied, into thumbnailView.
        App.networkConfig.load(thumbnailUrl).transform(new CircleTransform()).into(thumbnailView);
        websiteUrlField.setText(websiteUrl);
        descriptionField.setText(description);
    }

    /***
     * Closes this screen, hiding the keyboard when possible.
     */
    public void closeFragment() {
        // getActivity() is null when the fragment is detached. In that case the keyboard steps are
        // skipped, but the fragment is still popped.
        if (getActivity() != null) {
            // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard hidden when the window regains
            // focus, in addition to the immediate hide.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dk.taltaren.controllers.KeyboardController.hideKeyboard(getActivity());
        }

        MainFragmentActivity.getInstance().popTopFragment();
    }
}
