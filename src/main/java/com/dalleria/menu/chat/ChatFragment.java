/*
 * Shows one conversation, chosen by the CHAT_ID argument, and keeps it current. initViews binds
 * the widgets and listener classes, then either loads the chat from the cached chat list or
 * fetches that list first through ChatInfoCallback. A full load through loadMessages passes to
 * ChatLoadCallback, which starts a poll loop: schedulePoll sets a one-shot Timer, ChatPollTask
 * calls pollNewMessages, and ChatMessagesCallback schedules the next round. Sending adds a
 * placeholder message to the cached chat at once and counts it in pendingSends, which holds polls
 * back until MessageSendCallback settles it. Pausing or opening the profile stops polling, and
 * onResume and onDetached restart it.
 */
package com.dalleria.menu.chat;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.menu.profile.detailed.DetachListener;
import com.dalleria.util.adapters.ChatAdapter;
import com.dalleria.util.model.Handshake;
import com.dalleria.util.model.Meeting;
import com.dalleria.util.request.item.ItemDetailTask;
import com.dalleria.util.request.item.ItemRecordTask;
import com.dalleria.util.request.item.SyncItemsTask;
import com.dalleria.util.widgets.CircleTransform;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dk.taltaren.controllers.StreamUtils;
import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.utils.Toaster;
import dk.taltaren.utils.date.DateUtils;

import java.util.Date;
import java.util.Random;
import java.util.Timer;

public class ChatFragment extends BaseFragment implements DetachListener {
    private ListView chatList;
    /**
     * The chat looked up by chatId in the cached list. It stays null if the lookup fails, and
     * updateHeader and the profile menu check for that.
     */
    Handshake chat;
    /**
     * Read from the CHAT_ID argument in initViews, where -1 means no chat.
     */
    long chatId;
    /**
     * True from loadMessages until ChatLoadCallback.finish. While it is set, ChatPollTask and
     * onResume skip polling.
     */
    boolean loading = false;
    EditText messageInput;
    /**
     * Counts sends still waiting for a result. sendMessage raises it and MessageSendCallback
     * lowers it; pollNewMessages waits while it is nonzero.
     */
    int pendingSends;
    ChatAdapter adapter;
    /**
     * Set by stopPolling and cleared at the end of onResume. ChatPollTask does nothing while it is
     * set.
     */
    boolean paused = false;
    private ImageButton sendButton;
    Toolbar toolbar;
    private LinearLayout backArrowLayout;
    private LinearLayout emptyView;
    SwipeRefreshLayout refreshLayout;
    private ImageView emptyImage;
    private TextView emptyNameView;
    private TextView emptyHeadlineView;
    private TextView titleView;
    /**
     * A new Timer is made for every poll, and stopPolling cancels only the latest one.
     */
    private Timer pollTimer;
    /**
     * The latest poll request. It is cancelled before a new full load, poll or send.
     */
    private AsyncTask loadTask;
    /**
     * Marks a smooth scroll started by scrollToBottom, so scrollIfNeeded can finish it with a jump
     * if the list did not reach the end.
     */
    boolean scrollPending = false;
    /**
     * Kept in a field so the target stays reachable while the image loads, because Picasso holds
     * only a weak reference to a Target.
     */
    private ChatAvatarTarget avatarTarget;

