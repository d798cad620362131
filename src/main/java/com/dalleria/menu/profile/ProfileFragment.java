/*
 * Shows the user's profile summary page: picture, name, location, headline, and four tappable
 * cards that open profile strength, edit profile, settings and an event-referral email. initViews
 * finds the views and wires click listeners, each of which holds this fragment to reach its main
 * activity, then fills in translated texts and typefaces. onResumeFragment refreshes the
 * user-specific fields on each resume, and refreshPage records a Mixpanel event. getInstance hands
 * out one shared instance kept in a static field.
 */
package com.dalleria.menu.profile;

import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BasePagerFragment;
import com.dalleria.menu.communities.Refreshable;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.widgets.CircleTransform;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectScrollView;

public class ProfileFragment extends BasePagerFragment implements Refreshable
{
    //region VARIABLES
    private static final String TAG = ProfileFragment.class.getSimpleName();

    private ImageView profileImage;
    private TextView nameView;
    private TextView locationView;
    private TextView headlineView;
    private TextView gripHeadlineView;
    private TextView gripDescriptionView;
    private TextView editHeadlineView;
    private TextView editDescriptionView;
    private TextView settingsHeadlineView;
    private TextView settingsDescriptionView;
    private TextView referTitleView;
    private TextView referDescriptionView;
    private TextView saveHeadlineView;
    /**
     * Holds the object getInstance returns; it is set on the first call and never cleared in this
     * class.
     */
    private static ProfileFragment instance;
    private NEdgeEffectScrollView scrollView;

    private LinearLayout headerLayout;
    private LinearLayout headlineLayout;
    private FrameLayout gripFrame;
    private FrameLayout editFrame;
    private FrameLayout settingsFrame;
    private FrameLayout referFrame;
    //endregion

    //region LIFECYCLE
    public static ProfileFragment getInstance()
    {
        // Creates the fragment lazily on the first call, and later calls return that same object.
        if(instance == null)
        {
            instance = new ProfileFragment();
        }

        return instance;
    }

    private void populateProfileTexts()
    {
        // With no user, nothing is written, so these views keep whatever text the layout gives
        // them.
        if(App.appData.getUser() != null)
        {
            // The label and strength are formatted first and the '%' is appended with concat,
            // since a bare % inside the format string would be read as a format specifier; for
            // example, label "Strength" with 75 gives "Strength - 75%".
            String strengthTitle = String.format("%s - %d", App.appData.getTranslations().profileStrengthLabel, App.appData.getUser().getGripStrength()).concat("%");
            gripHeadlineView.setText(strengthTitle);
            gripDescriptionView.setText(App.appData.getTranslations().gripStrengthHint);
            editHeadlineView.setText(App.appData.getTranslations().editProfileButton);
            editDescriptionView.setText(App.appData.getTranslations().firstImpressionText);
            settingsHeadlineView.setText(App.appData.getTranslations().settingsLabel);
            settingsDescriptionView.setText(App.appData.getTranslations().aboutFeedbackText);
            saveHeadlineView.setText(App.appData.getTranslations().saveButtonLabel);
            referTitleView.setText(App.appData.getTranslations().referAnEventTitle);
            referDescriptionView.setText(App.appData.getTranslations().referAnEventText);
        }
    }

