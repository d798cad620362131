/*
 * Shows the current user's accepted meetings as a pull-to-refresh list, loaded with the "accepted"
 * status through ScheduledLoadCallback. Unlike the pending and declined lists, this fragment
 * registers no action listener on its adapter. The list loads on a swipe refresh and whenever the
 * page is resumed while visible.
 */
package com.dalleria.menu.meetings;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BasePagerFragment;
import com.dalleria.util.adapters.MeetingAdapter;
import com.dalleria.util.request.meeting.MeetingListRequest;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

public class ScheduledMeetingsFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared instance from getInstance; onDestroy clears it only if it still points at this
     * fragment, so a newer instance is kept.
     */
    private static ScheduledMeetingsFragment instance;

    /**
     * Package-private so the scroll, item-click and load callbacks in this package can reach these
     * views.
     */
    NEdgeEffectListView listView;
    MeetingAdapter adapter;
    SwipeRefreshLayout refreshLayout;

    LinearLayout emptyLayout;
    private Button emptyButton;
    private TextView emptyTextView;

    public static ScheduledMeetingsFragment getInstance() {
        if (instance == null) {
            instance = new ScheduledMeetingsFragment();
        }

        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduled_meetings;
    }

    @Override
    public void initViews(View view) {
        listView = (NEdgeEffectListView) view.findViewById(R.id.scheduled_meetings_list_lv);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.scheduled_meetings_refresh_rl);
        emptyLayout = (LinearLayout) view.findViewById(R.id.scheduled_meetings_empty_ll);
        emptyTextView = (TextView) view.findViewById(R.id.scheduled_meetings_empty_tv);
        emptyButton = (Button) view.findViewById(R.id.scheduled_meetings_empty_btn);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryLight, R.color.theme_yellow);

        adapter = new MeetingAdapter(getContext());
        emptyButton.setOnClickListener(new ScheduledMenuClickListener(this));
        listView.setOnScrollListener(new ScheduledScrollListener(this));
        listView.setOnItemClickListener(new ScheduledItemClickListener(this));
        listView.setAdapter(adapter);

        // Set texts.
        emptyTextView.setText(App.appData.getTranslations().scheduledMeetingsMessage);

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
     * Skips loading while the page is off screen; setUserVisibleHint reruns this when the tab is
     * shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            reloadMeetings();
        }
    }

    /**
     * The refresh layout is checked for null because this can run before initViews, and the
     * request uses the current user's id from App.appData.
     */
    private void reloadMeetings() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }

        new MeetingListRequest(App.appData.getUser().getId(), "accepted", new ScheduledLoadCallback(this)).execute();
    }

    @Override
    public void onRefresh() {
        reloadMeetings();
    }

    @Override
    public void refreshPage() {
        // Not in use.
    }

    /**
     * A tab change does not resume a page, so this calls onResume itself to load the list when the
     * page becomes visible.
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
