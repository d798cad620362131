/*
 * Shows a searchable, paged list of items fetched from a URL given in the fragment's arguments,
 * behind a pulsing loading frame. initViews finds the views, turns loading on, sets page to 1 and
 * searchPage to 0, and wires the back, item, search and scroll listeners. It then requests page 1
 * with CommunityItemsTask, answered by CommunityListAppendCallback, while searchItems runs
 * CommunityFeedTask searches answered by CommunityListReplaceCallback. The counters, lists, query
 * and adapter are package-visible so those listeners and callbacks can share them.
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
import com.dalleria.util.request.community.CommunityFeedTask;
import com.dalleria.util.request.community.CommunityItemsTask;
import dk.taltaren.controllers.items.TextViewStyler;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import java.util.ArrayList;

public class TileButtonListViewFragment extends BaseFragment {

    private LinearLayout backLayout;
    private TextView titleView;
    private NEdgeEffectListView listView;
    private EditText searchEditText;
    private FrameLayout loadingFrame;
    private ImageView loadingImage;
    private Animation loadingAnimation;

    /**
     * Tracks only searches from searchItems, so a running search can be cancelled before the next
     * one starts.
     */
    private CommunityFeedTask currentTask;

    /**
     * Stays null when the fragment was created without arguments.
     */
    String url;

    int page;
    int searchPage;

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

    void searchItems(String query) {
        // Only a still-running search is cancelled; a finished task is simply replaced.
        if (currentTask != null && currentTask.isRunning()) {
            currentTask.cancel(true);
        }
        // searchPage is raised before the request: the 0 that initViews sets gives page 1, and 1
        // gives page 2.
        currentTask = new CommunityFeedTask(url, query, ++searchPage, new CommunityListReplaceCallback(this));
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

        if (args != null) {
            url = args.getString("url");
        }

        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        backLayout = (LinearLayout) rootView.findViewById(R.id.toolbar_back_arrow_ll);
        listView = (NEdgeEffectListView) rootView.findViewById(R.id.attendee_list_lv);
        searchEditText = (EditText) rootView.findViewById(R.id.attendee_list_search_et);

        loadingImage = (ImageView) rootView.findViewById(R.id.activity_main_loading_edge_iv);
        loadingFrame = (FrameLayout) rootView.findViewById(R.id.loading_animation_fl);
        // The animation and all views must be in place before setLoading(true), which uses them.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        setLoading(true);

        page = 1;
        searchPage = 0;

        titleView.setText(App.appData.getTranslations().attendeeListLabel);
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});
        backLayout.setOnClickListener(new MenuButtonListener(this));

        adapter = new ImageTextAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CommunityItemClickListener(this));

        searchEditText.setOnEditorActionListener(new CommunitySearchActionListener(this));

        searchEditText.addTextChangedListener(new CommunitySearchTextWatcher(this));

        listView.setOnScrollListener(new CommunityPagingListener(this, 20));
        CommunityItemsTask task = new CommunityItemsTask(url, String.valueOf(page), new CommunityListAppendCallback(this));
        task.execute();
    }
}
