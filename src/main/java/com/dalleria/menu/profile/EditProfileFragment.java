/*
 * Builds the edit-profile screen as a single list. A header view holds the profile inputs,
 * category, reason rows and skills, JobListAdapter supplies the rows, and a footer holds the
 * delete button. initViews binds the views, applies translated texts and attaches listener objects
 * that each hold this fragment and call back into its package-private methods. Fields are filled
 * from the user held in App.appData, and submitProfile turns them into form values for
 * FormPostTask before closing the screen. Refreshing takes a LinkedIn, Facebook or server path
 * depending on the user's ProfileSource, while loadData on every resume requests configuration and
 * the two reason lists go to EditReasonsListFragment.
 */
package com.dalleria.menu.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.menu.MenuFragment;
import com.dalleria.menu.profile.reasons.EditReasonsListFragment;
import com.dalleria.util.SessionState;
import com.dalleria.util.adapters.JobListAdapter;
import com.dalleria.util.login.ConfigFetchRequest;
import com.dalleria.util.login.ConfigSyncRequest;
import com.dalleria.util.login.ConnectionStateRequest;
import com.dalleria.util.login.FacebookLoginTask;
import com.dalleria.util.login.FormPostTask;
import com.dalleria.util.login.LinkedInConnectTask;
import com.dalleria.util.login.MeRequest;
import com.dalleria.util.login.MeUpdateTask;
import com.dalleria.util.model.Experience;
import com.dalleria.util.model.ProfileSource;
import com.dalleria.util.model.UserProfile;
import com.facebook.AccessToken;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.widgets.alert.AlertDialog;
import dk.taltaren.widgets.alert.options.AlertOptions;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;

public class EditProfileFragment extends BaseFragment
{
    static final String TAG = EditProfileFragment.class.getSimpleName();
    private LinearLayout matchesLayout;
    /**
     * Raw map reset by onResumeFragment, so after any resume it is non-null and empty.
     */
    HashMap pendingValues;
    private FrameLayout loadingLayout;
    ProgressBar refreshProgressBar;
    ProgressBar deleteProgressBar;
    private ImageView loadingEdge;
    private Animation pulseAnimation;
    private com.facebook.CallbackManager callbackManager;
    private FrameLayout categoryLayout;
    private LinearLayout subjectsLayout;
    private View headerView;
    private View footerView;
    Button deleteButton;
    Button refreshButton;


    private TextView basicHeaderLabel, skillsHeaderLabel, reasonsHeaderLabel
            , nameLabel, jobTitleLabel, companyLabel
            , descriptionLabel, locationLabel, refreshingLabel;

    private TextView headlineLabel;
    private TextView categoryValue;
    private TextView subjectsLabel;
    private TextView matchesLabel;
    private EditText headlineInput;

    private EditText nameInput;
    private EditText jobTitleInput;
    private EditText companyInput;
    private EditText descriptionInput;
    private EditText locationInput;
    private TextView currentSkillsLabel;
    private TextView categoryLabel;
    private FrameLayout currentSkillsLayout;

    NEdgeEffectListView listView;
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private Button doneButton;
    private LinearLayout backArrowLayout;
    JobListAdapter adapter;
    private TextView jobHeaderLabel;
    TextView subjectsCount;
    TextView matchesCount;

    @Override
    public void initViews(View view)
    {
        // Reports the arrival event to Mixpanel with the token from string resources;
        // AnalyticsController.trackView at the end records the screen view separately.
        com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(getActivity(), getActivity().getResources().getString(R.string.mixpanel_token)).track("Edit Profile - Arrived");
        // Needed so the host delivers toolbar menu selections, including the home button, to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(App.appData.getTranslations().editProfileTitle);


        doneButton = (Button) toolbar.findViewById(R.id.toolbar_done);
        doneButton.setOnClickListener(new EditBackClickListener(this));

        backArrowLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_back_arrow_ll);
        backArrowLayout.setOnClickListener(new EditProfileBackClickListener(this));

