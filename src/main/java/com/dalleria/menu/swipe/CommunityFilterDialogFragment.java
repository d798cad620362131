/*
 * Overlay with three community lists: joined, discover and search. initViews builds one adapter
 * each over the app's joined list, the recommended list and this fragment's searchResults. It
 * attaches the adapters to their ListViews, registers them in App.appData, and opens the discover
 * tab when the joined list is empty. onResumeFragment starts the default community load and the
 * joined-communities load, each only if its previous task is not running. It then sorts the joined
 * list with the current swipe community first and notifies the joined adapter. refresh repeats
 * that work and then calls the optional load callback.
 */
package com.dalleria.menu.swipe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.adapters.DiscoverCommunityAdapter;
import com.dalleria.util.adapters.JoinedCommunityAdapter;
import com.dalleria.util.adapters.Refreshable;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.community.CommunityAlbumTask;
import com.dalleria.util.request.community.CommunityDefaultTask;
import com.dalleria.util.request.community.CommunitySearchTask;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A controller rendering the Filter, Joined, Discover, and Search Community tab views.
 */
public class CommunityFilterDialogFragment extends BaseFragment {

    public static final String TAG = CommunityFilterDialogFragment.class.getSimpleName();

    private SwipeMarker listener;

    /**
     * Optional; refresh calls it only when it has been set through setLoadCallback.
     */
    private Refreshable loadCallback;

    CommunityDefaultTask communityListTask;

    CommunityAlbumTask joinedTask;

    CommunitySearchTask searchTask;

    JoinedCommunityAdapter joinedAdapter;

    DiscoverCommunityAdapter searchAdapter;

    DiscoverCommunityAdapter discoverAdapter;

    private ImageButton closeButton;

    private ImageButton createButton;

    Button discoverButton;

    Button joinedButton;

    private EditText searchField;

    ViewSwitcher switcher;

    private ListView joinedList;

    ListView searchList;

    private ListView discoverList;

    /**
     * Backing list handed to searchAdapter in initViews.
     */
    ArrayList searchResults = new ArrayList();

    /**
     * A still-running search is cancelled before a new one starts, so this method keeps at most
     * one of its search tasks running.
     */
    void startSearch(String searchText)
    {
        if (searchTask != null && searchTask.isRunning()) {
            searchTask.cancel(true);
        }

        searchTask = new CommunitySearchTask(searchText, new CommunityFilterListCallback(this));
        searchTask.execute();
    }

    /***
     * Loads the list of communities unless a load is already running.
     */
    private void loadCommunities() {
        // The task field is kept after completion. A new task starts only when none has been
        // created or the last one has finished, which stops repeated resumes from stacking loads.
        if (communityListTask == null || !communityListTask.isRunning()) {
            // Selection highlighting on the joined list is switched off each time a fresh
            // community load starts.
            joinedAdapter.setHighlightSelected(false);
            communityListTask = new CommunityDefaultTask(new CommunityFilterEmptyStateCallback(this));
            communityListTask.execute();
        }
    }

    /***
     * Loads the joined communities unless a load is already running.
     */
    private void loadJoined() {
        if (joinedTask == null || !joinedTask.isRunning()) {
            joinedTask = new CommunityAlbumTask(null, new CommunityFilterAdapterCallback(this));
            joinedTask.execute();
        }
    }

    /***
     * Sorts the joined communities and moves the current swipe community to the top.
     */
    final void sortCommunities() {
        // The joined list is first sorted by Community's natural order, and then the community
        // whose id matches SwipeFragment.getCurrentCommunityId() moves to index 0. For example,
        // sorted [A(3), B(7), C(9)] with current id 7 becomes [B, A, C]. The break ends the loop
        // right after the list is changed, so the iteration never moves on over the modified list.
        // If no id matches, the list stays in sorted order.
        Collections.sort(App.appData.getJoinedCommunities());

        for (Community community : (Iterable<Community>) App.appData.getJoinedCommunities()) {
            if (community.getId() == SwipeFragment.getCurrentCommunityId()) {
                App.appData.getJoinedCommunities().remove(community);
                App.appData.getJoinedCommunities().add(0, community);
                break;
            }
        }
    }

