/*
 * Shows communities in an expandable list kept fully open, with a search field under a toolbar
 * that has a close button. initViews builds the views, fills the adapter and expands each group.
 * After that the text watcher drives loading: text runs a CommunityListTask answered by
 * AllCommunitiesListener, and an empty field runs a CommunityDefaultTask answered by
 * AllCommunitiesCallback. The list, adapter and loading overlay are package-visible so those
 * listeners can update them directly.
 */
package com.dalleria.menu.communities;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.util.adapters.CommunityExpandableAdapter;
import com.dalleria.util.request.community.CommunityDefaultTask;
import com.dalleria.util.request.community.CommunityListTask;
import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.items.TextViewStyler;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectExpandableListView;

public class AllCommunitiesFragment extends BaseFragment implements TextWatcher {

    NEdgeEffectExpandableListView communitiesList;
    CommunityExpandableAdapter adapter;

    private Toolbar toolbar;

    private ImageButton closeButton;
    private EditText searchEditText;
    /**
     * Holds the latest search so the next keystroke can cancel it; a default load is never stored
     * here.
     */
    private CommunityListTask searchTask;

    /**
     * Assigned nowhere in this class; the close listener refreshes it only when something has set
     * it.
     */
    Refreshable loadingOverlay;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_all_communities;
    }

    @Override
    public void onResumeFragment()
    {
    }

    void loadAllCommunities() {
        CommunityDefaultTask task = new CommunityDefaultTask(new AllCommunitiesCallback(this));
        task.execute();
    }

    void searchCommunities() {
        // Reads the field at call time, so the query is the whole current text, spaces included.
        String searchQuery = searchEditText != null ? searchEditText.getText().toString() : null;
        CommunityListTask task = new CommunityListTask(searchQuery, new AllCommunitiesListener(this));
        task.execute();
        searchTask = task;
    }

    @Override
    public void initViews(final View rootView)
    {
        // Without this the fragment would not receive onOptionsItemSelected for the home button.
        setHasOptionsMenu(true);
        toolbar = (android.support.v7.widget.Toolbar) rootView.findViewById(R.id.toolbar);
        searchEditText = (EditText) rootView.findViewById(R.id.fragment_all_communities_search_et);
        searchEditText.addTextChangedListener(this);
        closeButton = (ImageButton) toolbar.findViewById(R.id.toolbar_close_ibtn);
        closeButton.setOnClickListener(new AllCommunitiesBackListener(this));

        toolbar.setTitle("  " + App.appData.getTranslations().communitiesLabel);
        // Takes the toolbar's second child as its title view. getChildAt returns null when the
        // toolbar has fewer children, and styling is skipped then.
        TextView title = (TextView) toolbar.getChildAt(1);
        if (title != null) {
            TextViewStyler.getInstance().applyStyle('b', new TextView[]{title});
        }

        communitiesList = (NEdgeEffectExpandableListView) rootView.findViewById(R.id.fragment_all_communities_elv);
        communitiesList.setEdgeEffectColorRes(R.color.colorPrimary);

        adapter = new CommunityExpandableAdapter(getActivity(), false);
        communitiesList.setAdapter(adapter);

        // Expands the groups the adapter holds right away; groups added by a later load are
        // expanded again by the callback.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            communitiesList.expandGroup(i);
        }

        // The group click listener consumes every click, so the user cannot collapse these groups.
        communitiesList.setOnGroupClickListener(new CommunityGroupClickListener(this));

        searchEditText.setHint(App.appData.getTranslations().searchCommunitiesHint);
        TextViewStyler.getInstance().applyStyle('r', new TextView[]{searchEditText});

        AnalyticsController.trackView(getActivity(), "All communities");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even just spaces, runs a server search. Clearing the field reloads
        // the default list. Each keystroke starts a new task and cancels a search still running,
        // so a late reply can't replace the newer list.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        if (s.length() > 0) {
            searchCommunities();
        } else {
            loadAllCommunities();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The home button runs the activity's back handling and reports the item as handled; any other
     * item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean callSuper = true;
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                callSuper = false;
                break;
        }
        return callSuper ? super.onOptionsItemSelected(item) : true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