    /**
     * Fills the toolbar from the cached chat, then loads the messages. Any exception in the lookup
     * or image request, such as one from a null chat, is printed and skipped, so messages still
     * load when chatId is valid.
     */
    final void loadChatInfo() {

        try {
            chat = App.appData.getChats().findById(chatId);
            avatarTarget = new ChatAvatarTarget(this);
            App.networkConfig.load(chat.getUser().getProfileImageUrl())
                    .placeholder(R.drawable.shape_dark_circle)
                    .transform(new CircleTransform())
                    .into(avatarTarget);
            titleView.setText("  " + chat.getUser().getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing argument bundle or a chatId of -1 means there is no chat to show, so only an
        // error toast appears.
        if (getArguments() != null && chatId != -1) {
            showMessages();
            loadMessages();
        } else {
            Toaster.show(getActivity(), App.appData.getTranslations().genericErrorMessage);
        }
    }

    /**
     * Fetches the chat list again with the spinner on; ChatInfoCallback calls loadChatInfo again
     * once the list arrives.
     */
    final void refreshChats() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        final RequestListener handler = new ChatInfoCallback(this);
        final ItemDetailTask task = new ItemDetailTask(-1, -1, handler);
        task.execute();
    }

    /**
     * The first call creates the adapter for chatId, attaches the empty-state observer and jumps
     * to the end; later calls only reload and jump.
     */
    private void showMessages() {
        if (adapter == null) {
            adapter = new ChatAdapter(getActivity(), chatId);
            chatList.setAdapter(adapter);
            adapter.registerDataSetObserver(new ChatDataObserver(this));
            jumpToBottom();
        } else {
            refreshMessages();
        }
    }

    /**
     * Full message load: it sets loading, shows the spinner and cancels any running poll.
     * ChatLoadCallback clears the flag and starts polling.
     */
    final void loadMessages() {
        loading = true;
        refreshLayout.setRefreshing(true);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        final RequestListener handler = new ChatLoadCallback(this);
        final SyncItemsTask task = new SyncItemsTask(chatId, true, -1, -1, handler);
        task.execute();
    }

    /**
     * Cancelling the Timer drops a poll that has not run yet. Setting paused also makes any
     * ChatPollTask scheduled later skip its run until onResume clears the flag.
     */
    final void stopPolling() {
        paused = true;
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }

    /**
     * Schedules a single ChatPollTask at the current time plus App.splashDelayMs on a new Timer.
     * Each poll result schedules the next one, so polling is a chain of one-shot timers, and the
     * task runs on the Timer's own thread.
     */
    final void schedulePoll() {
        pollTimer = new Timer();
        final ChatPollTask timerTask = new ChatPollTask(this);
        pollTimer.schedule(timerTask, new Date(System.currentTimeMillis() + App.splashDelayMs));
    }

    /**
     * While any send is pending, no request is made and the poll is only rescheduled, so no sync
     * runs until every placeholder has been settled. Otherwise the sync request gets the adapter's
     * unread message id, and its task is kept in loadTask so it can be cancelled.
     */
    final void pollNewMessages() {
        if (pendingSends != 0) {
            schedulePoll();
        } else {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            final RequestListener handler = new ChatMessagesCallback(this);
            loadTask = new SyncItemsTask(chatId, true, adapter.getUnreadMessageId(), -1, handler).execute();
        }
    }

    /**
     * scrollPending is set before the smooth scroll so scrollIfNeeded can complete it later. With
     * an empty adapter the target position is -1.
     */
    private void scrollToBottom() {
        if (chatList != null && adapter != null) {
            scrollPending = true;
            chatList.smoothScrollToPosition(adapter.getCount() - 1);
        }
    }

    /**
     * Jumps without animation; with 12 messages it selects position 11.
     */
    final void jumpToBottom() {
        if (chatList != null && adapter != null) {
            chatList.setSelection(adapter.getCount() - 1);
        }
    }

    private void updateHeader() {
        // A chat missing from the cached list has no header to show.
        if (chat == null) {
            return;
        }
        App.networkConfig.load(chat.getUser().getProfileImageUrl())
                .placeholder(R.drawable.shape_dark_circle)
                .transform(new CircleTransform())
                .into(emptyImage);
        emptyNameView.setText(chat.getUser().getName());
        emptyHeadlineView.setText(chat.getUser().getHeadline());
    }

    /**
     * Called by ChatDataObserver on every adapter change. With zero messages the partner's
     * picture, name and headline take the place of the list.
     */
    final void updateEmptyState() {
        if (adapter.getCount() <= 0) {
            updateHeader();
            emptyView.setVisibility(View.VISIBLE);
            chatList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            chatList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters here: chatId must be read from the arguments before loadChatInfo or
     * refreshChats use it, and the widgets must be bound before either of them fills them.
     */
    @Override
    public void initViews(View view) {

        MixpanelAPI.getInstance(getActivity(), getActivity().getResources().getString(R.string.mixpanel_token)).track("Chat - Arrived");

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        backArrowLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_back_arrow_ll);
        backArrowLayout.setOnClickListener(new BackArrowListener(this));

        emptyView = (LinearLayout) view.findViewById(R.id.empty_view_ll);
        emptyImage = (ImageView) view.findViewById(R.id.empty_view_image_iv);
        emptyNameView = (TextView) view.findViewById(R.id.empty_view_name_tv);
        emptyHeadlineView = (TextView) view.findViewById(R.id.empty_view_headline_tv);
        emptyView.setVisibility(View.GONE);

        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView, emptyNameView});
        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{emptyHeadlineView});
        toolbar.inflateMenu(R.menu.chat_details);
        toolbar.setOnMenuItemClickListener(new ChatMenuItemListener(this));

