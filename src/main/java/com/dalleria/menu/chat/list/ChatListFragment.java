package com.dalleria.menu.chat.list;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BasePagerFragment;
import com.dalleria.menu.MenuFragment;
import com.dalleria.menu.chat.ChatFragment;
import com.dalleria.util.adapters.ConnectionAdapter;
import com.dalleria.util.model.IdList;
import com.dalleria.util.request.item.ItemDetailTask;
import com.dalleria.util.request.item.ItemStatusTask;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectHorizontalListView;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectListView;

import java.util.ArrayList;

/**
 * Chat list screen. Loads chats in pages, searches them, and reloads on pull-to-refresh or on an
 * "UPDATE_CHAT_LIST" local broadcast.
 */
public class ChatListFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static ChatListFragment instance;

    /**
     * @return the instance
     */
    public static ChatListFragment getInstance() {
        if (instance == null) {
            instance = new ChatListFragment();
        }
        return instance;
    }

    LinearLayout emptyView;

    private TextView emptyText;

    private String logTag = ChatListFragment.class.getSimpleName();

    /**
     * Set to 1 by initViews and by every full reload in loadChats; advanced by scrolling.
     */
    int chatPage;

    /**
     * Set to 1 by every new search and pre-incremented by scrolling it, so each new search asks for
     * page 1.
     */
    int searchPage;

    SwipeRefreshLayout swipeRefresh;

    NEdgeEffectListView chatListView;

    ChatListAdapter adapter;

    /**
     * Holds search results. Full loads collect into pendingChats instead.
     */
    IdList loadedChats = new IdList();

    private ArrayList chats;

    IdList pendingChats = new IdList();

    private Toolbar toolbar;

    private NEdgeEffectHorizontalListView nearbyListView;

    private ConnectionAdapter nearbyAdapter;

    private LinearLayout nearbyEmptyLayout;

    private EditText searchField;

    private ItemStatusTask searchTask;

    /**
     * An empty query means no search is active, so scrolling pages through chats rather than
     * search results.
     */
    String searchQuery = "";

    private BroadcastReceiver updateReceiver = new ChatListReceiver(this);

    @Override
    public void onRefresh() {
        loadChats();
    }

    @Override
    public void initViews(View view) {
        MixpanelAPI.getInstance(getActivity(), getActivity().getResources().getString(R.string.mixpanel_token));
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(App.appData.getTranslations().chatsLabel);
        // The toolbar's first child is taken as the title view and is styled only if it exists.
        TextView toolbarTitle = (TextView) toolbar.getChildAt(0);
        if (toolbarTitle != null)
            TextViewStyler.getInstance().applyStyle('b', new TextView[]{toolbarTitle});
        toolbar.setNavigationIcon(R.drawable.ic_topbar_logo_icon);
        chatPage = 1;
        searchPage = 0;
        chats = new ArrayList();
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryLight, R.color.theme_yellow);
        emptyView = (LinearLayout) view.findViewById(R.id.chats_empty_view);
        emptyText = (TextView) view.findViewById(R.id.chats_empty_view_tv);
        nearbyListView = (NEdgeEffectHorizontalListView) view.findViewById(R.id.nearby_list_view);
        nearbyEmptyLayout = (LinearLayout) view.findViewById(R.id.nearby_connections_ll);
        searchField = (EditText) view.findViewById(R.id.chat_list_search_et);
        searchField.setHint(App.appData.getTranslations().searchConnectionsHint);
        nearbyAdapter = new ConnectionAdapter(getContext(), chats);
        nearbyListView.setAdapter(nearbyAdapter);
        emptyText.setText(App.appData.getTranslations().chatEmptyMessage);

        chatListView = (NEdgeEffectListView) view.findViewById(R.id.fragment_chat_list_lv);
        chatListView.setEdgeEffectColorRes(R.color.colorPrimary);
        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{emptyText});
        adapter = new ChatListAdapter(getActivity());
        // Shows or hides emptyView each time the adapter reports a data change.
        adapter.registerDataSetObserver(new EmptyStateObserver(this));
        // Fills the list from the locally cached chats before any network result arrives.
        adapter.loadItems();
        chatListView.setAdapter(adapter);
        chatListView.setOnItemClickListener(new ChatItemClickListener(this));
        // 20 is the threshold passed to EndlessScrollListener.
        chatListView.setOnScrollListener(new ChatScrollListener(this, 20));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        AnalyticsController.trackView(getActivity(), "Conversations");

    }

    /**
     * Cancels a running search before starting the next one. searchPage keeps counting up across
     * scrolls of one query; a new query starts again at page 1.
     */
    public void searchChats(String query) {
        if (searchTask != null && searchTask.isRunning())
            searchTask.cancel(true);
        searchTask = new ItemStatusTask(query, searchPage = 1, new SearchCallback(this));
        searchTask.execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void onResumeFragment() {
        // Recreates the adapter only if it is missing; otherwise it just redraws the rows.
        if (adapter == null) {
            adapter = new ChatListAdapter(getActivity());
            chatListView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();

        // Reloads unless the current fragment is a ChatFragment and the adapter already has rows.
        if (getMainActivity().getCurrentFragment() == null || !(getMainActivity().getCurrentFragment() instanceof ChatFragment) || adapter == null || adapter.getCount() <= 0)
            loadChats();
    }

    @Override
    public void refreshPage() {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(getActivity(), getActivity().getResources().getString(R.string.mixpanel_token));
        // Starts the timed "Chats - Time Spent" event, which onDestroy tracks.
        MenuFragment.setChatsIndicatorVisible(false);
        mixpanel.track("Chats - Arrived");
        mixpanel.timeEvent("Chats - Time Spent");
        loadChats();
    }

    /**
     * Clears the search query and field, so a reload always shows all chats.
     */
    public void loadChats() {
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(true);
        searchQuery = "";
        searchField.setText(null);
        // Item id -1; a full reload starts again from page 1.
        chatPage = 1;
        new ItemDetailTask(-1, chatPage, new LoadCallback(this)).execute();
    }

    @Override
    public void onDestroy() {
        // The receiver is registered on each resume and unregistered only here.
        if (updateReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(getActivity(), getActivity().getResources().getString(R.string.mixpanel_token));
        mixpanel.track("Chats - Time Spent");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, new IntentFilter("UPDATE_CHAT_LIST"));
    }

}