    @Override
    public void initViews(View view)
    {
        closeButton = view.findViewById(R.id.community_overlay_close_ibtn);
        createButton = view.findViewById(R.id.community_overlay_create_ibtn);
        joinedButton = view.findViewById(R.id.community_overlay_joined_btn);
        discoverButton = view.findViewById(R.id.community_overlay_discover_btn);
        searchField = view.findViewById(R.id.community_overlay_search_et);
        switcher = view.findViewById(R.id.community_overlay_vs);
        joinedList = view.findViewById(R.id.community_overlay_joined_lv);
        discoverList = view.findViewById(R.id.community_overlay_discover_lv);
        searchList = view.findViewById(R.id.community_overlay_search_lv);

        // timeEvent starts Mixpanel's timer for "Time Spent". close tracks that event, and
        // Mixpanel reports the elapsed time with it.
        com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));
        mixpanel.track("Community Overlay - Arrived");
        mixpanel.timeEvent("Community Overlay - Time Spent");

        // The close and create listeners also get the Mixpanel instance; the tab and search
        // listeners only get this fragment.
        closeButton.setOnClickListener(new CommunityOverlayDismissListener(this, mixpanel));
        joinedButton.setOnClickListener(new CommunityFilterFirstTabListener(this));
        discoverButton.setOnClickListener(new CommunityFilterSecondTabListener(this));
        createButton.setOnClickListener(new CommunityOverlayCreateListener(this, mixpanel));
        searchField.setOnEditorActionListener(new CommunityFilterSearchListener(this));

        searchField.addTextChangedListener(new SearchTextWatcher(this));

        joinedButton.setText(App.appData.getTranslations().joinedStatusLabel);
        discoverButton.setText(App.appData.getTranslations().discoverLabel);
        searchField.setHint(App.appData.getTranslations().searchCommunitiesHint);

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{joinedButton, discoverButton, searchField});

        joinedAdapter = new JoinedCommunityAdapter(this, App.appData.getJoinedCommunities());
        discoverAdapter = new DiscoverCommunityAdapter(this, App.appData.getRecommendedCommunities());
        searchAdapter = new DiscoverCommunityAdapter(this, searchResults);

        joinedList.setAdapter(joinedAdapter);
        // Each adapter is also registered in App.appData so other screens can notify it. For
        // example, CommunityProfileDialogFragment.dismissProfile does this after a join or leave.
        App.appData.setJoinedAdapter(joinedAdapter);
        discoverList.setAdapter(discoverAdapter);
        App.appData.setDiscoverAdapter(discoverAdapter);
        searchList.setAdapter(searchAdapter);
        App.appData.setSearchAdapter(searchAdapter);

        // If user hasn't Joined any Communities yet, hide the Joined pill and show Discover instead...
        if (App.appData.getJoinedAdapter().getCount() > 0)
            joinedButton.setVisibility(View.VISIBLE);
        else {
            // The joined tab is hidden, and the discover button's own click listener is triggered
            // to switch the view, the same steps as showDiscoverTab.
            joinedButton.setVisibility(View.GONE);
            discoverButton.callOnClick();
        }
    }

    public void setListener(SwipeMarker listener)
    {
        this.listener = listener;
    }

    public void setLoadCallback(Refreshable loadCallback)
    {
        this.loadCallback = loadCallback;
    }

    /**
     * Reloads the dialog's lists and lets the swipe screen reload its cards.
     */
    public void refresh()
    {
        // Runs the same loads, sort and notify as a resume, then lets the loadCallback refresh
        // too.
        onResumeFragment();
        if (loadCallback != null)
            loadCallback.refresh();
    }

    public void onEvent(Refreshable dummy)
    {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_community_filter;
    }

    @Override
    public void onResumeFragment() {
        // The sort runs straight after both tasks are started, on the joined list as it stands at
        // that moment.
        loadCommunities();
        loadJoined();
        sortCommunities();

        joinedAdapter.notifyDataSetChanged();
    }

    public void close() {
        // The keyboard is hidden only while an activity is attached. The back stack is then
        // popped.
        if (getActivity() != null)
            dk.taltaren.controllers.KeyboardController.hideKeyboard(getActivity());

        com.mixpanel.android.mpmetrics.MixpanelAPI mixpanel = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(getContext(), getContext().getResources().getString(R.string.mixpanel_token));
        getFragmentManager().popBackStack();
        // Closes the "Time Spent" timer started in initViews.
        mixpanel.track("Community Overlay - Time Spent");
    }

    public void showDiscoverTab() {
        joinedButton.setVisibility(View.GONE);
        discoverButton.callOnClick();
    }
}
