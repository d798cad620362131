/*
 * Lets the user pick a day, a time slot and a location for a meeting with another user, then sends
 * either a new meeting request or a reschedule of an existing one. Arguments are read in
 * onResumeFragment, and onResume then asks for the meeting detail for the other user's id through
 * MeetingDetailRequest. The three choices live in App.appData rather than in the fragment. Each
 * listener callback stores its choice there, clears the choices that depend on it and calls
 * updateButtonStates, and submitMeeting reads the selected Agenda back from the same place.
 * onPause resets all three selections and then notifies the SimpleCallback set through
 * setListener.
 */
package com.dalleria.menu.meetings;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.model.Agenda;
import com.dalleria.util.model.DaySchedule;
import com.dalleria.util.model.TimeSlot;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.meeting.MeetingDetailRequest;
import com.dalleria.util.request.meeting.MeetingRescheduleRequest;
import com.dalleria.util.request.meeting.MeetingScheduleRequest;
import com.dalleria.util.widgets.CircleTransform;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectScrollView;

/**
 * The intention of this fragment is for a user to create a new meeting,
 * or reschedule a meeting.
 *
 */
public class CreateMeetingFragment extends BaseFragment implements DateOptionsListener, TimeOptionsListener, ReminderOptionsListener {
    private static final String TAG = CreateMeetingFragment.class.getSimpleName();

    private LinearLayout meetingLayout;
    private LinearLayout userLayout;
    private LinearLayout dateLayout;
    private LinearLayout timeLayout;
    private LinearLayout locationLayout;
    private LinearLayout commentLayout;

    private ImageView userImageView;
    private TextView userNameView;
    private TextView userJobTitleView;

    private TextView titleView;
    private TextView dateHeaderView;
    private TextView dateValueView;
    private TextView timeHeaderView;
    private TextView timeValueView;
    private TextView locationHeaderView;
    private TextView locationValueView;
    private TextView commentHeaderView;
    private EditText commentValueView;

    private Button requestButton;

    /**
     * Package-private so the listener classes in this package, such as
     * CreateMeetingScrollListener, can read the loading overlay, the scroll view and the scroll
     * offset.
     */
    FrameLayout loadingLayout;
    NEdgeEffectScrollView scrollView;
    dk.taltaren.lists.ExpiringArrayList apiHelper = new dk.taltaren.lists.ExpiringArrayList();
    /**
     * Lowest scroll position recorded by CreateMeetingScrollListener; it starts at the top, 0.
     */
    int scrollOffset = 0;
    /**
     * Id of the meeting being rescheduled; it stays -1 unless the arguments ask for a reschedule,
     * and only the reschedule branch of submitMeeting sends it.
     */
    private int meetingId = -1;

