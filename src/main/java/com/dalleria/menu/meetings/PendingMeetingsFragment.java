/*
 * Shows the current user's pending meeting requests as a pull-to-refresh list, loaded with the
 * "pending" status through PendingLoadCallback. Adapter actions decide what to send by comparing
 * the current user with the meeting's requestor and recipient. Accepting either confirms the
 * meeting or opens the reschedule form, and declining either cancels or declines it. When the page
 * becomes visible, setUserVisibleHint reruns onResume so the list is reloaded.
 */
package com.dalleria.menu.meetings;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BasePagerFragment;
import com.dalleria.util.adapters.MeetingActionListener;
import com.dalleria.util.adapters.MeetingAdapter;
import com.dalleria.util.model.MeetingRequest;
import com.dalleria.util.login.NotificationRequest;
import com.dalleria.util.request.meeting.MeetingCreateRequest;
import com.dalleria.util.request.meeting.MeetingListRequest;
import com.dalleria.util.request.meeting.MeetingUpdateRequest;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

public class PendingMeetingsFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, MeetingActionListener {
    /**
     * Shared instance from getInstance, cleared in onDestroy while it is still this fragment.
     */
    private static PendingMeetingsFragment instance;

    NEdgeEffectListView listView;
    MeetingAdapter adapter;
    SwipeRefreshLayout refreshLayout;

    LinearLayout emptyLayout;
    private Button emptyButton;
    private TextView emptyTextView;

    public static PendingMeetingsFragment getInstance() {
        if (instance == null) {
            instance = new PendingMeetingsFragment();
        }

        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pending_meetings;
    }

    @Override
    public void initViews(View view) {
        listView = (NEdgeEffectListView) view.findViewById(R.id.pending_meetings_list_lv);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pending_meetings_refresh_rl);
        emptyLayout = (LinearLayout) view.findViewById(R.id.pending_meetings_empty_ll);
        emptyTextView = (TextView) view.findViewById(R.id.pending_meetings_empty_tv);
        emptyButton = (Button) view.findViewById(R.id.pending_meetings_empty_btn);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryLight, R.color.theme_yellow);

        adapter = new MeetingAdapter(getContext());
        adapter.setListener(this);

        emptyButton.setOnClickListener(new PendingMenuClickListener(this));
        listView.setOnScrollListener(new PendingScrollListener(this));
        listView.setOnItemClickListener(new PendingItemClickListener(this));
        listView.setAdapter(adapter);

        // Set texts.
        emptyTextView.setText(App.appData.getTranslations().pendingMeetingsMessage);

        // Apply font to labels and text fields.
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[] {
            emptyButton,
        });
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[] {
            emptyTextView,
        });
    }

    /**
     * PendingAcceptCallback handles the loaded user.
     */
    @Override
    public void onResumeFragment() {
        // Requests current user.
        new com.dalleria.util.login.MeRequest(new PendingAcceptCallback(this)).execute();
    }

    /**
     * Loads only while this page is the visible one, because the pager keeps all pages resumed.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            reloadMeetings();
        }
    }

    /**
     * Shows the spinner if the view exists and asks for the pending list; this needs a user in
     * App.appData.
     */
    final void reloadMeetings() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }

        new MeetingListRequest(App.appData.getUser().getId(), "pending", new PendingLoadCallback(this)).execute();
    }

    @Override
    public void onRefresh() {
        reloadMeetings();
    }

    /**
     * A meeting the current user did not request, and that needs no reschedule, is confirmed with
     * MeetingCreateRequest. Otherwise the reschedule form is prepared: if user 7 accepts a meeting
     * that user 7 requested, the reschedule branch runs even when needsReschedule is false.
     */
    @Override
    public void onMeetingAccepted(MeetingRequest meetingRequest) {
        if (App.appData.getUser().getId() != meetingRequest.getRequestorId() && !meetingRequest.needsReschedule()) {
            new MeetingCreateRequest(meetingRequest.getMeetingId(), new PendingActionCallback(this)).execute();
        } else {
            CreateMeetingFragment createMeetingFragment = new CreateMeetingFragment();
            Bundle args = new Bundle();
            // The empty Bundle and the new fragment go to PendingRescheduleCallback together with
            // the meeting once the recipient's notification data arrives.
            new NotificationRequest(meetingRequest.getRecipientId(), new PendingRescheduleCallback(this, args, meetingRequest, createMeetingFragment)).execute();
        }
    }

    /**
     * The requestor cancels and the recipient declines, and each update names the other
     * participant. A user who is neither sends nothing.
     */
    @Override
    public void onMeetingDeclined(MeetingRequest meetingRequest) {
        if (App.appData.getUser().getId() == meetingRequest.getRequestorId()) {

            // Cancel the meeting.
            new MeetingUpdateRequest(meetingRequest.getMeetingId(), meetingRequest.getRecipientId(), 1L, "cancel", new PendingRefreshCallback(this)).execute();
        } else if (App.appData.getUser().getId() == meetingRequest.getRecipientId()) {

            // Declines the meeting.
            new MeetingUpdateRequest(meetingRequest.getMeetingId(), meetingRequest.getRequestorId(), 1L, "decline", new PendingCancelRefreshCallback(this)).execute();
        }
    }

    @Override
    public void refreshPage() {
        // Has no meaning.
    }

    /**
     * Reruns onResume when the page is shown after it has already resumed, which is what triggers
     * the reload on a tab change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (instance == this) {
            instance = null;
        }
    }
}
