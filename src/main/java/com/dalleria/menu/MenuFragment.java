/*
 * Hosts the main four-page menu, a pager of swipe, chat list, meetings and profile pages driven by
 * a toolbar of tab frames. The pager and both unread indicators live in static fields, so static
 * helpers such as selectPage work from any class, but only after initViews has assigned them.
 * initViews builds the toolbar and pager, then acts on pending chat, meeting and decline state
 * that the two broadcast receivers leave in app data. onResumeFragment re-registers those
 * receivers and starts any pending community request, and each page change recolors the tabs and
 * refreshes the selected page.
 */
package com.dalleria.menu;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.base.BasePagerFragment;
import com.dalleria.util.request.community.CommunityDetailTask;
import com.dalleria.util.login.NotificationRequest;
import com.dalleria.util.widgets.CustomViewPager;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.Logger;

public class MenuFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    public static final String TAG = MenuFragment.class.getSimpleName();

    /**
     * Replaced on every setupPager call; onPageSelected takes the page to refresh from it.
     */
    MenuPagerAdapter pagerAdapter;

    /**
     * Static, so every instance shares whichever pager initViews assigned last, and the tab
     * listeners reach it through selectPage.
     */
    private static CustomViewPager viewPager;
    private static ImageView chatsIndicator;
    private static ImageView meetingsIndicator;
    ImageView homeIcon, chatsIcon, profileIcon, meetingsIcon;
    TextView homeLabel, chatsLabel, profileLabel, meetingsLabel;
    FrameLayout homeFrame, chatsFrame, profileFrame, meetingsFrame;

    /**
     * Both receivers are registered in onResumeFragment and unregistered before each registration
     * and in onDestroy.
     */
    private BroadcastReceiver userIdReceiver = new UserIdReceiver(this);

    private BroadcastReceiver meetingActionReceiver = new MeetingActionReceiver(this);

    public MenuFragment() {

    }

    /**
     * Requires initViews to have assigned chatsIndicator first, since the field is used directly.
     */
    public static void setChatsIndicatorVisible(boolean visible) {

        if (!visible) {
            chatsIndicator.setVisibility(View.GONE);
        } else {
            chatsIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until initViews has assigned meetingsIndicator.
     */
    public static void setMeetingsIndicatorVisible(boolean visible) {
        if (meetingsIndicator != null) {
            if (!visible) {
                meetingsIndicator.setVisibility(View.GONE);
            } else {
                meetingsIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The index follows the adapter order 0 to 3 and needs the pager from initViews. Moving to a
     * different page fires onPageSelected, which recolors the tabs.
     */
    public static void selectPage(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Builds a fresh adapter on the child fragment manager, so the pages are nested inside this
     * fragment.
     */
    private void setupPager(int startIndex) {
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with four pages keeps every page alive next to the current one, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(startIndex);
        // Paging starts disabled. The listener is attached after the start item is set, so the
        // start page fires no onPageSelected; that is why initViews calls updateTabs itself.
        viewPager.setPagingEnabled(false);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Index 0 is home, 1 chats, 2 meetings and 3 profile. The matching label and icon get the
     * active color and drawable and the rest get inactive ones; any other index leaves the tabs
     * unchanged.
     */
    private void updateTabs(int index) {

        // Requires the fragment to be attached, since every color and drawable is read through
        // getActivity().
        final int activeColor = getActivity().getResources().getColor(R.color.purple_blue);
        final int inactiveColor = getActivity().getResources().getColor(R.color.greyish_purple);

        Drawable activeHome = getActivity().getResources().getDrawable(R.drawable.active_home);
        Drawable activeChats = getActivity().getResources().getDrawable(R.drawable.active_chats);
        Drawable activeMeetings = getActivity().getResources().getDrawable(R.drawable.active_meetings);
        Drawable activeProfile = getActivity().getResources().getDrawable(R.drawable.active_profile);
        Drawable inactiveHome = getActivity().getResources().getDrawable(R.drawable.inactive_home);
        Drawable inactiveChats = getActivity().getResources().getDrawable(R.drawable.inactive_chats);
        Drawable inactiveProfile = getActivity().getResources().getDrawable(R.drawable.inactive_profile);
        Drawable inactiveMeetings = getActivity().getResources().getDrawable(R.drawable.inactive_meetings);

        switch (index) {
            case 0:
                homeLabel.setTextColor(activeColor);
                chatsLabel.setTextColor(inactiveColor);
                meetingsLabel.setTextColor(inactiveColor);
                profileLabel.setTextColor(inactiveColor);
                homeIcon.setImageDrawable(activeHome);
                meetingsIcon.setImageDrawable(inactiveMeetings);
                chatsIcon.setImageDrawable(inactiveChats);
                profileIcon.setImageDrawable(inactiveProfile);
                break;
            case 1:
                homeLabel.setTextColor(inactiveColor);
                chatsLabel.setTextColor(activeColor);
                meetingsLabel.setTextColor(inactiveColor);
                profileLabel.setTextColor(inactiveColor);
                homeIcon.setImageDrawable(inactiveHome);
                chatsIcon.setImageDrawable(activeChats);
                meetingsIcon.setImageDrawable(inactiveMeetings);
                profileIcon.setImageDrawable(inactiveProfile);
                break;
            case 2:
                homeLabel.setTextColor(inactiveColor);
                chatsLabel.setTextColor(inactiveColor);
                meetingsLabel.setTextColor(activeColor);
                profileLabel.setTextColor(inactiveColor);
                homeIcon.setImageDrawable(inactiveHome);
                chatsIcon.setImageDrawable(inactiveChats);
                meetingsIcon.setImageDrawable(activeMeetings);
                profileIcon.setImageDrawable(inactiveProfile);
                break;
            case 3:
                homeLabel.setTextColor(inactiveColor);
                chatsLabel.setTextColor(inactiveColor);
                meetingsLabel.setTextColor(inactiveColor);
                profileLabel.setTextColor(activeColor);
                homeIcon.setImageDrawable(inactiveHome);
                chatsIcon.setImageDrawable(inactiveChats);
                meetingsIcon.setImageDrawable(inactiveMeetings);
                profileIcon.setImageDrawable(activeProfile);
                break;
            default:
                break;
        }
    }

    private void applyTabFonts() {
        // Gives all four tab labels the app's shared bold typeface.
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{homeLabel, chatsLabel, profileLabel, meetingsLabel});
    }

    @Override
    public void initViews(View baseView) {
        Logger.log(TAG, "initResources()");

        // Assigns the static pager that selectPage and the tab listeners depend on.
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setEdgeEffectColorRes(R.color.colorPrimary);

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        homeIcon = (ImageView) toolbar.findViewById(R.id.toolbar_home_btn);
        chatsIcon = (ImageView) toolbar.findViewById(R.id.toolbar_chats_btn);
        profileIcon = (ImageView) toolbar.findViewById(R.id.toolbar_profile_btn);
        meetingsIcon = (ImageView) toolbar.findViewById(R.id.toolbar_meetings_btn);

        // These static fields are what setChatsIndicatorVisible and setMeetingsIndicatorVisible
        // toggle.
        chatsIndicator = (ImageView) toolbar.findViewById(R.id.toolbar_unread_chats_indicator);
        meetingsIndicator = (ImageView) toolbar.findViewById(R.id.toolbar_unread_meetings_indicator);

        homeLabel = (TextView) toolbar.findViewById(R.id.toolbar_home_tv);
        chatsLabel = (TextView) toolbar.findViewById(R.id.toolbar_chats_tv);
        profileLabel = (TextView) toolbar.findViewById(R.id.toolbar_profile_tv);
        meetingsLabel = (TextView) toolbar.findViewById(R.id.toolbar_meetings_tv);

        homeFrame = (FrameLayout) toolbar.findViewById(R.id.toolbar_home_fl);
        chatsFrame = (FrameLayout) toolbar.findViewById(R.id.toolbar_chats_fl);
        profileFrame = (FrameLayout) toolbar.findViewById(R.id.toolbar_profile_fl);
        meetingsFrame = (FrameLayout) toolbar.findViewById(R.id.toolbar_meetings_fl);

        // Tab labels come from the app's translations, upper-cased.
        homeLabel.setText(App.appData.getTranslations().homeLabel.toUpperCase());
        chatsLabel.setText(App.appData.getTranslations().chatsLabel.toUpperCase());
        profileLabel.setText(App.appData.getTranslations().profileTabLabel.toUpperCase());
        meetingsLabel.setText(App.appData.getTranslations().meetingsTitle.toUpperCase());

        // Tab frame clicks map to pager pages: 0 home, 1 chats, 2 meetings, 3 profile.
        homeFrame.setOnClickListener(new HomeTabClickListener(this));
        chatsFrame.setOnClickListener(new ChatsTabClickListener(this));
        meetingsFrame.setOnClickListener(new MeetingsTabClickListener(this));
        profileFrame.setOnClickListener(new ProfileTabClickListener(this));

        applyTabFonts();

        // Pending chat notification
        if (App.appData.getPendingChatUserId() > 0L) {
            // A chat user id above 0, left by UserIdReceiver, opens the chats page and that chat.
            // The id is read before it is set to -1, so the chat opens only once.
            updateTabs(1);
            setupPager(1);
            getMainActivity().openChat(App.appData.getPendingChatUserId(), true);
            App.appData.setPendingChatUserId(-1L);
        } else {
            updateTabs(0);
            setupPager(0);
        }

        // Pending meeting notification
        if (App.appData.getPendingMeetingUserId() > 0L) {
            // A meeting user id above 0, left by MeetingActionReceiver, fetches that user's
            // profile; CommunityLaunchCallback shows it and clears the id when the request
            // finishes. The long id is narrowed to int for the request.
            new NotificationRequest((int) App.appData.getPendingMeetingUserId(), new CommunityLaunchCallback(this)).execute();
        } else if (App.appData.isMeetingDeclined()) {
            // A declined meeting with no pending meeting id rebuilds the pager on the meetings
            // page, replacing the adapter set up just above.
            updateTabs(2);
            setupPager(2);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public void onResumeFragment() {
        // Unregistering first keeps a repeated resume from registering the same receiver twice.
        unregisterReceivers();
        IntentFilter intentFilter = new IntentFilter();
        // Chat-message broadcasts go to UserIdReceiver, and meeting broadcasts go to
        // MeetingActionReceiver.
        intentFilter.addAction("CHAT_MESSAGE_RECEIVED");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(userIdReceiver, intentFilter);

        intentFilter = new IntentFilter();
        intentFilter.addAction("MEETING_RECEIVED");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(meetingActionReceiver, intentFilter);

        Logger.log(TAG, "setFragment() " + App.getInstance().pendingRequestId);
        // A pending community request id above 0 starts the community fetch;
        // FirstCommunityCallback resets it to -1 when done, so the fetch runs once.
        if (App.getInstance().pendingRequestId > 0) {
            Logger.log(TAG, "FirstCommunity: " + App.getInstance().pendingRequestId);
            openCommunity2();
        }

        App.getInstance();
        // The meetings indicator shows when the user's pending count is above 0: a count of 2
        // shows it and 0 hides it.
        if (App.appData.getUser().getPendingCount() > 0) {
            setMeetingsIndicatorVisible(true);
        } else {
            setMeetingsIndicatorVisible(false);
        }

    }

    public void openCommunity2() {
        Logger.log(TAG, "openCommunity() " + App.getInstance().pendingRequestId);
        // Starts the community detail fetch for the pending id, and the result opens page 0 with
        // an intro dialog. Any id of 0 or more passes here, while onResumeFragment calls this only
        // for ids above 0.
        if (App.getInstance().pendingRequestId >= 0) {
            new CommunityDetailTask(App.getInstance().pendingRequestId, new FirstCommunityCallback(this)).execute();
        }
    }

    private void unregisterReceivers() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        manager.unregisterReceiver(userIdReceiver);
        manager.unregisterReceiver(meetingActionReceiver);
    }

    @Override
    public void onDestroy() {
        // Receivers are unregistered before the base teardown, so no later broadcast reaches this
        // fragment.
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Paging is off on page 0 and on for every other page: selecting 2 enables swiping, and
        // returning to 0 disables it.
        viewPager.setPagingEnabled(arg0 != 0);
        updateTabs(arg0);
        // Each selection refreshes the page the adapter returns for that index. Any exception,
        // including a page that is not a BasePagerFragment, is only printed.
        try {
            ((BasePagerFragment) pagerAdapter.getItem(arg0)).refreshPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public boolean allowsBackNavigation() {

        // Back from any page other than chats moves to the chats page and returns true; on the
        // chats page the base class decides.
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
            return true;
        } else {
            return super.allowsBackNavigation();
        }
    }
}