    /**
     * Chooses between the reschedule and schedule requests in submitMeeting and between the two
     * title texts in setTexts.
     */
    private boolean reschedule = false;
    /**
     * The other participant, taken from the "user" argument; loadUserData and submitMeeting both
     * read its id, so it has to be set before either runs.
     */
    private UserProfile user;
    private ImageButton backButton;
    private SimpleCallback listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_meeting;
    }

    @Override
    public void initViews(View view) {
        // Keeps the window from resizing or panning when the soft keyboard opens; the scroll
        // listener hides the keyboard instead when the form is scrolled back to the top.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        meetingLayout = (LinearLayout) view.findViewById(R.id.meeting_layout_ll);
        userLayout = (LinearLayout) view.findViewById(R.id.meeting_user_layout_ll);
        dateLayout = (LinearLayout) view.findViewById(R.id.meeting_date_layout_ll);
        timeLayout = (LinearLayout) view.findViewById(R.id.meeting_time_layout_ll);
        locationLayout = (LinearLayout) view.findViewById(R.id.meeting_location_layout_ll);
        commentLayout = (LinearLayout) view.findViewById(R.id.meeting_comment_layout_ll);

        loadingLayout = (FrameLayout) view.findViewById(R.id.fragment_create_meeting_loading_fl);
        scrollView = (NEdgeEffectScrollView) view.findViewById(R.id.meetings_scroll_view_sv);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new CreateMeetingScrollListener(this));

        titleView = (TextView) view.findViewById(R.id.meeting_title_tv);
        userNameView = (TextView) view.findViewById(R.id.meeting_user_name_tv);
        userJobTitleView = (TextView) view.findViewById(R.id.meeting_user_jobtitle_tv);
        dateHeaderView = (TextView) view.findViewById(R.id.meeting_date_header_tv);
        dateValueView = (TextView) view.findViewById(R.id.meeting_date_value_tv);
        timeHeaderView = (TextView) view.findViewById(R.id.meeting_time_header_tv);
        timeValueView = (TextView) view.findViewById(R.id.meeting_time_value_tv);
        locationHeaderView = (TextView) view.findViewById(R.id.meeting_location_header_tv);
        locationValueView = (TextView) view.findViewById(R.id.meeting_location_value_tv);
        commentHeaderView = (TextView) view.findViewById(R.id.meeting_comment_header_tv);
        commentValueView = (EditText) view.findViewById(R.id.meeting_comment_value_et);

        userImageView = (ImageView) view.findViewById(R.id.meeting_user_image_iv);
        backButton = (ImageButton) view.findViewById(R.id.meetings_back_arrow_ib);
        requestButton = (Button) view.findViewById(R.id.meeting_request_btn);

        // Runs after every view lookup above, because applyFonts reads those fields.
        applyFonts();

        backButton.setOnClickListener(new CreateBackClickListener(this));
        requestButton.setOnClickListener(new CreateSubmitClickListener(this));

        // Each row opens its own dialog, and every dialog reports back to this fragment through
        // one of the three listener interfaces it implements.
        DateOptionsDialog dateDialog = new DateOptionsDialog(getContext());
        dateDialog.setListener(this);
        dateLayout.setOnClickListener(new CreateDateClickListener(this, dateDialog));

        // The time row is wired to a ReminderOptionsDialog, and the location row below to a
        // TimeOptionsDialog.
        ReminderOptionsDialog timeDialog = new ReminderOptionsDialog(getContext());
        timeDialog.setListener(this);
        timeLayout.setOnClickListener(new CreateTimeClickListener(this, timeDialog));

        TimeOptionsDialog locationDialog = new TimeOptionsDialog(getContext());
        locationDialog.setListener(this);
        locationLayout.setOnClickListener(new CreateReminderClickListener(this, locationDialog));

        // Records an analytics event each time the views are set up, using the token from the
        // string resources.
        MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token)).track("Create meeting view");
    }

    /**
     * Bold goes on the title, the headers and the request button; regular goes on the user's
     * details and the value fields, including the comment input.
     */
    private void applyFonts() {
        // Apply font to labels and text fields.
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[] {
                titleView,
                dateHeaderView,
                timeHeaderView,
                locationHeaderView,
                commentHeaderView,
                requestButton,
        });
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[] {
                userNameView,
                userJobTitleView,
                dateValueView,
                timeValueView,
                locationValueView,
                commentValueView
        });
    }

    /**
     * Sets the callback that onPause notifies; a null listener is allowed and is simply skipped
     * there.
     */
    public void setListener(SimpleCallback listener) {
        this.listener = listener;
    }

    /**
     * Copies the fragment arguments into fields and fills the user header. A missing "user" entry
     * leaves any earlier user in place, a missing "reschedule" flag reads as false, and a missing
     * "meeting_id" would read as 0.
     */
    @Override
    public void onResumeFragment() {
        Bundle args = getArguments();

        if (args.getSerializable("user") != null) {
            user = (UserProfile) getArguments().getSerializable("user");
        }

        reschedule = getArguments().getBoolean("reschedule");

        if (reschedule) {
            meetingId = getArguments().getInt("meeting_id");
        }

        if (user != null) {
            userNameView.setText(user.getName());
            userJobTitleView.setText(user.getHeadline());

            // Loads the profile picture cropped to a circle and shows the no-connection icon while
            // loading and on failure.
            App.networkConfig.load(user.getProfileImageUrl())
                    .transform(new CircleTransform())
                    .error(R.drawable.icon_no_connection)
                    .placeholder(R.drawable.icon_no_connection)
                    .into(userImageView);
        }

        // Runs last because setTexts depends on the reschedule flag read above.
        setTexts();
    }

    /**
     * The value rows start with hint texts, which the selection callbacks later replace. The title
     * and the button share one text, reschedule or request, picked by the reschedule flag.
     */
    private void setTexts() {
        titleView.setText(reschedule ? App.appData.getTranslations().rescheduleMeetingTitle : App.appData.getTranslations().requestMeetingButton);
        dateHeaderView.setText(App.appData.getTranslations().dateLabel);
        dateValueView.setText(App.appData.getTranslations().selectDateHint);
        timeHeaderView.setText(App.appData.getTranslations().timeLabel);
        timeValueView.setText(App.appData.getTranslations().selectTimeHint);
        locationHeaderView.setText(App.appData.getTranslations().locationFieldLabel);
        locationValueView.setText(App.appData.getTranslations().selectLocationHint);
        commentHeaderView.setText(App.appData.getTranslations().commentLabel);
        commentValueView.setHint(App.appData.getTranslations().addCommentHint);
        requestButton.setText(reschedule ? App.appData.getTranslations().rescheduleMeetingTitle : App.appData.getTranslations().requestMeetingButton);
    }

    /**
     * Makes sure the arguments have been read, then asks for the other user's meeting detail on
     * every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Read the arguments again if the user isn't set yet.
        if (user == null) {
            onResumeFragment();
        }

        // Needs user to be non-null here, because loadUserData reads its id.
        loadUserData();
    }

    private void loadUserData() {
        // The loading overlay is shown before the request, and CreateTemplateCallback receives the
        // detail result.
        loadingLayout.setVisibility(View.VISIBLE);
        new MeetingDetailRequest(user.getId(), new CreateTemplateCallback(this)).execute();
    }

    /**
     * Enables each row only when the choice it depends on has been made: time needs a day with a
     * label, and location needs that plus a time slot with a start. Every check also sets the
     * request button, so the last check decides it, and the button ends up enabled exactly when
     * the selected agenda has a location. For example, a day and a time picked with no location
     * leaves the location row enabled and the button disabled.
     */
    final void updateButtonStates() {
        // Ensure this hasn't been called before the layout was inflated.
        if (getView() == null) {
            return;
        }

        // Update time button.
        if (App.appData.getSelectedDay().getLabel() == null) {
            timeLayout.setAlpha(0.3f);
            timeLayout.setEnabled(false);
            requestButton.setEnabled(false);
        } else {
            timeLayout.setAlpha(1.0f);
            timeLayout.setEnabled(true);
            requestButton.setEnabled(true);
        }

        // Update location button.
        if (App.appData.getSelectedDay().getLabel() == null || App.appData.getSelectedTimeSlot().getStart() == null) {
            locationLayout.setAlpha(0.3f);
            locationLayout.setEnabled(false);
            requestButton.setEnabled(false);
        } else {
            locationLayout.setAlpha(1.0f);
            locationLayout.setEnabled(true);
            requestButton.setEnabled(true);
        }

        // Update request button.
        if (App.appData.getSelectedAgenda().getLocation() == null) {
            requestButton.setEnabled(false);
        } else {
            requestButton.setEnabled(true);
        }
    }

    /**
     * Sends the selected day, location and time slot ids from App.appData together with the typed
     * comment. Both branches show the loading overlay and track an analytics event first. The
     * result goes to CreateCloseCallback for a reschedule and to CreateSaveCallback for a new
     * request.
     */
    final void submitMeeting() {
        Agenda agenda = App.appData.getSelectedAgenda();

        loadingLayout.setVisibility(View.VISIBLE);

        if (reschedule) {
            // Update meeting.
            MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token)).track("Create meeting reschedule");

            new MeetingRescheduleRequest(
                meetingId,
                user.getId(),
                agenda.getDayId(),
                agenda.getLocationId(),
                agenda.getTimeSlotId(),
                commentValueView.getText().toString(),
                new CreateCloseCallback(this)
            ).execute();
        } else {
            // Make a request.
            MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token)).track("Create meeting schedule");

            new MeetingScheduleRequest(
                    user.getId(),
                    agenda.getDayId(),
                    agenda.getLocationId(),
                    agenda.getTimeSlotId(),
                    commentValueView.getText().toString(),
                    new CreateSaveCallback(this)
            ).execute();
        }
    }

    /**
     * A new day invalidates the chosen slot, so the slot is replaced with an empty TimeSlot and
     * the time hint is restored before the button states are recomputed.
     */
    @Override
    public void onDateSelected(DaySchedule daySchedule) {
        App.appData.setSelectedDay(daySchedule);

        // Reset time.
        App.appData.setSelectedTimeSlot(new TimeSlot());
        timeValueView.setText(App.appData.getTranslations().selectTimeHint);

        // Update date field.
        dateValueView.setText(daySchedule.getLabel());
        updateButtonStates();
    }

    /**
     * Stores the chosen Agenda, which carries the location and the ids that submitMeeting sends,
     * and shows its location text.
     */
    @Override
    public void onTimeSelected(Agenda agenda) {
        App.appData.setSelectedAgenda(agenda);
        locationValueView.setText(agenda.getLocation());

        // Update location button.
        updateButtonStates();
    }

    /**
     * Stores the chosen TimeSlot and clears the location, since the previous agenda may belong to
     * another slot. A slot holding exactly one entry selects it at once, so the location is filled
     * with no further pick. Zero or several entries leave the location hint showing.
     */
    @Override
    public void onReminderSelected(TimeSlot timeSlot) {
        App.appData.setSelectedTimeSlot(timeSlot);

        // Reset location.
        App.appData.setSelectedAgenda(new Agenda());
        locationValueView.setText(App.appData.getTranslations().selectLocationHint);

        // Update time button.
        timeValueView.setText(timeSlot.getDisplayRange());

        // Preset agenda if there is only one available for the timeslot.
        if (timeSlot.getSlots().size() == 1) {
            // The slot entries are cast to Agenda, so the list must hold Agenda objects.
            Agenda onlyOne = (Agenda) timeSlot.getSlots().get(0);
            App.appData.setSelectedAgenda(onlyOne);
            locationValueView.setText(onlyOne.getLocation());
        }

        updateButtonStates();
    }

    /**
     * Hides the keyboard and clears all three selections in App.appData so the shared state does
     * not carry over into the next form, then tells the listener, if one is set, that this screen
     * is done.
     */
    @Override
    public void onPause() {
        super.onPause();

        dk.taltaren.controllers.KeyboardController.hideKeyboard(getActivity());

        // Clean slate.
        App.appData.setSelectedDay(new DaySchedule());
        App.appData.setSelectedAgenda(new Agenda());
        App.appData.setSelectedTimeSlot(new TimeSlot());

        if (listener != null) {
            listener.onDone();
        }
    }
}
