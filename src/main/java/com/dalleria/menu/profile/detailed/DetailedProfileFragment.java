/*
 * Shows one member's full profile and lets the viewer skip, show interest, open a chat or request
 * a meeting. initViews reads the USER_ID, BUNDLE_USER and BUNDLE_COMMUNITY arguments, starts the
 * availability and connection-type requests, fills the reasons-to-meet list and match score, and
 * ends in bindProfile, which fills the texts, meeting card and ProfileCards sections. Accept and
 * skip reach acceptProfile and skipProfile, which send a swipe, pop the fragment and tell the
 * DismissListener 200 ms later. Meeting status reloads on a visible resume and after a meeting is
 * created; package-visible fields let this package's listener classes reach the fragment.
 */
package com.dalleria.menu.profile.detailed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.menu.swipe.SwipeActionListener;
import com.dalleria.menu.swipe.SwipeMatchDialogFragment;
import com.dalleria.util.DateUtils;
import com.dalleria.util.ScrollDisabledListView;
import com.dalleria.util.adapters.RtmAdapter;
import com.dalleria.util.cards.ProfileCards;
import com.dalleria.util.cards.RemoveCallback;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.MeetingRequest;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.meeting.MeetingAvailabilityRequest;
import com.dalleria.util.request.meeting.MeetingStatusRequest;
import com.dalleria.util.login.ConnectionTypeRequest;
import com.dalleria.util.login.MatchMessageRequest;
import com.dalleria.util.login.NotificationRequest;
import com.dalleria.util.widgets.CircleTransform;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class DetailedProfileFragment extends BaseFragment implements SwipeActionListener, RemoveCallback {
    private static final String TAG = DetailedProfileFragment.class.getSimpleName();
    private Community community;
    UserProfile user;
    private Toolbar toolbar;
    private boolean dataLoaded = false;
    private boolean viewCreated = false;
    /**
     * Told of a dismissal through DelayedDismissRunnable; may stay null, in which case nothing is
     * notified.
     */
    DismissListener dismissListener;
    /**
     * Notified from onDetach when set.
     */
    private DetachListener detachListener;
    private View belowButtonsDivider;
    /**
     * Meeting shown in the meeting card; bindProfile hides the card while this is null and
     * otherwise fills it by status.
     */
    MeetingRequest meeting;

    private RtmAdapter adapter;

    private Button acceptButton;
    private Button declineButton;
    private Button sendMessageButton;
    private Button alreadySwipedButton;
    Button requestMeetingButton;
    private ImageButton closeButton;

    private LinearLayout linkedinLayout;
    private LinearLayout industryLayout;
    private LinearLayout categoryLayout;
    private LinearLayout rtmLayout;
    private LinearLayout matchScoreLayout;
    FrameLayout swipeButtons;
    private FrameLayout alreadySwipedLayout;
    private FrameLayout sendMessageLayout;
    private FrameLayout swipeCard;
    FrameLayout progressLayout;
    FrameLayout meetingLayout;

    private ImageView profileImage;

    private TextView fullNameText;
    private TextView locationText;
    private TextView headlineDescription;
    TextView headlineLabel;
    private TextView matchScoreTitle;
    private TextView summaryTitle;
    private TextView summaryDescription;
    private TextView skillsLabel;
    private TextView skillsNumber;
    private TextView connectionsLabel;
    private TextView connectionsNumber;
    private TextView headlineTitle;
    private TextView jobTitlesLabel;
    private TextView industryTitle;
    private TextView industryValue;
    private TextView categoryTitle;
    private TextView categoryValue;
    private TextView rtmTitle;
    private TextView rtmCount;
    private TextView meetingHeader;
    private TextView meetingDate;
    private TextView meetingTime;
    private TextView meetingLocation;
    private TextView meetingComment;

    TextView headerLabel;

    private Button meetingLeftButton;
    private Button meetingRightButton;
    private Button connectButton;

    private ProgressBar progressBar;

    private ScrollDisabledListView rtmList;

    /**
     * Stays 0 when the USER_ID argument is absent; it is the id sent by the availability,
     * connection-type, profile and meeting-status requests, while swipes use user.getId() instead.
     */
    private long userId;
    /**
     * updateSwipeState acts on "connected", "already_swiped" and "not_yet_swiped" and leaves the
     * layouts alone for any other value; bindProfile also hands it to
     * ProfileCards.bindHandshakeButtons.
     */
    String swipeState;

    @Override
    public int getLayoutId() {
        return R.layout.detailed_layout_card;
    }

    @Override
    public void initViews(View v) {
        // One MixpanelAPI instance is fetched per use here and in the swipe methods, always with the token
        // from R.string.mixpanel_token.
        MixpanelAPI mp = MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));
        mp.track("Matchly - Full Profile Arrived");
        mp.timeEvent("Matchly - Time Spent");

        setHasOptionsMenu(false);

        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle("  " + App.appData.getTranslations().profileLabel);

        // The toolbar's second child is taken as its title view and styled bold only when such a
        // child exists.
        TextView toolbarTitle = (TextView) toolbar.getChildAt(1);
        if (toolbarTitle != null)
            dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('b', new TextView[]{toolbarTitle});
        closeButton = (ImageButton) toolbar.findViewById(R.id.toolbar_close_ibtn);

        swipeButtons = (FrameLayout) v.findViewById(R.id.swipe_buttons_fl);
        alreadySwipedLayout = (FrameLayout) v.findViewById(R.id.already_swiped_fl);
        sendMessageLayout = (FrameLayout) v.findViewById(R.id.send_message_fl);
        acceptButton = (Button) v.findViewById(R.id.swipe_accept_ibtn);
        declineButton = (Button) v.findViewById(R.id.swipe_decline_ibtn);
        sendMessageButton = (Button) v.findViewById(R.id.send_message_button);
        alreadySwipedButton = (Button) v.findViewById(R.id.already_swiped_button);
        requestMeetingButton = (Button) v.findViewById(R.id.layout_card_request_meeting_btn);
        // All three action areas start hidden; for a known swipeState, updateSwipeState later
        // shows exactly one of them.
        swipeButtons.setVisibility(View.GONE);
        alreadySwipedLayout.setVisibility(View.GONE);
        sendMessageLayout.setVisibility(View.GONE);

        meetingLayout = (FrameLayout) v.findViewById(R.id.profile_meeting_layout_fl);
        meetingHeader = (TextView) v.findViewById(R.id.profile_meeting_header_tv);
        meetingDate = (TextView) v.findViewById(R.id.profile_meeting_date_tv);
        meetingTime = (TextView) v.findViewById(R.id.profile_meeting_time_tv);
        meetingLocation = (TextView) v.findViewById(R.id.profile_meeting_location_tv);
        meetingComment = (TextView) v.findViewById(R.id.profile_meeting_comment_tv);
        meetingRightButton = (Button) v.findViewById(R.id.profile_meeting_right_btn);
        meetingLeftButton = (Button) v.findViewById(R.id.profile_meeting_left_btn);

        // Accept clicks reach acceptProfile through InterestedClickListener; the decline and close
        // buttons get listeners built around this fragment too.
        acceptButton.setOnClickListener(new InterestedClickListener(this));
        declineButton.setOnClickListener(new RetryClickListener(this));
        closeButton.setOnClickListener(new NavigateClickListener(this));

        // USER_ID is optional; without it userId keeps its default 0 and both requests below are
        // sent for id 0.
        if (getArguments().containsKey("USER_ID")) {
            userId = getArguments().getLong("USER_ID");
        }

        // This request needs only userId, so it starts before the profile arguments and views are
        // read.
        new MeetingAvailabilityRequest(userId, new VisibilityCallback(this)).execute();

        if (getArguments().containsKey("BUNDLE_COMMUNITY")) {
            community = (Community) getArguments().getSerializable("BUNDLE_COMMUNITY");
        }

        // BUNDLE_USER is needed in practice: user is dereferenced below (reasons list, match
        // score, bindProfile) with no null check.
        if (getArguments().containsKey("BUNDLE_USER")) {
            user = (UserProfile) getArguments().getSerializable("BUNDLE_USER");
        }

        new ConnectionTypeRequest(userId, new TextCallback(this)).execute();

        profileImage = (ImageView) v.findViewById(R.id.include_profile_view_profile_img_iv);
        belowButtonsDivider = v.findViewById(R.id.below_buttons_divider_v);
        fullNameText = (TextView) v.findViewById(R.id.include_profile_view_fullname_tv);
        locationText = (TextView) v.findViewById(R.id.include_profile_view_location_tv);

        progressBar = (ProgressBar) v.findViewById(R.id.full_profile_progressbar);
        progressLayout = (FrameLayout) v.findViewById(R.id.full_profile_progressbar_fl);
        matchScoreLayout = (LinearLayout) v.findViewById(R.id.profile_grip_layout_ll);

        linkedinLayout = (LinearLayout) v.findViewById(R.id.layout_card_linkedin_fl);

        connectButton = (Button) v.findViewById(R.id.layout_card_connect_btn);
        connectButton.setText(App.appData.getTranslations().connectOnLinkedInLabel);
        // The LinkedIn listener receives the same MixpanelAPI instance that tracked the arrival
        // event above.
        connectButton.setOnClickListener(new LinkedInClickListener(this, mp));

        // Meeting requests open CreateMeetingFragment; the send-message button opens the chat with
        // this user.
        requestMeetingButton.setOnClickListener(new CreateMeetingClickListener(this));
        sendMessageButton.setOnClickListener(new DeclineClickListener(this));

        swipeCard = (FrameLayout) v.findViewById(R.id.layout_card_swipecard_fl);

        // setCameraDistance takes pixels, so App.cameraDistance is scaled by the screen density to
        // give a similar perspective on any screen.
        swipeCard.setCameraDistance(getActivity().getResources().getDisplayMetrics().density * App.cameraDistance);

        // card top content
        LinearLayout wefLayout = (LinearLayout) v.findViewById(R.id.layout_card_wef_ll);
        TextView wefTitle = (TextView) v.findViewById(R.id.layout_card_wef_title_tv);
        TextView wefNationalityLabel = (TextView) v.findViewById(R.id.layout_card_wef_nationality_lbl_tv);
        TextView wefNationality = (TextView) v.findViewById(R.id.layout_card_wef_nationality_tv);
        TextView wefCouncilLabel = (TextView) v.findViewById(R.id.layout_card_wef_council_lbl_tv);
        TextView wefCouncil = (TextView) v.findViewById(R.id.layout_card_wef_council_tv);
        TextView wefIndustryLabel = (TextView) v.findViewById(R.id.layout_card_wef_industry_lbl_tv);
        TextView wefIndustry = (TextView) v.findViewById(R.id.layout_card_wef_industry_tv);
        // The WEF block is looked up and styled below but is set to GONE here and not shown again
        // in this class.
        wefLayout.setVisibility(View.GONE);

        // about view
        headlineTitle = (TextView) v.findViewById(R.id.profile_headline_title_tv);
        headlineDescription = (TextView) v.findViewById(R.id.profile_headline_description_tv);
        matchScoreTitle = (TextView) v.findViewById(R.id.profile_grip_title_tv);
        summaryTitle = (TextView) v.findViewById(R.id.profile_summary_title_tv);
        summaryDescription = (TextView) v.findViewById(R.id.profile_summary_description_tv);

        connectionsLabel = (TextView) v.findViewById(R.id.layout_card_connections_label_tv);
        connectionsLabel.setText(App.appData.getTranslations().commonConnectionsTitle);

        connectionsNumber = (TextView) v.findViewById(R.id.layout_card_connections_number_tv);
        skillsLabel = (TextView) v.findViewById(R.id.layout_card_skills_label_tv);
        skillsLabel.setText(App.appData.getTranslations().skillsInCommon);

        skillsNumber = (TextView) v.findViewById(R.id.layout_card_skills_number_tv);

        industryTitle = (TextView) v.findViewById(R.id.profile_industry_title_tv);
        industryValue = (TextView) v.findViewById(R.id.profile_industry_value_tv);
        industryLayout = (LinearLayout) v.findViewById(R.id.profile_industry_layout_ll);

        categoryTitle = (TextView) v.findViewById(R.id.profile_category_title_tv);
        categoryValue = (TextView) v.findViewById(R.id.profile_category_value_tv);
        categoryLayout = (LinearLayout) v.findViewById(R.id.profile_category_layout_ll);

        rtmTitle = (TextView) v.findViewById(R.id.profile_rtm_title_tv);
        rtmCount = (TextView) v.findViewById(R.id.profile_rtm_count_tv);
        rtmLayout = (LinearLayout) v.findViewById(R.id.profile_rtm_layout_ll);

        jobTitlesLabel = (TextView) v.findViewById(R.id.layout_card_job_titles_header_tv);

        rtmList =(ScrollDisabledListView) v.findViewById(R.id.profile_rtm_list_lv);

        // A single adapter backs the reasons list; it is filled once below when the user has
        // reasons.
        adapter = new RtmAdapter(getContext(),"FullProfile");
        rtmList.setAdapter(adapter);

        // Name, location and job-title header start blank so no layout text shows before
        // bindProfile; the fixed labels are then filled from translations.
        clearProfileTexts();
        setButtonLabels();

        dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('r', new TextView[]{wefTitle, wefNationality, wefCouncil, wefIndustry, headerLabel, locationText, skillsNumber, headlineDescription, summaryDescription, industryValue, meetingDate, meetingTime, meetingLocation, categoryValue});
        dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('b', new TextView[]{wefNationalityLabel, wefCouncilLabel, wefIndustryLabel, headlineLabel, connectionsNumber, fullNameText, skillsLabel, jobTitlesLabel, connectButton, headlineTitle,
            matchScoreTitle, summaryTitle, acceptButton, declineButton, sendMessageButton, alreadySwipedButton, industryTitle, rtmTitle, rtmCount, meetingHeader, meetingLeftButton, meetingRightButton, requestMeetingButton, categoryTitle});

        // The reasons list and its header show only for a non-null, non-empty list; otherwise both
        // are GONE.
        if (user.getRtm() != null && user.getRtm().size() > 0) {
            adapter.addItems(user.getRtm());

            rtmList.setVisibility(View.VISIBLE);
            rtmLayout.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rtmList.getLayoutParams();
            int itemHeight;
            float screenDensity = getContext().getResources().getDisplayMetrics().density;
            // Row height in pixels is picked for exact densities 3.5, 3.0 and 2.0. Other densities
            // above 2.0, such as 2.625 or 4.0, scale the 2.0 height; the rest fall back to 95.
            if (screenDensity == 3.5) {
                itemHeight = 175;
            }
            else if (screenDensity == 3.0f) {
                itemHeight = 155;
            }
            else if (screenDensity == 2.0f) {
                itemHeight = 110;
            }
            else if (screenDensity > 2.0f) {
                // E.g. density 2.625: 110 × 2.625 / 2 = 144.375, rounded to 144 px per row.
                itemHeight = Math.round(110 * screenDensity / 2.0f);
            }
            else {
                itemHeight = 95;
            }
            int height;
            // The list height is set to hold every row; from five rows up each row counts 5 px
            // less. E.g. density 3.0 with 3 rows: 155 × 3 = 465; density 2.625 with 6 rows: (144 −
            // 5) × 6 = 834.
            if (user.getRtm().size() <= 4) {
                height = itemHeight * user.getRtm().size();
            }
            else {
                height = (itemHeight - 5) * user.getRtm().size();
            }
            params.height = height;
            rtmList.setLayoutParams(params);

            rtmCount.setText(String.valueOf(user.getRtm().size()));

            // Refresh the adapter once the items and the height are both in place.
            adapter.notifyDataSetChanged();
        }
        else {
            rtmList.setVisibility(View.GONE);
            rtmLayout.setVisibility(View.GONE);
        }

        // The score is a fraction; 0 or less hides the match-score block. E.g. 0.736 becomes (int)
        // 73.6 = 73, so the bar and label show 73, truncated rather than rounded.
        if (user.getRtmScore() > 0) {
            matchScoreLayout.setVisibility(View.VISIBLE);

            float fraction = (float) user.getRtmScore();
            int value = (int) (fraction * 100);
            progressBar.setProgress(value);
            // The percentage label is placed by a layout listener because its position depends on
            // the bar's laid-out bounds, which are not known yet while views are being set up.
            progressBar.addOnLayoutChangeListener(new ProgressLayoutChangeListener(this, value, fraction));
        }
        else {
            matchScoreLayout.setVisibility(View.GONE);
        }

        // Bound last, after the texts are cleared, labels set and the adapter attached.
        bindProfile(user);
    }

    /**
     * Stores u as the current user and fills the header, about fields, meeting card and
     * ProfileCards sections; most optional fields hide their view or block when null or empty.
     */
    void bindProfile(UserProfile u) {
        user = u;

        // The image is cropped to a circle; the same icon shows while loading and on a failed
        // load.
        App.networkConfig.load(u.getProfileImageUrl())
            .transform(new CircleTransform())
            .error(R.drawable.icon_no_connection)
            .placeholder(R.drawable.icon_no_connection)
            .into(profileImage);

        // A null or empty headline hides the description view instead of showing blank text.
        if (u.getHeadline() != null && !u.getHeadline().equals("")) {
            headlineDescription.setText(u.getHeadline());
            headlineDescription.setVisibility(View.VISIBLE);
        }
        else {
            headlineDescription.setVisibility(View.GONE);
        }

        if (u.getName() != null) {
            fullNameText.setText(u.getName());
            fullNameText.setVisibility(View.VISIBLE);
        }
        else {
            fullNameText.setVisibility(View.GONE);
        }

        // A null location hides the view; a non-null one sets the text without touching
        // visibility.
        if (u.getLocation() != null) {
            locationText.setText(u.getLocation());
        }
        else {
            locationText.setVisibility(View.GONE);
        }

        if (u.getIndustry() != null && u.getIndustry().length() > 0) {
            industryValue.setText(u.getIndustry());
            industryLayout.setVisibility(View.VISIBLE);
        }
        else {
            industryLayout.setVisibility(View.GONE);
        }

        if (u.getProfileCategory() != null && u.getProfileCategory().length() > 0) {
            categoryValue.setText(u.getProfileCategory());
            categoryLayout.setVisibility(View.VISIBLE);
        }
        else {
            categoryLayout.setVisibility(View.GONE);
        }

        // With no summary the description keeps its current text and the summary title stays
        // visible.
        if (u.getSummary() != null && u.getSummary().length() > 0) {
            summaryDescription.setText(u.getSummary());
        }

        if (meeting == null) {
            meetingLayout.setVisibility(View.GONE);
        }
        else {
            meetingLayout.setVisibility(View.VISIBLE);

            // Only PENDING and SCHEDULED set the header and buttons; for other statuses they keep
            // whatever they last showed while the card stays visible.
            switch(meeting.getStatus()) {
                case PENDING:
                    // my meeting request
                    if (u.getId() == meeting.getRecipientId() || meeting.needsReschedule()) {
                        meetingHeader.setText(App.appData.getTranslations().meetingRequestedMessage.replace("[user_name]", meeting.getRecipient()));
                        meetingLeftButton.setText(App.appData.getTranslations().cancelButton);
                        meetingLeftButton.setOnClickListener(new MeetingCancelClickListener(this));
                        meetingRightButton.setText(App.appData.getTranslations().rescheduleButton);
                        meetingRightButton.setOnClickListener(new RescheduleClickListener(this, u));
                    }
                    // someone requesting a meeting from me
                    else {
                        meetingHeader.setText(App.appData.getTranslations().userWantsToMeetMessage.replace("[user_name]", meeting.getRequestor()));
                        meetingLeftButton.setText(App.appData.getTranslations().declineButton);
                        meetingLeftButton.setOnClickListener(new MeetingDeclineClickListener(this));
                        meetingRightButton.setText(App.appData.getTranslations().acceptButton);
                        meetingRightButton.setOnClickListener(new MeetingAcceptClickListener(this));
                    }

                    break;

                case SCHEDULED:
                    // scheduled from me
                    if (u.getId() == meeting.getRecipientId()) {
                        meetingHeader.setText(App.appData.getTranslations().meetingWithUserTitle.replace("[user_name]", meeting.getRecipient()));
                        meetingLeftButton.setText(App.appData.getTranslations().cancelButton);
                        meetingLeftButton.setOnClickListener(new MeetingCancelClickListener(this));
                    }
                    // scheduled with me
                    else {
                        meetingHeader.setText(App.appData.getTranslations().meetingWithUserTitle.replace("[user_name]", meeting.getRequestor()));
                        meetingLeftButton.setText(App.appData.getTranslations().declineButton);
                        meetingLeftButton.setOnClickListener(new MeetingDeclineClickListener(this));
                    }
                    meetingRightButton.setText(App.appData.getTranslations().rescheduleButton);
                    meetingRightButton.setOnClickListener(new RescheduleClickListener(this, u));
                    break;

                default:
                    break;
            }

            // All three values are parsed from the same ISO-style pattern with the meeting's
            // timezone; the date gets weekday and day/month/year, the times only hours and
            // minutes.
            String date = DateUtils.reformatDate("yyyy-MM-dd'T'HH:mm:ssZ", "EEEE dd/MM/yyyy", meeting.getTimezone(), meeting.getDateStart());
            String startTime = DateUtils.reformatDate("yyyy-MM-dd'T'HH:mm:ssZ", "HH:mm", meeting.getTimezone(), meeting.getDateStart());
            String endTime = DateUtils.reformatDate("yyyy-MM-dd'T'HH:mm:ssZ", "HH:mm", meeting.getTimezone(), meeting.getDateEnd());

            meetingDate.setText(date);
            // Start and end are joined as "start - end", e.g. "10:00 - 11:00".
            meetingTime.setText(String.format("%s - %s", startTime, endTime));
            meetingLocation.setText(meeting.getLocation());

            // The comment row shows only for a non-null, non-empty message.
            if (meeting.getMessage() != null && meeting.getMessage().length() > 0) {
                meetingComment.setVisibility(View.VISIBLE);
                meetingComment.setText(meeting.getMessage());
            }
            else {
                meetingComment.setVisibility(View.GONE);
            }
        }

        // The remaining sections are bound on the root view; the handshake buttons get the current
        // swipeState and this fragment as callback.
        ProfileCards.bindHandshakeButtons(u, swipeState, rootView, this);
        ProfileCards.bindJobTitlesCard(getActivity(), u, rootView);
        ProfileCards.bindConnectionsCard(getActivity(), u, rootView);
        ProfileCards.bindSkillsCard(getActivity(), u, rootView);
    }

    /**
     * Skip sends a swipe of type 0 for user in community and dismisses with swiped false. Without
     * a community or user it only hides the swipe buttons and the profile stays open.
     */
    void skipProfile() {
        if(community == null || user == null) {
            swipeButtons.setVisibility(View.GONE);
            return;
        }

        // A missing BUNDLE_ARTIFICIAL_MATCH reads as false, so the plain overload is used and no
        // manual-skip event is tracked.
        boolean isArtificialMatch = getArguments().getBoolean("BUNDLE_ARTIFICIAL_MATCH");

        MixpanelAPI mp = MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));

        if (isArtificialMatch) {
            mp.track("Matchly - Full Profile Manual Skip");
            submitSwipe(user.getId(), community.getId(), 0, isArtificialMatch);
        }
        else {
            submitSwipe(user.getId(), community.getId(), 0);
        }

        dismissProfile(false);
    }

    /**
     * Interest path: with no community or user it only hides the swipe buttons; otherwise it
     * either shows the match dialog or sends a swipe of type 1, and dismisses with swiped true in
     * both cases.
     */
    void acceptProfile() {
        if(community == null || user == null) {
            swipeButtons.setVisibility(View.GONE);
            return;
        }

        boolean didYouAnswer = user.isDidAnswerYes();
        boolean isArtificialMatch = getArguments().getBoolean("BUNDLE_ARTIFICIAL_MATCH");

        MixpanelAPI mp = MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));

        // When user.isDidAnswerYes() holds, SwipeMatchDialogFragment is shown and no swipe request
        // is sent from this method.
        if(didYouAnswer) {
            showSwipeMatchDialog(user, community.getId(), isArtificialMatch);
        }
        else {
            if (isArtificialMatch) {
                mp.track("Matchly - Full Profile Manual Interested");
                submitSwipe(user.getId(), community.getId(), 1, isArtificialMatch);
            }
            else {
                submitSwipe(user.getId(), community.getId(), 1);
            }
        }

        dismissProfile(true);
    }

    private void clearProfileTexts() {
        fullNameText.setText("");
        locationText.setText("");
        jobTitlesLabel.setText("");
    }

    /**
     * The id is narrowed to int for NotificationRequest, so ids beyond Integer.MAX_VALUE do not
     * survive the cast; the result goes to UserLoadCallback.
     */
    void loadFullProfile() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        new NotificationRequest((int) userId, new UserLoadCallback(this)).execute();
    }

    private void setButtonLabels() {
        headlineTitle.setText(App.appData.getTranslations().headlineLabel);
        matchScoreTitle.setText(App.appData.getTranslations().gripStrengthTitle);
        summaryTitle.setText(App.appData.getTranslations().summaryTitle);
        industryTitle.setText(App.appData.getTranslations().industryLabel);
        categoryTitle.setText(App.appData.getTranslations().categoryLabel);
        acceptButton.setText(App.appData.getTranslations().interestedTabLabel);
        declineButton.setText(App.appData.getTranslations().skipLabel);
        alreadySwipedButton.setText(App.appData.getTranslations().alreadySwipedTitle);
        sendMessageButton.setText(App.appData.getTranslations().sendMessageButton);
        rtmTitle.setText(App.appData.getTranslations().reasonsToMeetTitle);
    }

    /**
     * Non-artificial swipes are sent with isArtificialMatch false.
     */
    private void submitSwipe(long memberId, long communityId, int swipeType) {
        submitSwipe(memberId, communityId, swipeType, false);
    }

    private void submitSwipe(long memberId, long communityId, int swipeType, boolean isArtificialMatch) {
        swipeButtons.setVisibility(View.GONE);
        // The swipe buttons are hidden before the request starts; its outcome goes to
        // LoadErrorCallback and the caller dismisses the profile without waiting for it.
        new MatchMessageRequest(memberId, communityId, swipeType, isArtificialMatch, new LoadErrorCallback(this)).execute();
    }

    /**
     * The dialog reports back to this fragment as SwipeActionListener; it receives the community
     * as a bare long id under BUNDLE_COMMUNITY, unlike the Community object this fragment reads
     * under that key.
     */
    private void showSwipeMatchDialog(UserProfile user, long communityId, boolean isArtificialMatch) {
        if (isArtificialMatch) {
            MixpanelAPI mp = MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));
            mp.track("Matchly - Full Profile Manual Interested");
        }

        SwipeMatchDialogFragment fragment = new SwipeMatchDialogFragment();
        fragment.setListener(this);

        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_USER", user);
        bundle.putLong("BUNDLE_COMMUNITY", communityId);
        bundle.putBoolean("BUNDLE_ARTIFICIAL_MATCH", isArtificialMatch);
        fragment.setArguments(bundle);

        fragment.show(getActivity().getSupportFragmentManager(), SwipeMatchDialogFragment.class.getName());
    }

    /**
     * A null url is ignored; otherwise the url is handed to whatever activity handles ACTION_VIEW
     * for it.
     */
    void openUrl(String url) {
        if (url != null) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Order: track, pop this fragment if still attached, then notify the dismiss listener 200 ms
     * later.
     */
    private void dismissProfile(boolean swiped) {
        MixpanelAPI mp = MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));
        mp.track("Matchly - Full Profile Dismiss");
        mp.track("Matchly - Full Profile Time Spent");

        if (isActivityAttached()) {
            getMainActivity().popTopFragment();
        }

        // new Handler() binds to the calling thread's looper; the runnable holds the fragment
        // itself, so the listener is still called after the pop.
        new Handler().postDelayed(new DelayedDismissRunnable(this, swiped), 200);
    }

    /**
     * Runs on a visible resume and after a meeting is created through MeetingCreatedListener; the
     * response goes to MeetingListCallback.
     */
    void loadMeetingStatus() {
        new MeetingStatusRequest(userId, new MeetingListCallback(this)).execute();
    }

    /**
     * swipeState must not be null here: switching on a null String throws NullPointerException.
     */
    void updateSwipeState() {
        switch (swipeState) {
            case "connected":
                swipeButtons.setVisibility(View.GONE);
                alreadySwipedLayout.setVisibility(View.GONE);
                sendMessageLayout.setVisibility(View.VISIBLE);
                break;

            case "already_swiped":
                swipeButtons.setVisibility(View.GONE);
                sendMessageLayout.setVisibility(View.GONE);
                alreadySwipedLayout.setVisibility(View.VISIBLE);
                break;

            case "not_yet_swiped":
                sendMessageLayout.setVisibility(View.GONE);
                alreadySwipedLayout.setVisibility(View.GONE);
                swipeButtons.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setDetachListener(DetachListener detachListener) {
        this.detachListener = detachListener;
    }

    @Override
    public void onAccepted(UserProfile user) {
        // Keep swiping on the match dialog: acceptProfile has dismissed the profile already.
    }

    @Override
    public void onRejected(UserProfile user) {
    }

    /**
     * Each time the base fragment reports a resume, the full profile is requested again and the
     * progress bar shown.
     */
    @Override
    public void onResumeFragment() {
        loadFullProfile();
    }

    /**
     * Shows the main menu only while still attached to the activity.
     */
    @Override
    public void onDone() {
        if (isActivityAttached()) {
            getMainActivity().showMenu();
        }
    }

    /**
     * Inflating the empty menu and clearing it leaves the toolbar with no menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.empty, menu);
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        // The listener hears of the detach before the superclass handles it.
        if (detachListener != null)
            detachListener.onDetached();

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Meeting status is reloaded only for a fragment the user can see.
        if (getUserVisibleHint()) {
            loadMeetingStatus();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fragment that becomes visible after it was already resumed reruns onResume, so its
        // meeting status still gets loaded.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