        // Header and footer are inflated without a parent because setupList attaches them to the
        // ListView afterwards; their child views are looked up from these roots rather than from
        // the fragment layout.
        headerView = inflater.inflate(R.layout.header_edit_profile, null, false);
        footerView = inflater.inflate(R.layout.footer_edit_profile, null, false);

        refreshProgressBar = (ProgressBar) headerView.findViewById(R.id.include_edit_profile_header_refresh_pb);
        deleteProgressBar = (ProgressBar) footerView.findViewById(R.id.include_edit_profile_footer_delete_pb);

        refreshButton = (Button) headerView.findViewById(R.id.include_edit_profile_header_refresh_btn);
        deleteButton = (Button) footerView.findViewById(R.id.include_edit_profile_footer_delete_btn);

        // Labels
        basicHeaderLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_basic_header_tv);
        reasonsHeaderLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_reasons_header_tv);
        skillsHeaderLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_header_skills_tv);

        nameLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_name_tv);
        nameInput = (EditText) headerView.findViewById(R.id.include_edit_profile_header_name_value_tv);
        headlineLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_headline_tv);
        headlineInput = (EditText) headerView.findViewById(R.id.include_edit_profile_header_headline_value_tv);
        jobTitleLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_jobtitle_tv);
        jobTitleInput = (EditText) headerView.findViewById(R.id.include_edit_profile_header_jobtitle_value_tv);
        companyLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_company_tv);
        companyInput = (EditText) headerView.findViewById(R.id.include_edit_profile_header_company_value_tv);
        locationLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_location_tv);
        locationInput = (EditText) headerView.findViewById(R.id.include_edit_profile_header_location_value_tv);
        descriptionLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_description_tv);
        descriptionInput = (EditText) headerView.findViewById(R.id.include_edit_profile_header_description_value_tv);
        currentSkillsLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_current_skills_tv);
        currentSkillsLayout = (FrameLayout) headerView.findViewById(R.id.include_edit_profile_header_current_skills_fl);

        categoryLayout = (FrameLayout) headerView.findViewById(R.id.include_edit_profile_header_category_fl);
        categoryLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_category_tv);
        categoryValue = (TextView) headerView.findViewById(R.id.include_edit_profile_header_category_value_tv);

        subjectsLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_subjects_tv);
        subjectsCount = (TextView) headerView.findViewById(R.id.include_edit_profile_header_subjects_count_tv);
        matchesLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_matches_tv);
        matchesCount = (TextView) headerView.findViewById(R.id.include_edit_profile_header_matches_count_tv);

        subjectsLayout = (LinearLayout) headerView.findViewById(R.id.include_edit_profile_header_subjects_ll);
        matchesLayout = (LinearLayout) headerView.findViewById(R.id.include_edit_profile_header_matches_ll);

        // ListView
        listView = (NEdgeEffectListView) view.findViewById(R.id.fragment_menu_profile_edit_lv);

        loadingEdge = (ImageView) view.findViewById(R.id.loading_edge_iv);
        loadingLayout = (FrameLayout) view.findViewById(R.id.loading_animation_fl);
        refreshingLabel = (TextView) view.findViewById(R.id.refreshing_profile_tv);
        pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
        doneButton.setText(App.appData.getTranslations().doneButton);

        // The LinkedIn label is the default. A Facebook source replaces it, and a GRIPCODE source
        // hides the button with INVISIBLE, which keeps its space in the header; any other source
        // keeps the LinkedIn text.
        refreshButton.setText(App.appData.getTranslations().refreshFromLinkedInButton);

        ProfileSource profileSource = App.appData.getUser().getSource();

        if (profileSource == ProfileSource.FACEBOOK)
            refreshButton.setText(App.appData.getTranslations().refreshFromFacebookButton);
        if (profileSource == ProfileSource.GRIPCODE)
            refreshButton.setVisibility(View.INVISIBLE);

        deleteButton.setText(App.appData.getTranslations().deleteAccountButton);
        basicHeaderLabel.setText(App.appData.getTranslations().profileDetailsTitle);
        skillsHeaderLabel.setText(App.appData.getTranslations().skillsAndInterestsTitle);
        nameLabel.setText(App.appData.getTranslations().nameLabel);
        jobTitleLabel.setText(App.appData.getTranslations().mostRecentJobTitleLabel);
        refreshingLabel.setText(App.appData.getTranslations().refreshingProfileMessage);
        headlineLabel.setText(App.appData.getTranslations().headlineLabel);
        categoryLabel.setText(App.appData.getTranslations().categoryLabel);
        reasonsHeaderLabel.setText(App.appData.getTranslations().recommendationPreferencesTitle);
        subjectsLabel.setText(App.appData.getTranslations().interestedInLabel);
        matchesLabel.setText(App.appData.getTranslations().lookingToMeetTitle);


        // Must run before refreshProfileFields, which calls notifyDataSetChanged on the adapter
        // created here. It must also run before the typeface pass below, whose bold list includes
        // jobHeaderLabel, and only setupList assigns that field.
        setupList();


        // The request's result goes to EditProfileCallback; the next line fills the fields from
        // the user App.appData already holds.
        fetchProfile();

        refreshProfileFields();

        companyLabel.setText(App.appData.getTranslations().mostRecentCompanyLabel);
        descriptionLabel.setText(App.appData.getTranslations().descriptionLabel);
        locationLabel.setText(App.appData.getTranslations().locationLabel);
        currentSkillsLabel.setText(App.appData.getTranslations().myCurrentSkillsTitle);

        refreshButton.setOnClickListener(new SocialConnectClickListener(this, profileSource));

        deleteButton.setOnClickListener(new EditProfileActionClickListener(this));

        categoryLayout.setOnClickListener(new DialogClickListener(this));

        subjectsLayout.setOnClickListener(new EditProfileOptionClickListener(this));
        matchesLayout.setOnClickListener(new EditProfileOptionTwoClickListener(this));

        currentSkillsLayout.setOnClickListener(new OpenSkillsClickListener(this));

        // Bold goes to headers, labels, buttons and the toolbar title; regular goes to the
        // editable values, the category value and the reason labels and counts.
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{
                basicHeaderLabel, skillsHeaderLabel, nameLabel, headlineLabel, companyLabel
                , descriptionLabel, locationLabel, refreshButton, deleteButton
                , jobTitleLabel, jobHeaderLabel, doneButton, toolbarTitle, refreshingLabel, categoryLabel, reasonsHeaderLabel});

        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{nameInput, headlineInput, jobTitleInput, companyInput, descriptionInput, locationInput, currentSkillsLabel, categoryValue, subjectsLabel, subjectsCount, matchesLabel, matchesCount});

        AnalyticsController.trackView(getActivity(), "Edit Profile");
    }

    /**
     * Fills the five inputs straight from the given profile, without the blank checks
     * refreshProfileFields applies. It then leaves the loading state, so header, footer and back
     * arrow become usable again.
     */
    void populateForm(UserProfile userProfile)
    {
        nameInput.setText(userProfile.getName());
        jobTitleInput.setText(userProfile.getCurrentPosition().getTitle());
        companyInput.setText(userProfile.getCurrentPosition().getCompanyName());
        locationInput.setText(userProfile.getLocation());
        descriptionInput.setText(userProfile.getSummary());

        setLoadingState(false);
    }

    /**
     * While loading, header and footer are INVISIBLE, the back arrow is disabled and the pulse
     * animation runs on loadingEdge. Passing false reverses each of these steps and clears the
     * animation.
     */
    void setLoadingState(boolean isLoading)
    {
        if (isLoading)
        {
            headerView.setVisibility(View.INVISIBLE);
            footerView.setVisibility(View.INVISIBLE);
            backArrowLayout.setEnabled(false);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingEdge.startAnimation(pulseAnimation);
        } else
        {
            headerView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
            backArrowLayout.setEnabled(true);
            loadingLayout.setVisibility(View.INVISIBLE);
            loadingEdge.clearAnimation();
        }
    }

    @Override
    public void onResumeFragment()
    {
        // A map holding entries is cleared in place, while a null or already empty map is replaced
        // by a new HashMap; both paths leave pendingValues empty.
        if (pendingValues != null && !pendingValues.isEmpty())
        {
            pendingValues.clear();
        } else
        {
            pendingValues = new HashMap();
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_menu_profile_edit;
    }

    /**
     * Asks the PackageManager for the package; NameNotFoundException means it is absent and gives
     * false, and any successful lookup gives true.
     */
    private boolean isPackageInstalled(String packagename, Context context)
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    private void setupList()
    {
        jobHeaderLabel = (TextView) headerView.findViewById(R.id.include_edit_profile_header_job_header_titles_tv);
        jobHeaderLabel.setText(App.appData.getTranslations().jobTitlesLabel);

        listView.setEdgeEffectColorRes(R.color.colorPrimary);
        // A new adapter is made on every call; SkillToggleListener receives the skill toggles from
        // its rows.
        adapter = new JobListAdapter(getActivity());
        adapter.setToggleListener(new SkillToggleListener(this));

        // The count checks stop a second header or footer being added if setupList runs again on
        // the same ListView. Both views are added before setAdapter, which older ListView releases
        // require.
        if (listView.getHeaderViewsCount() == 0)
            listView.addHeaderView(headerView);

        if (listView.getFooterViewsCount() == 0)
            listView.addFooterView(footerView);

        listView.setAdapter(adapter);

    }

    /**
     * The hint is always reset, but the text changes only when the user has a non-empty category;
     * otherwise whatever categoryValue showed stays.
     */
    final void updateCategory()
    {
        categoryValue.setHint(App.appData.getTranslations().selectCategoryHint);

        if (App.appData.getUser() != null && App.appData.getUser().getProfileCategory() != null && !App.appData.getUser().getProfileCategory().isEmpty())
        {
            categoryValue.setText(App.appData.getUser().getProfileCategory());
        }
    }


    /**
     * Later writes win. Fields are cleared first, then filled from current positions, then from
     * the featured position, then from profile-level values. For example, take a current position
     * summary "A", a featured summary "B" and a profile summary "C", each passing StringUtils.isNotBlank. The
     * description ends up as "C".
     */
    final void refreshProfileFields()
    {
        adapter.notifyDataSetChanged();

        nameInput.setText(App.appData.getUser().getName());
        // Job title, location, company and description are cleared so earlier values cannot
        // survive. The headline input is not cleared, so a blank user headline leaves its previous
        // text in place.
        jobTitleInput.setText(null);
        locationInput.setText(null);
        companyInput.setText(null);
        descriptionInput.setText(null);

        nameInput.setHint(App.appData.getTranslations().writeHereHint);
        jobTitleInput.setHint(App.appData.getTranslations().writeHereHint);
        companyInput.setHint(App.appData.getTranslations().writeHereHint);
        locationInput.setHint(App.appData.getTranslations().writeHereHint);
        descriptionInput.setHint(App.appData.getTranslations().writeHereHint);
        categoryValue.setHint(App.appData.getTranslations().selectCategoryHint);

        // Find the current position of the user
        // Fill in the text fields of the user
        for (Experience p : App.appData.getUser().getPositions())
        {
            // When several positions are current, each non-blank value overwrites the one before
            // it, so the last current position wins per field. For example, current titles "Dev"
            // then "Lead" leave "Lead" unless the featured position has a title.
            if (p.isCurrent())
            {
                if (StringUtils.isNotBlank(p.getTitle()))
                    jobTitleInput.setText(p.getTitle());
                if (StringUtils.isNotBlank(p.getCompanyName()))
                    companyInput.setText(p.getCompanyName());
                if (StringUtils.isNotBlank(p.getSummary()))
                    descriptionInput.setText(p.getSummary());
            }

        }

        // Then get the featured position and use that one if it exists
        Experience featured = App.appData.getUser().getCurrentPosition();

        // A null featured position simply leaves the values from the loop above.
        if (featured != null)
        {
            if (StringUtils.isNotBlank(featured.getTitle()))
                jobTitleInput.setText(featured.getTitle());
            if (StringUtils.isNotBlank(featured.getCompanyName()))
                companyInput.setText(featured.getCompanyName());
            if (StringUtils.isNotBlank(featured.getSummary()))
                descriptionInput.setText(featured.getSummary());
        }


        // If we have no pending completes, the notification should disappear
        App.getInstance();
        // The meetings indicator in MenuFragment follows the pending count: a count of 2 shows it,
        // and 0 or any negative count hides it.
        if (App.appData.getUser().getPendingCount() > 0)
            MenuFragment.setMeetingsIndicatorVisible(true);
        else
            MenuFragment.setMeetingsIndicatorVisible(false);


        // The category row is shown only while SessionState.loggedIn is true and is removed from
        // layout with GONE otherwise.
        if (SessionState.loggedIn)
            categoryLayout.setVisibility(View.VISIBLE);
        else
            categoryLayout.setVisibility(View.GONE);


        //Change values
        if (StringUtils.isNotBlank(App.appData.getUser().getName()))
            nameInput.setText(App.appData.getUser().getName());
        // Profile-level values are written last and so override position values; a blank one
        // leaves the earlier text.
        if (StringUtils.isNotBlank(App.appData.getUser().getHeadline()))
            headlineInput.setText(App.appData.getUser().getHeadline());
        if (StringUtils.isNotBlank(App.appData.getUser().getSummary()))
            descriptionInput.setText(App.appData.getUser().getSummary());
        if (StringUtils.isNotBlank(App.appData.getUser().getLocation()))
            locationInput.setText(App.appData.getUser().getLocation());
        if (App.appData.getUser() != null && App.appData.getUser().getProfileCategory() != null && !App.appData.getUser().getProfileCategory().isEmpty())
            categoryValue.setText(App.appData.getUser().getProfileCategory());
    }

    public void saveAccessToken(String accessToken)
    {
        // Stores the token under the "ACCESS_TOKEN" key of the app's preferences; commit writes
        // synchronously on the calling thread, and its boolean result is not checked.
        SharedPreferences.Editor edit = App.getInstance().getPreferences().edit();
        edit.putString("ACCESS_TOKEN", accessToken);
        edit.commit();
    }

    final void showConfirmDialog()
    {
        // The four texts are passed in the order delete-account label, delete-account message,
        // cancel label, delete label; the user's choice in the dialog is handed to
        // EditSaveCallback.
        AlertOptions options = new AlertOptions();
        options.setCanceledOnTouchOutside(false);
        options.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
        options.setStyle(R.layout.dialog_two_buttons_red_confirm);
        options.setTexts(
                App.appData.getTranslations().deleteAccountButton,
                App.appData.getTranslations().deleteAccountMessage,
                App.appData.getTranslations().cancelButton,
                App.appData.getTranslations().deleteButton
        );

        AlertDialog confirmation = new AlertDialog(getActivity(), options, new EditSaveCallback(this));
        confirmation.applyOptions();
        confirmation.show();
    }

    /**
     * Submit the Profile
     */
    final void submitProfile()
    {
        // sendProfileUpdate reads every input before the fragment is popped, so the values are
        // captured while the views still exist. The pop follows right after the task is started,
        // whatever its outcome.
        sendProfileUpdate();
        getMainActivity().popTopFragment();
    }

    /**
     * On activity result
     *
     * @param requestCode (int) the incoming request code
     * @param resultCode  (int) the incoming result code
     * @param data        (Intent) the incoming data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Facebook CallbackManager created in loginWithFacebook, which
        // lets FacebookLoginCallback receive the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Upload the edited profile values to the server
     */
    private void sendProfileUpdate()
    {
        // We use a HashMap as the post values
        final HashMap postValues = new HashMap();

        // Get the user's input from the input fields, we use `.trim()` to remove leading and trailing whitespace
        String name = nameInput.getText().toString().trim();
        String headline = headlineInput.getText().toString().trim();
        String title = jobTitleInput.getText().toString().trim();
        String companyName = companyInput.getText().toString().trim();
        String location = locationInput.getText().toString().trim();
        String summary = descriptionInput.getText().toString().trim();
        // The category text, not the description input, is what goes out as profile_category
        // below.
        String description = categoryValue.getText().toString().trim();

        // When StringUtils.isBlank holds for the name, a single non-breaking space takes its place. That is not an
        // ASCII space, so indexOf below finds none and the whole value goes to first_name.
        if (StringUtils.isBlank(name))
            name = "\u00a0";

        //Split name by space
        final int space_index = name.indexOf(" ");
        // The name is split at the first ASCII space. "Ann Lee Smith" gives index 3 and first_name
        // "Ann", while a name with no space, such as "Ann", puts the whole value in first_name.
        if (space_index == -1)
        {
            //If no space, put full to first name
            postValues.put("first_name", name);
        } else
        {
            //Put first half to first name
            try
            {
                postValues.put("first_name", name.substring(0, space_index).trim());
            } catch (Exception e)
            {
                postValues.put("first_name", " ");
            }
        }

        // With index 3, the rest " Lee Smith" trims to "Lee Smith". With index -1, substring(-1)
        // throws StringIndexOutOfBoundsException, so a single-word or blank name sends last_name
        // as one ASCII space.
        try
        {
            postValues.put("last_name", name.substring(space_index).trim());
        } catch (Exception e)
        {
            postValues.put("last_name", " ");
        }

        // All eight keys are always put, so every post carries the full set. A field for which StringUtils.isBlank
        // holds is sent as one non-breaking space instead of its text.
        postValues.put("headline", StringUtils.isBlank(headline) ? "\u00a0" : headline);
        postValues.put("title", StringUtils.isBlank(title) ? "\u00a0" : title);
        postValues.put("company_name", StringUtils.isBlank(companyName) ? "\u00a0" : companyName);
        postValues.put("location", StringUtils.isBlank(location) ? "\u00a0" : location);
        postValues.put("summary", StringUtils.isBlank(summary) ? "\u00a0" : summary);
        postValues.put("profile_category", StringUtils.isBlank(description) ? "\u00a0" : description);

        // EditProfileRequestListener receives the outcome of this post.
        FormPostTask formPostTask = new FormPostTask(postValues, new EditProfileRequestListener(this));
        formPostTask.execute();
    }

    private void fetchProfile()
    {
        MeRequest meRequest = new MeRequest(new EditProfileCallback(this));
        meRequest.execute();
    }

    final void refreshProfile()
    {
        // Puts the delete button into its busy look (disabled, spinner shown, text emptied), then
        // asks ConnectionStateRequest for the connection state; EditFlowCallback continues from
        // there.
        if (deleteProgressBar != null)
        {
            deleteButton.setEnabled(false);
            deleteProgressBar.setVisibility(View.VISIBLE);
            deleteButton.setText("");
        }

        ConnectionStateRequest data = new ConnectionStateRequest(new EditFlowCallback(this));
        data.execute();
    }

    private void loginWithFacebook()
    {
        // Each login replaces any earlier CallbackManager with a new one and registers
        // FacebookLoginCallback on it through the shared LoginManager; read permissions are passed
        // as null.
        callbackManager = com.facebook.CallbackManager.Factory.create();
        com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();

        loginManager.registerCallback(callbackManager, new FacebookLoginCallback(this));
        loginManager.logInWithReadPermissions(this, null);
    }

    /**
     * Shows the refresh spinner and refreshes the profile from its source
     */
    final void syncProfile()
    {
        // Gives the refresh button the same busy look before choosing a path by profile source.
        if (refreshProgressBar != null)
        {
            refreshButton.setEnabled(false);
            refreshProgressBar.setVisibility(View.VISIBLE);
            refreshButton.setText("");
        }

        // If profile is first linked to LinkedIn, refresh the LinkedIn data
        if (App.appData.getUser().getSource() == ProfileSource.LINKEDIN && !App.appData.isTokenExpired())
        {
            loginWithLinkedIn();
        }

        else
        {
            // If profile is linked to Facebook, log in again when the access token is missing or expired
            if (App.appData.getUser().getSource() == ProfileSource.FACEBOOK)
            {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();

                if (accessToken == null || accessToken.isExpired())
                {
                    loginWithFacebook();
                    // Returning here skips MeUpdateTask and leaves the refresh spinner showing.
                    return;
                }
            }

            // Otherwise refresh the data from the server
            MeUpdateTask meUpdateTask = new MeUpdateTask(App.appData.getUser(), new ProfileUpdateCallback(this));
            // Reached by any user not caught above, including a LinkedIn user whose token has
            // expired; ProfileUpdateCallback gets the result for the current user.
            meUpdateTask.execute();
        }
    }

    private void loginWithLinkedIn()
    {
        // Coordinates default to 0 when App has no location, and those values reach
        // LinkedInProfileCallback.
        double latitude = 0;
        double longitude = 0;
        if (App.getInstance().getLocation() != null)
        {
            latitude = App.getInstance().getLocation().getLatitude();
            longitude = App.getInstance().getLocation().getLongitude();
        }

        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The transaction goes on the back stack, so a back press removes the dialog as a stack
        // entry; show commits it with the class name as tag.
        ft.addToBackStack(null);

        // Create and show the dialog.
        final LinkedInDialogFragment dialogFragment = new LinkedInDialogFragment();
        dialogFragment.setResultListener(new LinkedInProfileCallback(this, dialogFragment, latitude, longitude));
        dialogFragment.show(ft, dialogFragment.getClass().getSimpleName());
    }

    /**
     * Get the latest updated user information from Facebook and send back to server
     */
    final void refreshFacebookProfile()
    {
        // Same location fallback; String.valueOf turns the doubles into text, so a missing
        // location is sent as "0.0" for both.
        double latitude = 0;
        double longitude = 0;
        if (App.getInstance().getLocation() != null)
        {
            latitude = App.getInstance().getLocation().getLatitude();
            longitude = App.getInstance().getLocation().getLongitude();
        }

        // Only a Facebook-sourced user with a missing or expired token is sent to Facebook login,
        // and the return then skips the task below.
        if (App.appData.getUser().getSource() == ProfileSource.FACEBOOK)
        {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();

            if (accessToken == null || accessToken.isExpired())
            {
                loginWithFacebook();
                return;
            }
        }


        // Use existing workflow to connect with facebook
        FacebookLoginTask facebookLink = new FacebookLoginTask(null, -1, AccessToken.getCurrentAccessToken().getToken(), String.valueOf(latitude), String.valueOf(longitude), new EditProfileSaveCallback(this));
        // The task gets null and -1 first, then the current Facebook token and both coordinates;
        // EditProfileSaveCallback receives its result.
        facebookLink.execute();

    }

    /**
     * Refresh this LinkedIn profile, along with updating user information on the server
     */
    final void refreshLinkedInProfile()
    {

        double latitude = 0;
        double longitude = 0;
        if (App.getInstance().getLocation() != null)
        {
            latitude = App.getInstance().getLocation().getLatitude();
            longitude = App.getInstance().getLocation().getLongitude();
        }

        // Three paths, tried in order. With the LinkedIn app installed, its SDK's APIHelper
        // requests profile fields such as name, headline, summary, positions, email, phone
        // numbers, picture and location, and LinkedInLoginCallback handles the reply. Otherwise a
        // LinkedIn user with a valid token gets the dialog, and anyone else gets
        // LinkedInConnectTask with the stored LinkedIn token.
        if (isPackageInstalled("com.linkedin.android", getActivity()))
        {
            com.linkedin.platform.APIHelper.getInstance(getContext()).
                    getRequest(getActivity(), "https://api.linkedin.com/v1/people/~:(industry,summary,headline,id,first-name,last-name,positions,email-address,phone-numbers,picture-urls::(original),location:(name))", new LinkedInLoginCallback(this, latitude, longitude));
        } else if (App.appData.getUser().getSource() == ProfileSource.LINKEDIN && !App.appData.isTokenExpired())
        {
            loginWithLinkedIn();
        } else
        {
            LinkedInConnectTask linkedInTask = new LinkedInConnectTask(null, -1, App.appData.getLinkedInToken(), String.valueOf(latitude), String.valueOf(longitude), new EditProfileCallbacks(this));
            linkedInTask.execute();
        }
    }

    /**
     * Load data for this fragment
     */
    final void loadData()
    {
        // Both requests start on every call, and onResume calls this on each resume, so
        // configuration is requested again each time the screen returns. Replies go to the first
        // and second list callbacks.
        new ConfigSyncRequest(new EditProfileFirstListCallback(this)).execute();
        new ConfigFetchRequest(new EditProfileSecondListCallback(this)).execute();
    }

    /**
     * Open looking to meet reasons selection fragment
     */
    final void openLookingToMeetReasons()
    {
        // The reasons screen gets the title, the type "looking_to_meet" and lookingToMeetReasons.
        // Its choices come back through ReasonOneListener, and the fragment is added under this
        // class's TAG.
        Bundle args = new Bundle();
        args.putString("title", App.appData.getTranslations().lookingToMeetTitle);
        args.putString("type", "looking_to_meet");
        args.putStringArrayList("reasons", lookingToMeetReasons);
        EditReasonsListFragment fragment = new EditReasonsListFragment();
        fragment.setListener(new ReasonOneListener(this));
        getMainActivity().addFragment(fragment, args, TAG, "Right", "Right");
    }

    /**
     * Open interested in reasons selection fragment
     */
    final void openInterestedInReasons()
    {
        // Same flow for "interested_in", using interestedInReasons and ReasonTwoListener.
        Bundle args = new Bundle();
        args.putString("title", App.appData.getTranslations().interestedInLabel);
        args.putString("type", "interested_in");
        args.putStringArrayList("reasons", interestedInReasons);

        EditReasonsListFragment fragment = new EditReasonsListFragment();
        fragment.setListener(new ReasonTwoListener(this));
        getMainActivity().addFragment(fragment, args, TAG, "Right", "Right");
    }

    /**
     * Both lists are created with the fragment, so they are non-null when put into the bundles;
     * putStringArrayList accepts them because ExpiringArrayList is an ArrayList.
     */
    ExpiringArrayList interestedInReasons = new ExpiringArrayList();
    ExpiringArrayList lookingToMeetReasons = new ExpiringArrayList();

    @Override
    public void onResume()
    {
        super.onResume();
        loadData();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * On options menu item selected
     *
     * @param item (MenuItem) the incoming menu item
     * @return (Boolean) whether the item was handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home maps to the activity's back press and counts as handled; every other item goes to
        // the superclass, whose answer is returned.
        boolean consumed = false;
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().onBackPressed();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }
}