    private void applyTextColors()
    {
        // Regular goes to the location, headline and description views, bold to the name and
        // headings; each of the twelve text views found in initViews gets exactly one typeface.
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{ locationView, headlineView,
                gripDescriptionView, editDescriptionView, settingsDescriptionView,
                referDescriptionView});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{ nameView,
                saveHeadlineView, gripHeadlineView, editHeadlineView, settingsHeadlineView, referTitleView});
    }

    @Override
    public void initViews(View view)
    {
        MixpanelAPI.getInstance(getActivity(), getActivity().getResources().getString(R.string.mixpanel_token));

        profileImage = (ImageView) view.findViewById(R.id.profile_image_iv);
        nameView = (TextView) view.findViewById(R.id.profile_name_tv);
        locationView = (TextView) view.findViewById(R.id.profile_location_tv);
        headlineView = (TextView) view.findViewById(R.id.profile_headline_tv);
        saveHeadlineView = (TextView) view.findViewById(R.id.profile_save_headline_tv);
        // Hidden from the start, although populateProfileTexts still sets its text.
        saveHeadlineView.setVisibility(View.GONE);
        headerLayout = (LinearLayout) view.findViewById(R.id.profile_header_ll);
        headlineLayout = (LinearLayout) view.findViewById(R.id.profile_headline_ll);
        gripHeadlineView = (TextView) view.findViewById(R.id.profile_grip_headline_tv);
        gripDescriptionView = (TextView) view.findViewById(R.id.profile_grip_description_tv);
        editHeadlineView = (TextView) view.findViewById(R.id.profile_edit_headline_tv);
        editDescriptionView = (TextView) view.findViewById(R.id.profile_edit_description_tv);
        settingsHeadlineView = (TextView) view.findViewById(R.id.profile_settings_headline_tv);
        settingsDescriptionView = (TextView) view.findViewById(R.id.profile_settings_description_tv);
        referTitleView = (TextView) view.findViewById(R.id.profile_refer_event_title_tv);
        referDescriptionView = (TextView) view.findViewById(R.id.profile_refer_event_description_tv);

        gripFrame = (FrameLayout) view.findViewById(R.id.profile_grip_ll);
        editFrame = (FrameLayout) view.findViewById(R.id.profile_edit_fl);
        settingsFrame = (FrameLayout) view.findViewById(R.id.profile_settings_fl);
        referFrame = (FrameLayout) view.findViewById(R.id.profile_refer_fl);

        // The header, headline row and edit card each get their own listener class, but all three
        // open a new EditProfileFragment the same way.
        headerLayout.setOnClickListener(new OpenEditProfileClickListener(this));
        headlineLayout.setOnClickListener(new OpenEditProfileTextClickListener(this));
        gripFrame.setOnClickListener(new OpenProfileStrengthClickListener(this));
        editFrame.setOnClickListener(new OpenEditProfileFrameClickListener(this));
        settingsFrame.setOnClickListener(new OpenSettingsClickListener(this));
        referFrame.setOnClickListener(new ReferEventClickListener(this));

        scrollView = (NEdgeEffectScrollView) view.findViewById(R.id.fragment_menu_profile_sv);
        // Tints the scroll view's overscroll edge effect with the primary color.
        scrollView.setEdgeEffectColorRes(R.color.colorPrimary);

        // Both run once per view creation, so later changes to translations or grip strength show
        // up only when initViews runs again.
        populateProfileTexts();
        applyTextColors();

        // Records the screen view under "My Profile" once per view creation.
        dk.taltaren.controllers.analytics.AnalyticsController.trackView(getActivity(), "My Profile");
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_menu_profile;
    }

    @Override
    public void onResumeFragment()
    {
        // hasUser guards the block, and each field below re-reads getUser instead of using the
        // local profile.
        if(App.appData.hasUser())
        {
            UserProfile profile = App.appData.getUser();
            // Loads the image through App.networkConfig cropped to a circle, showing the same
            // no-connection icon while loading and on failure.
            App.networkConfig.load(profile.getProfileImageUrl())
                    .transform(new CircleTransform())
                    .error(R.drawable.icon_no_connection)
                    .placeholder(R.drawable.icon_no_connection)
                    .into(profileImage);
            nameView.setText(App.appData.getUser().getName());
            locationView.setText(App.appData.getUser().getLocation());
            // A null or blank headline leaves the view's previous text in place instead of
            // clearing it.
            if(org.apache.commons.lang3.StringUtils.isNotBlank(App.appData.getUser().getHeadline()))
            {
                headlineView.setText(App.appData.getUser().getHeadline());
            }
        }
    }

    /**
     * Refreshable.refresh does nothing here; user fields are updated only through
     * onResumeFragment.
     */
    @Override
    public void refresh()
    {
    }

    @Override
    public void refreshPage()
    {
        // Tracks an arrival event each time the page is refreshed, then clears focus from the
        // headline view.
        MixpanelAPI mp = MixpanelAPI.getInstance(getActivity(), getActivity().getResources().getString(R.string.mixpanel_token));
        mp.track("My Profile - Arrived");

        headlineView.clearFocus();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
    }
    //endregion
}
