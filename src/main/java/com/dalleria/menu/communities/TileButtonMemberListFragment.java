/*
 * Shows the members of one community, picked by the "community_id" argument, as a searchable,
 * paged list behind a loading frame. initViews starts two loads: the community detail, which
 * CommunityLoadCallback stores for opening profiles, and page 1 of members, which
 * MemberLoadCallback puts in allItems before hiding the loading frame. MemberSearchTextWatcher
 * debounces typing into searchMembers, and MemberSearchCallback replaces items with page 1 of the
 * results. MemberScrollListener fetches further pages of either the search or the full list. The
 * shared fields are package-visible for those listeners and callbacks.
 */
package com.dalleria.menu.communities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.adapters.ImageTextAdapter;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.community.CommunityDetailTask;
import com.dalleria.util.request.community.CommunityPagedTask;
import com.dalleria.util.request.community.CommunityTagsTask;
import dk.taltaren.controllers.items.TextViewStyler;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import java.util.ArrayList;

public class TileButtonMemberListFragment extends BaseFragment {
    private LinearLayout backLayout;
    private TextView titleView;
    private NEdgeEffectListView listView;
    private EditText searchEditText;
    private FrameLayout loadingFrame;
    private ImageView loadingImage;
    private Animation loadingAnimation;

    /**
     * Holds the latest search from searchMembers; pages fetched by the scroll listener are not
     * tracked here.
     */
    private CommunityPagedTask currentTask;
    int communityId;
    Community community;
    int page;
    int searchPage;
    /**
     * items holds the current search results and allItems the full list restored when a search is
     * cleared; searchQuery decides which of the two the scroll listener pages.
     */
    ArrayList items = new ArrayList();
    ArrayList allItems = new ArrayList();
    String searchQuery = "";

    ImageTextAdapter adapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.tilebutton_listview_fragment;
    }

    @Override
    public void onResumeFragment() {
        
    }

    void searchMembers(String query) {
        if (currentTask != null && currentTask.isRunning()) {
            currentTask.cancel(true);
        }
        // From searchPage 0, as the search listeners set it, this asks for page 1.
        currentTask = new CommunityPagedTask(communityId, query, ++searchPage, new MemberSearchCallback(this));
        currentTask.execute();
    }

    /**
     * Shows one of the two: the loading frame with its pulse animation running, or the list.
     */
    void setLoading(boolean loading) {
        if (loading) {
            loadingFrame.setVisibility(View.VISIBLE);
            loadingImage.startAnimation(loadingAnimation);
            listView.setVisibility(View.GONE);
        } else {
            loadingFrame.setVisibility(View.GONE);
            loadingImage.clearAnimation();
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews(View rootView)
    {
        Bundle args = getArguments();

        // The arguments must be non-null. Without a "community_id" entry, communityId stays 0 and
        // both loads ask for community 0.
        if (args.get("community_id") != null) {
            communityId = args.getInt("community_id");
        }

        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        backLayout = (LinearLayout) rootView.findViewById(R.id.toolbar_back_arrow_ll);
        listView = (NEdgeEffectListView) rootView.findViewById(R.id.attendee_list_lv);
        searchEditText = (EditText) rootView.findViewById(R.id.attendee_list_search_et);

        loadingImage = (ImageView) rootView.findViewById(R.id.activity_main_loading_edge_iv);
        loadingFrame = (FrameLayout) rootView.findViewById(R.id.loading_animation_fl);
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        setLoading(true);

        page = 1;
        searchPage = 0;

        titleView.setText(App.appData.getTranslations().attendeeListLabel);
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});
        backLayout.setOnClickListener(new MemberListBackListener(this));

        adapter = new ImageTextAdapter(getActivity());
        listView.setAdapter(adapter);
        CommunityDetailTask task = new CommunityDetailTask(communityId, new CommunityLoadCallback(this));
        task.execute();

        listView.setOnItemClickListener(new MemberItemClickListener(this));

        searchEditText.setOnEditorActionListener(new MemberSearchActionListener(this));

        searchEditText.addTextChangedListener(new MemberSearchTextWatcher(this));

        listView.setOnScrollListener(new MemberScrollListener(this, 20));

        new CommunityTagsTask(communityId, String.valueOf(page), new MemberLoadCallback(this)).execute();
    }
}