        // Without arguments chatId keeps its field default of 0, and loadChatInfo then shows the
        // error toast because it also checks for arguments.
        if (getArguments() != null) {
            chatId = getArguments().getLong("CHAT_ID", -1);
        }
        messageInput = (EditText) view.findViewById(R.id.fragment_chat_et);
        messageInput.setOnEditorActionListener(new ChatEditorActionListener(this));
        messageInput.setOnFocusChangeListener(new ChatFocusListener(this));
        chatList = (ListView) view.findViewById(R.id.fragment_chat_lv);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_chat_srl);
        // Turning off the swipe gesture leaves the layout as a spinner that only setRefreshing
        // calls control.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimaryLight, R.color.theme_yellow);

        messageInput.setHint(App.appData.getTranslations().typeMessageHint);
        sendButton = (ImageButton) view.findViewById(R.id.fragment_chat_send_btn);
        sendButton.setOnClickListener(new ChatSendClickListener(this));
        messageInput.addTextChangedListener(new MessageTextWatcher(this));
        // A chat already in the cached list loads at once; otherwise the list is fetched first.
        if (App.appData.getChats() != null && App.appData.getChats().findById(chatId) != null) {
            loadChatInfo();
        } else {
            refreshChats();
        }

        AnalyticsController.trackView(getActivity(), "Conversation");

        TextViewStyler.getInstance().applyStyle('r', new TextView[]{messageInput});
    }

    /**
     * Optimistic send, which does nothing unless StreamUtils.isNotEmpty accepts the text. The
     * input is locked and a placeholder message goes into the cached chat and the list.
     * ItemRecordTask then posts the text, and MessageSendCallback settles the placeholder.
     */
    protected void sendMessage(final String theMessage) {
        if (StreamUtils.isNotEmpty(theMessage)) {
            sendButton.setEnabled(false);
            messageInput.setEnabled(false);
            // Temporary id for the pending message until the server returns the real one
            final long tempId = Long.MAX_VALUE - new Random().nextInt(1000);
            // The temporary id lies between Long.MAX_VALUE - 999 and Long.MAX_VALUE; a draw of 42
            // gives Long.MAX_VALUE - 42. A failed lookup of the cached chat is printed and the
            // send still goes ahead.
            try {
                App.appData
                        .getChats()
                        .findById(chatId)
                        .getCards()
                        .add(
                                new Meeting(tempId, App.appData.getUser().getName(), App.appData.getUser().getId(), theMessage, DateUtils.getCurrentDate(), true, true));
            } catch (final Exception e) {
                e.printStackTrace();
            }
            // Reloads the adapter so the placeholder appears, and scrolls along only if the list
            // was already at the bottom.
            scrollIfNeeded();
            messageInput.setText("");
            final MessageSendCallback handler = new MessageSendCallback(this, tempId, theMessage);
            new ItemRecordTask(chatId, theMessage, handler).execute();
            // Any poll in flight is cancelled, and the raised pendingSends holds new polls back
            // until MessageSendCallback lowers it.
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            pendingSends++;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onResumeFragment() {
    }

    /**
     * The button is enabled exactly when the input holds at least one character. This runs on
     * resume and after each send finishes.
     */
    protected void updateSendButton() {
        if (sendButton != null && messageInput != null) {
            sendButton.setEnabled(messageInput.getText().toString().length() != 0);
        }
    }

    /**
     * Decides before reloading whether the user was at the bottom. The last adapter position must
     * be visible, and the bottom of its view must fit inside the list. With a list 800 high, a
     * bottom of 790 counts as at the bottom and 820 does not.
     */
    protected void scrollIfNeeded() {
        if (adapter != null && chatList != null) {
            boolean atBottom = false;
            if (chatList.getChildCount() > 0) {
                int lastVisible = chatList.getLastVisiblePosition();
                if (lastVisible == chatList.getAdapter().getCount() - 1) {
                    int heightVisible = chatList.getChildAt(chatList.getChildCount() - 1).getBottom();
                    int listHeight = chatList.getHeight();
                    atBottom = heightVisible <= listHeight;
                }
            }
            // The reload must come after the check, because it changes the item count that the
            // check compares against.
            if (adapter != null) {
                adapter.reload();
            }
            if (atBottom) {
                scrollToBottom();
            } else {
                // When the list was not at the bottom, the only scroll is a jump that finishes an
                // earlier smooth scroll still flagged by scrollPending. The flag is cleared either
                // way.
                if (chatList.getAdapter() != null) {
                    if (scrollPending) {
                        if (chatList.getLastVisiblePosition() != chatList.getAdapter().getCount() - 1) {
                            chatList.setSelection(adapter.getCount() - 1);
                        }
                    }
                }
                scrollPending = false;
            }
        }
    }

    /**
     * Reloads and then jumps to the end; used after full loads and confirmed sends.
     */
    protected void refreshMessages() {
        if (adapter != null) {
            adapter.reload();
        }
        jumpToBottom();
    }

    /**
     * Restarts polling from the DetachListener callback, after ChatMenuItemListener stopped it
     * before opening the profile. The task polls only if onResume has cleared paused by the time
     * it runs.
     */
    @Override
    public void onDetached() {
        schedulePoll();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Polling stops before the fragment pauses, so no timer fires while it is in the background.
     */
    @Override
    public void onPause() {
        stopPolling();
        super.onPause();
    }

    /**
     * After a pause with messages already shown, this polls at once instead of waiting for a
     * timer, unless a full load is running. paused is cleared last so the check sees the value
     * that onPause left.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateSendButton();
        if (!loading) {
            if (paused && adapter != null) {
                pollNewMessages();
            }
        }
        paused = false;
    }
}
