/*
 * Shows the current user's declined meetings as a pull-to-refresh list with an empty-state message
 * and button. The list is requested through MeetingListRequest with the "declined" status, both on
 * resume while the page is visible and on a swipe refresh, and MeetingsLoadCallback receives the
 * result. Adapter actions come back through MeetingActionListener: a decline fetches the meeting
 * and then reloads the list, and an accept starts the reschedule flow with a new
 * CreateMeetingFragment.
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
import com.dalleria.util.request.meeting.MeetingFetchRequest;
import com.dalleria.util.request.meeting.MeetingListRequest;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

public class DeclinedMeetingsFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener, MeetingActionListener {
    /**
     * Single shared instance handed out by getInstance; onDestroy clears it only if it still
     * points at this fragment.
     */
    private static DeclinedMeetingsFragment instance;

    /**
     * Package-private so the click, scroll and load callbacks in this package can reach the list,
     * the adapter and the refresh indicator.
     */
    NEdgeEffectListView listView;
    MeetingAdapter adapter;
    SwipeRefreshLayout refreshLayout;

    LinearLayout emptyLayout;
    private Button emptyButton;
    private TextView emptyTextView;

    public static DeclinedMeetingsFragment getInstance() {
        if (instance == null) {
            instance = new DeclinedMeetingsFragment();
        }

        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_declined_meetings;
    }

    @Override
    public void initViews(View view) {
        listView = (NEdgeEffectListView) view.findViewById(R.id.declined_meetings_list_lv);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.declined_meetings_refresh_rl);
        emptyLayout = (LinearLayout) view.findViewById(R.id.declined_meetings_empty_ll);
        emptyTextView = (TextView) view.findViewById(R.id.declined_meetings_empty_tv);
        emptyButton = (Button) view.findViewById(R.id.declined_meetings_empty_btn);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryLight, R.color.theme_yellow);

        adapter = new MeetingAdapter(getContext());
        adapter.setListener(this);

        emptyButton.setOnClickListener(new DeclinedMenuClickListener(this));
        listView.setOnScrollListener(new DeclinedScrollListener(this));
        listView.setOnItemClickListener(new DeclinedItemClickListener(this));
        listView.setAdapter(adapter);

        // Set texts.
        emptyTextView.setText(App.appData.getTranslations().declinedMeetingsMessage);

        // Apply font to labels and text fields.
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[] {
            emptyButton,
        });
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[] {
            emptyTextView,
        });
    }

    @Override
    public void onResumeFragment() {
        // Not in use.
    }

    /**
     * Shows the refresh spinner and requests the list again. The null check covers calls made
     * before initViews has found the view, and the request reads the current user's id, so
     * App.appData must hold a user.
     */
    final void reloadMeetings() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }

        new MeetingListRequest(App.appData.getUser().getId(), "declined", new MeetingsLoadCallback(this)).execute();
    }

    @Override
    public void onRefresh() {
        reloadMeetings();
    }

    /**
     * DeclinedMeetingsRefreshCallback reloads the list once this fetch succeeds and does nothing
     * on failure.
     */
    @Override
    public void onMeetingDeclined(MeetingRequest meetingRequest) {
        new MeetingFetchRequest(meetingRequest.getMeetingId(), new DeclinedMeetingsRefreshCallback(this)).execute();
    }

    /**
     * Asks for the recipient's notification data, then leaves opening the reschedule form to
     * RescheduleClickHandler, which receives the empty argument Bundle, the meeting and the new
     * fragment.
     */
    @Override
    public void onMeetingAccepted(MeetingRequest meetingRequest) {
        CreateMeetingFragment createMeetingFragment = new CreateMeetingFragment();

        Bundle args = new Bundle();
        new NotificationRequest(meetingRequest.getRecipientId(), new RescheduleClickHandler(this, args, meetingRequest, createMeetingFragment)).execute();
    }

    @Override
    public void refreshPage() {
        // Not in use.
    }

    /**
     * Loads only while this page is the visible one, because the meetings pager keeps all three
     * pages alive and resumed.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            reloadMeetings();
        }
    }

    /**
     * When the page becomes visible while already resumed, onResume runs again to load it, because
     * a tab change does not trigger the lifecycle call.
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
