/*
 * Shows a stack of user cards for the current community, records left swipes as passed and right
 * swipes as liked, and can send match requests or open a match dialog. onResumeFragment resets the
 * liked and passed sets and the texts, calls updateCards(true, null) to rebuild an empty adapter,
 * and then calls loadCommunityCards. loadCommunityCards starts a UsersListRequest and hands its
 * callback this fragment and the current card count. The needsReload and needsRefresh flags decide
 * whether updateCards clears the existing cards and whether onAdapterAboutToEmpty fetches again.
 * The first swipe in each direction shows a confirm dialog instead of acting, and that fact is
 * stored in shared preferences.
 */
package com.dalleria.menu.swipe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.base.BasePagerFragment;
import com.dalleria.menu.MenuFragment;
import com.dalleria.menu.communities.Refreshable;
import com.dalleria.menu.meetings.CreateMeetingFragment;
import com.dalleria.menu.profile.detailed.DismissListener;
import com.dalleria.util.SessionState;
import com.dalleria.util.adapters.CardAdapter;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.MeetingSet;
import com.dalleria.util.model.ProfileSource;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.community.CommunityAlbumTask;
import com.dalleria.util.login.MatchMessageRequest;
import com.dalleria.util.login.UsersListRequest;
import com.dalleria.util.widgets.CircleTransform;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.Logger;
import dk.taltaren.utils.Toaster;
import dk.taltaren.widgets.alert.AlertDialog;
import dk.taltaren.widgets.alert.options.AlertOptions;

import java.util.Collection;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Serves as its own fling, item-click, dismiss, refresh and swipe-action listener, so the helper
 * listener objects built in initViews and the dialogs it opens all call back into this one
 * instance.
 */
public class SwipeFragment extends BasePagerFragment
		implements DismissListener, SwipeMarker, Refreshable, SwipeActionListener,
		SwipeFlingAdapterView.onFlingListener, SwipeFlingAdapterView.OnItemClickListener {

	public static final String TAG = SwipeFragment.class.getSimpleName();

	// SPINNER
	private GifImageView spinnerView;

	/**
	 * Created from an asset in initViews; setSpinnerVisible uses it without a null check, so
	 * initViews must have run before any spinner toggle.
	 */
	private GifDrawable spinnerDrawable;

	//////////////////////////////////////////////////////////////////////////
	// INSTANCE
	//////////////////////////////////////////////////////////////////////////
	private static SwipeFragment instance;

	//////////////////////////////////////////////////////////////////////////
	// LAYOUT MEMBERS
	//////////////////////////////////////////////////////////////////////////
    SwipeFlingAdapterView swipeView;
	/**
	 * Stays null until the first updateCards call; loadCommunityCards treats null as "nothing to
	 * fill" and only hides the spinner.
	 */
	CardAdapter adapter;
	private ViewGroup headerLayout;
	private ImageView communityImage, sponsorImage;
	private TextView communityLabel, communityName;

	private TextView loadingText;
    private TextView sponsoredByText;
	private Button filterButton, noMoreCommunitiesButton;

	private Button againCommunitiesButton;
	/**
	 * Kept so that loadCommunityCards does not start a second count request while one is still
	 * running.
	 */
	private UsersListRequest countTask;
	private CommunityFilterDialogFragment filterDialog;
	private TextView subtitleText;

	//////////////////////////////////////////////////////////////////////////
	// SWIPE MEMBERS
	//////////////////////////////////////////////////////////////////////////
	MeetingSet likedUsers = new MeetingSet(), passedUsers = new MeetingSet();
	/**
	 * setSpinnerVisible swaps this layout and mainLayout: exactly one of the two is visible at a
	 * time.
	 */
	private FrameLayout animationLayout;
	private LinearLayout mainLayout;
	/**
	 * A value of -1 means no pending chat; onResumeFragment acts only on values above 0 and then
	 * resets it to -1, so the chat opens once.
	 */
	private long pendingCommunityId = -1;
	/**
	 * Static, so getCurrentCommunityId can read it without an instance; updateCards sets it from
	 * the first card's community and resets it to -1 when the stack is empty.
	 */
	private static int currentCommunityId = -1;

	/**
	 * Mirrors the FIRST_SWIPE_LEFT and FIRST_SWIPE_RIGHT preferences, which are reread on each
	 * resume; while a flag is true, the next swipe in that direction opens a confirm dialog
	 * instead of removing the card.
	 */
	boolean firstSwipeLeft = true, firstSwipeRight = true;
    private TextView titleText;
    /**
     * needsRefresh makes the next updateCards clear the current cards; either flag being true lets
     * onAdapterAboutToEmpty fetch more cards.
     */
    public boolean needsReload = true, needsRefresh = true;

	//////////////////////////////////////////////////////////////////////////
	// METHODS
	//////////////////////////////////////////////////////////////////////////
	@Override
	public int getLayoutId() {
		return R.layout.fragment_menu_swipe;
	}

	@Override
	public void initViews(View view) {
		// timeEvent starts a timer for the time-spent event, and onDestroy tracks the same event
		// name so the library records the elapsed time.
		MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(getActivity(),
				getActivity().getString(R.string.mixpanel_token));

		mixpanelAPI.track("Grip - Onboarding screen");
		mixpanelAPI.timeEvent("Grip - Time Spent");

		// SETUP LAYOUTS
		headerLayout = (ViewGroup) view.findViewById(R.id.swipe_community_header_ll);
		communityImage = (ImageView) view.findViewById(R.id.swipe_community_iv);
		communityLabel = (TextView) view.findViewById(R.id.swipe_community_label_tv);
		communityName = (TextView) view.findViewById(R.id.swipe_community_name_tv);
		swipeView = (SwipeFlingAdapterView) view.findViewById(R.id.fragment_menu_swipe_fling_sf);
		// DEFAULT LAYOUT
		titleText = (TextView) view.findViewById(R.id.fragment_menu_swipe_no_more_overlay_title_tv);
		subtitleText = (TextView) view.findViewById(R.id.fragment_menu_swipe_no_more_overlay_subtitle_tv);
		filterButton = (Button) view.findViewById(R.id.swipe_filter_btn);
		noMoreCommunitiesButton = (Button) view.findViewById(
                R.id.fragment_menu_swipe_no_more_overlay_communities_btn);
		againCommunitiesButton = (Button) view.findViewById(
                R.id.fragment_menu_swipe_again_overlay_communities_btn);

		// SPONSORED BY
		sponsorImage = (ImageView) view.findViewById(R.id.sponsor_image_iv);
		sponsoredByText = (TextView) view.findViewById(R.id.loading_cards_sponsored_by_tv);
		sponsoredByText.setText(App.appData.getTranslations().partnershipLabel);
		sponsoredByText.setVisibility(View.INVISIBLE);

		animationLayout = (FrameLayout) view.findViewById(R.id.animation_layout);
		mainLayout = (LinearLayout) view.findViewById(R.id.fragment_menu_main_ll);

		loadingText = (TextView) view.findViewById(R.id.loading_cards_tv);
		loadingText.setText(
                App.appData.getTranslations().fetchingCardsMessage);
		spinnerView = (GifImageView) view.findViewById(R.id.spinner_animation_view);
		// Loading the GIF from assets can throw; the exception is only printed, which leaves
		// spinnerDrawable null.
		try {
			spinnerDrawable = new GifDrawable(getContext().getAssets(),
                    "new_spinner_animation" + ".gif");
			spinnerDrawable.a(20 * 1000);
			spinnerDrawable.start();
			spinnerView.setImageDrawable(spinnerDrawable);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// SETUP LISTENERS
		noMoreCommunitiesButton.setText(App.appData.getTranslations().swipeAllCommunitiesTitle);
		noMoreCommunitiesButton.setOnClickListener(new JoinCommunitiesClickListener(this, mixpanelAPI));
		againCommunitiesButton.setOnClickListener(new SwipeLoadClickListener(this));
		// Caps the stack at four visible cards; with a minimum stack of four, the fling view calls
		// onAdapterAboutToEmpty once the adapter holds that few items.
		swipeView.setMaxVisible(4);
		swipeView.setMinStackInAdapter(4);
		swipeView.setFlingListener(this);
		swipeView.setOnItemClickListener(this);

        swipeView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutSizeListener(this));
		
		filterButton.setOnClickListener(new ResumeClickListener(this));
		filterButton.setOnLongClickListener(new LongPressListener(this));
		headerLayout.setOnClickListener(new ProfileClickListener(this));

		// SETUP LABELS
		TextViewStyler
				.applyTypeface(App.regularTypeface, new TextView[]{communityLabel, titleText, subtitleText,
                        filterButton, sponsoredByText});
		TextViewStyler
				.applyTypeface(App.boldTypeface, new TextView[]{communityName,
                        noMoreCommunitiesButton, loadingText, againCommunitiesButton});
		
		// START TRACKING
		AnalyticsController.trackView(getActivity(), "Network");

		// A current community id of -1 means none is selected, so there is nothing to load and the
		// spinner stays hidden.
		if (App.appData.getCurrentCommunityId() != -1) {
			setSpinnerVisible(true);
		}
	}

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static SwipeFragment getInstance() {
		if (instance == null) {
			instance = new SwipeFragment();
		}
		return instance;
	}

	/**
	 * Matches by user id through the meeting set, not by object identity.
	 */
	final boolean isLiked(UserProfile user) {
		return likedUsers.findMeetingById(user.getId()) != null;
	}

	final boolean isPassed(UserProfile user) {
		return passedUsers.findMeetingById(user.getId()) != null;
	}

	public static int getCurrentCommunityId() {
		return currentCommunityId;
	}

	/**
	 * Unhides every joined community and saves, then sets both flags so that the loaded result
	 * replaces the current cards instead of adding to them.
	 */
	final void clearFilters() {
		Toaster.show(getActivity(), "Filters cleared");
		App.appData.getJoinedCommunities().unhideAll();
		App.getInstance().saveData();
		needsReload = true;
		needsRefresh = true;
		loadCommunityCards();
	}

	final void showFilterDialog() {
		filterDialog = new CommunityFilterDialogFragment();
		filterDialog.setListener(this);
		filterDialog.setLoadCallback(new UserCommunitiesLoadCallback(this));
		getMainActivity().addFragment(filterDialog, null,
				TAG, "Bottom", "Bottom");
	}

	/**
	 * With no adapter there is nothing to fill, so the spinner is hidden. Otherwise the card count
	 * at this moment is captured for the callback; for example, with 2 cards left the callback is
	 * built with 2.
	 */
	final void loadCommunityCards() {
		if (adapter == null) {
			setSpinnerVisible(false);
		} else {
			int count = adapter.getCount();
			// A request still in flight makes this call a no-op, so repeated "about to empty"
			// events do not stack requests.
			if (countTask == null || !countTask.isRunning()) {
				countTask = new UsersListRequest(
						new CommunitiesLoadCallback(this, count));
				countTask.execute();
			}
        }
    }
	
	/**
	 * Picks the title, subtitle and button texts for the empty-stack overlay. The branches are
	 * checked in order: joined communities first, then a current community with zero users, then
	 * the welcome texts. Users with a background get the join button hidden. Any exception, such
	 * as a missing user, is printed and leaves the texts as they were.
	 */
	private void updateEmptyText() {
		// NOTIFY
		try {
			if (App.appData.getUser().hasBackground()) {
				Logger.info(TAG, "updateEmptyText-d");
				noMoreCommunitiesButton.setVisibility(View.INVISIBLE);
				titleText.setText(App.appData.getTranslations().wellDoneTitle);
				if (App.appData.getJoinedCommunities().size() > 0) {
					titleText.setText(App.appData.getTranslations().wellDoneTitle);
					subtitleText.setText(App.appData.getTranslations().swipedEveryoneMessage);
					noMoreCommunitiesButton.setText(App.appData.getTranslations().swipeAllCommunitiesTitle);
				} else if (App.appData.getCurrentCommunity() != null && App.appData.getCurrentCommunity().getUserCount() <= 0) {
					Logger.info(TAG, "updateEmptyText-b");
					titleText.setText(App.appData.getTranslations().wellDoneTitle);
					subtitleText.setText(App.appData.getTranslations().swipedEveryoneMessage);
					noMoreCommunitiesButton.setText(App.appData.getTranslations().joinMoreCommunitiesTitle);
				} else {
					headerLayout.setVisibility(View.INVISIBLE);
					titleText.setText(
                            App.appData.getTranslations().welcomeAppTitle.replace("[app_name]", SessionState.email));
					subtitleText.setText(
                            App.appData.getTranslations().welcomeAppDescription.replace("[app_name]", SessionState.email));
					noMoreCommunitiesButton.setText(App.appData.getTranslations().joinMoreCommunitiesTitle);
				}
			} else {
				noMoreCommunitiesButton.setVisibility(View.VISIBLE);
				// Requires at least one joined community and at least one hidden name; the
				// subtitle then names the first hidden community, or uses "" when that entry is
				// null.
				if (App.appData.getJoinedCommunities().size() > 0
                        && App.appData.getJoinedCommunities().getHiddenNames().size() > 0) {
					Logger.info(TAG, "updateEmptyText-a");
					titleText.setText(App.appData.getTranslations().wellDoneTitle);
					subtitleText.setText(App.appData.getTranslations().swipedEveryoneInCommunityMessage.replace("<community>",
							App.appData.getJoinedCommunities().getHiddenNames().get(0) == null ? "" : (String) App.appData.getJoinedCommunities()
									.getHiddenNames().get(0)));
					noMoreCommunitiesButton.setText(App.appData.getTranslations().joinMoreCommunitiesTitle);
				} else if (App.appData.getCurrentCommunity() != null && App.appData.getCurrentCommunity().getUserCount() <= 0) {
					Logger.info(TAG, "updateEmptyText-b");
					titleText.setText(App.appData.getTranslations().wellDoneTitle);
					subtitleText.setText(App.appData.getTranslations().swipedEveryoneMessage);
					noMoreCommunitiesButton.setText(App.appData.getTranslations().joinMoreCommunitiesTitle);
				} else {
					Logger.info(TAG, "updateEmptyText-c");
					titleText.setText(
                            App.appData.getTranslations().welcomeAppTitle.replace("[app_name]", SessionState.email));
					subtitleText.setText(
                            App.appData.getTranslations().welcomeAppDescription.replace("[app_name]", SessionState.email));
					noMoreCommunitiesButton.setText(App.appData.getTranslations().joinCommunitiesButton);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the community as a serializable argument under the key "community".
	 */
	void showCommunityProfile(Community community) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("community", community);
		CommunityProfileDialogFragment fragment = new CommunityProfileDialogFragment();
		getMainActivity().addFragment(fragment, bundle, TAG, "Right", "Bottom");
	}

	/**
	 * Rebuilds or extends the card stack and updates the header. It returns true only when the
	 * view exists and at least one card is present. Example: onResumeFragment calls
	 * updateCards(true, null). That builds a new adapter, and needsRefresh clears its cards.
	 * Nothing is added, so the count is 0: the stack and header are hidden, currentCommunityId
	 * becomes -1, and the method returns false.
	 */
	boolean updateCards(boolean defaultImage,
                                Collection communities) {
		Logger.warning(TAG, "updateWholeView");

		// A null collection is treated as an empty set, so callers can ask for a pure reset.
		if (communities == null) {
			communities = new MeetingSet();
        }

		// With no current community nothing will load, so the spinner is hidden here rather than
		// later.
		if (App.appData.getCurrentCommunityId() == -1) {
			setSpinnerVisible(false);
		}

		// SETUP ADAPTER
		if (adapter == null || defaultImage) {
			adapter = new CardAdapter(getActivity(), swipeView);
			swipeView.removeAllViewsInLayout();
			swipeView.setAdapter(adapter);
			needsReload = true;
        }

		// Clearing also resets needsReload. After one refresh both flags can end up false, and
		// from then on onAdapterAboutToEmpty stops fetching.
		if (needsRefresh) {
			needsReload = false;
			adapter.getCards().clear();
        }

		adapter.addCards(communities);
		adapter.notifyDataSetChanged();

        // Views are touched only while attached; when there is no view, needsRefresh stays set, so
        // the next call still clears the cards.
        if (getView() != null) {
            updateEmptyText();

            // UPDATE BACKGROUND
            needsRefresh = false;
            // An empty stack shows the current community's name and circular thumbnail, if there
            // is one, and hides both the cards and the header.
            if (adapter == null || adapter.getCount() == 0) {
                if (App.appData.hasCommunity()) {
                    communityName.setText(App.appData.getCurrentCommunity().getName());
                    App.networkConfig.load(App.appData.getCurrentCommunity().getThumbnailUrl())
                            .transform(new CircleTransform()).into(communityImage);
                }
                swipeView.setVisibility(View.GONE);
                headerLayout.setVisibility(View.INVISIBLE);
                currentCommunityId = -1;
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                swipeView.setVisibility(View.VISIBLE);

                // UPDATE COMMUNITY DESIGN
                Community community = adapter.getCard(0).getCommunity();
                if (community != null) {
                    App.appData.setCurrentCommunity(community);
                    communityName.setText(community.getName());
                    currentCommunityId = community.getId();

                    App.networkConfig.load(community.getThumbnailUrl())
                            .transform(new CircleTransform()).into(communityImage);
                }
                return true;
            }
		}

		return false;
	}

	/**
	 * The spinner is shown and the swiped-user sets are emptied first; then updateCards resets the
	 * stack before loadCommunityCards fetches, so fresh results are not appended to stale cards.
	 */
	@Override
	public void onResumeFragment() {
		setSpinnerVisible(true);
		setMeetingButtonEnabled(true);
		
		AnalyticsController.onActivityStop(getActivity());

		// CLEAR MEETINGS
		likedUsers = new MeetingSet();
		passedUsers = new MeetingSet();
		
		// HEADER LAYOUT
		if (App.appData.getJoinedCommunities().size() > 0) {
			headerLayout.setVisibility(View.VISIBLE);
			titleText.setText(App.appData.getTranslations().wellDoneTitle);
			subtitleText.setText(App.appData.getTranslations().swipedEveryoneMessage);
		} else {
			headerLayout.setVisibility(View.INVISIBLE);
			titleText.setText(
                    App.appData.getTranslations().welcomeAppTitle.replace("[app_name]", SessionState.email));
			subtitleText.setText(
                    App.appData.getTranslations().welcomeAppDescription.replace("[app_name]", SessionState.email));
		}

		communityLabel.setText(App.appData.getTranslations().currentlyDiscoveringLabel);

		// ASSIGN FILTER
		filterButton.setText(App.appData.getTranslations().switchButton);

		// Hides the filter button only for users whose source is GRIPCODE and who have a
		// background.
		if (App.appData.hasUser() && App.appData.getUser().getSource() == ProfileSource.GRIPCODE
				&& App.appData.getUser().hasBackground())
			filterButton.setVisibility(View.GONE);
		
		// LOAD CARDS
		updateCards(true, null);

		if (App.appData.getCurrentCommunityId() != -1) {
			loadCommunityCards();
		}

		// Switches the menu to page 1 and opens the pending chat, then clears the id so the chat
		// is not reopened on the next resume.
		if (pendingCommunityId > 0) {
			MenuFragment.selectPage(1);
			getMainActivity().openChat(pendingCommunityId, true);
			pendingCommunityId = -1;
		}

		// Rereading the flags here means the first-swipe dialogs stay dismissed across restarts.
		firstSwipeLeft = App.getInstance().getPreferences().getBoolean("FIRST_SWIPE_LEFT", true);
		firstSwipeRight = App.getInstance().getPreferences().getBoolean("FIRST_SWIPE_RIGHT", true);
	}

	/**
	 * Does the same stack reset as onResumeFragment but starts no fetch.
	 */
	@Override
	public void refresh() {
		updateCards(true, null);
	}

	@Override
	public void refreshPage() {
		refresh();
	}

	/**
	 * The show branch runs only while the view exists. Otherwise control falls to the hide branch,
	 * so setSpinnerVisible(true) called before the view is created hides the spinner instead.
	 */
	void setSpinnerVisible(boolean visible) {
        if (visible && getView() != null) {
			if (!spinnerDrawable.isRunning()) {
				spinnerDrawable.start();
			}
			animationLayout.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
			swipeView.setVisibility(View.INVISIBLE);
		} else {
			animationLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			swipeView.setVisibility(View.VISIBLE);
			spinnerDrawable.b();
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// MEET METHODS
	//////////////////////////////////////////////////////////////////////////
	void setMeetingButtonEnabled(boolean enabled) {
		if (enabled && getView() != null) {
			againCommunitiesButton.setText(
                    App.appData.getTranslations().swipeAgainButton);
			againCommunitiesButton.setEnabled(true);
		} else {
			againCommunitiesButton.setText(
                    App.appData.getTranslations().swipedEveryoneLabel);
			againCommunitiesButton.setEnabled(false);
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// VENT METHODS
	//////////////////////////////////////////////////////////////////////////

	@Override
	public void removeFirstObjectInAdapter() {
		Logger.warning(TAG, "OnFlingListener.removeFirstObjectInAdapter");
		new Handler().postDelayed(new RefreshAdapterRunnable(this), 200);
	}

	/**
	 * The object must be a UserProfile. On the first left swipe, only the confirm dialog is shown:
	 * the card stays and no request is sent. On later swipes the top card is removed and, when
	 * SessionState.firstRun is set, a type 0 match request is sent.
	 */
	@Override
	public void onLeftCardExit(Object object) {
		UserProfile user = (UserProfile) object;
		if (passedUsers.findMeetingById(user.getId()) == null) {
			passedUsers.add(user);
		}

		MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(getActivity(),
				getActivity().getResources().getString(R.string.mixpanel_token));
		mixpanelAPI.track("Grip - Swipe Left");

		// IF THIS IS THE FIRST TIME SWIPING LEFT, SHOW THE CONFIRM DIALOG
		if (firstSwipeLeft) {
			Logger.debug(TAG, "First");
			firstSwipeLeft = false;

			// commit writes synchronously, so the flag is stored before the dialog appears.
			SharedPreferences preferences = App.getInstance().getPreferences();
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("FIRST_SWIPE_LEFT",false);
			editor.commit();

			showRequestConfirm(user);
		}
		else {
			// REMOVE CARD
			passedUsers.add(user);
			adapter.removeTopCard();
			adapter.notifyDataSetChanged();

			// If the community lookup throws, the request goes out with -1 as the community.
			int currentCommunity = -1;
			try {
				currentCommunity = App.appData.getCurrentCommunityId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (SessionState.firstRun) {
				requestMatch(user.getId(), currentCommunity, 0);
			}
		}
	}

	/**
	 * On the first right swipe, only the confirm dialog is shown. Later swipes remove the top
	 * card. When SessionState.firstRun is set, a user who already answered yes gets the match
	 * dialog, and any other user gets a type 1 match request.
	 */
	@Override
	public void onRightCardExit(Object object) {
		MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(getActivity(),
				getActivity().getResources().getString(R.string.mixpanel_token));
		mixpanelAPI.track("Grip - Swipe Right");

		// IF THIS IS THE FIRST TIME SWIPING RIGHT, SHOW THE CONFIRM DIALOG
		if (firstSwipeRight) {
			Logger.debug(TAG, "First");
			firstSwipeRight = false;

			SharedPreferences preferences = App.getInstance().getPreferences();
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("FIRST_SWIPE_RIGHT",false);
			editor.commit();

			showPassConfirm((UserProfile) object);
		}
		else {
			// REMOVE CARD
			UserProfile user = (UserProfile) object;
			likedUsers.add(user);
			adapter.removeTopCard();
			adapter.notifyDataSetChanged();

			likedUsers.add((UserProfile) object);

			int currentCommunity = -1;
			try {
				currentCommunity = App.appData.getCurrentCommunityId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (SessionState.firstRun) {
				if (user.isDidAnswerYes()) {
					showMatchDialog(user, currentCommunity);
				} else {
					requestMatch(user.getId(), currentCommunity, 1);
				}
			}
		}
	}

	/**
	 * matchType is 0 from a left swipe and 1 from a right swipe; the request is built with a false
	 * flag and a null callback, so its result is not handled here.
	 */
	private void requestMatch(long userId, long currentCommunity, int matchType) {
		new MatchMessageRequest(
                userId, currentCommunity, matchType, false, null)
				.execute();
	}

	/**
	 * The dialog's tag is its class name; that tag is checked so that two match dialogs never
	 * stack.
	 */
	private void showMatchDialog(UserProfile user, long communityId) {
		// A right swipe from the full profile's Interested button: the profile has shown it already.
		if (getActivity().getSupportFragmentManager().findFragmentByTag(SwipeMatchDialogFragment.class.getName()) != null)
			return;
		SwipeMatchDialogFragment dialog = new SwipeMatchDialogFragment();
		dialog.setListener(this);

		Bundle bundle = new Bundle();
		bundle.putSerializable("BUNDLE_USER", user);
		bundle.putLong("BUNDLE_COMMUNITY", communityId);
		dialog.setArguments(bundle);

		dialog.show(getActivity().getSupportFragmentManager(),
				SwipeMatchDialogFragment.class.getName());
	}

	/**
	 * Progress is negative while dragging left and positive while dragging right. Example: -0.4
	 * sets the "later" overlay to 0.4 alpha and the "interested" overlay to 0. Exceptions, such as
	 * the selected view being null, are printed and ignored.
	 */
	@Override
	public void onScroll(float scrollProgressPercent) {
        try {
			if (getView() != null) {
				View view = swipeView.getSelectedView();
				view.findViewById(R.id.layout_card_skills_overlay_later_fl)
						.setAlpha(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
				view.findViewById(R.id.layout_card_skills_overlay_interested_fl)
						.setAlpha(scrollProgressPercent > 0 ? scrollProgressPercent : 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches only while one of the flags is set; see updateCards for when both become false.
	 */
	@Override
	public void onAdapterAboutToEmpty(int itemsInAdapter) {
        if (needsReload || needsRefresh) {
            loadCommunityCards();
        }
    }

	/**
	 * Opens the full profile with this fragment as its dismiss listener, so the choice made there
	 * comes back through onDismiss.
	 */
	@Override
	public void onItemClicked(int itemPosition, Object object) {
		// CLICK ON ITEM TO OPEN PROFILE
        MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(getActivity(),
                getActivity().getResources().getString(R.string.mixpanel_token));
        mixpanelAPI.track("Grip - Open Full Profile");
		MainFragmentActivity.showDetailedProfileWithCallback(
                (UserProfile) object, ((UserProfile) object).getCommunity(), true, null, this);
	}

	/**
	 * Confirm dialog for the first left swipe; it cannot be closed by touching outside, and "%@"
	 * is replaced by the user's name, or by "" when the user is null.
	 */
	private void showRequestConfirm(UserProfile user) {
		AlertOptions options = new AlertOptions();
		options.setCanceledOnTouchOutside(false);
		options.setTypefaces(
                App.boldTypeface, App.regularTypeface, App.boldTypeface);
		options.setStyle(R.layout.dialog_two_buttons_themed_confirm);
		options.setTexts(App.appData.getTranslations().laterPrompt,
				App.appData.getTranslations().laterExplanation.replace("%@", user == null ? "" : user.getName()),
				App.appData.getTranslations().cancelButton, App.appData.getTranslations().laterLabel);
		AlertDialog alertDialog = new AlertDialog(getActivity(), options,
				new SwipeLeftListener(this));

		alertDialog.applyOptions();
		alertDialog.show();
	}

	//////////////////////////////////////////////////////////////////////////
	// PASS METHODS
	//////////////////////////////////////////////////////////////////////////
	private void showPassConfirm(UserProfile user) {
		AlertOptions options = new AlertOptions();
		options.setCanceledOnTouchOutside(false);
		options.setTypefaces(
                App.boldTypeface, App.regularTypeface, App.boldTypeface);
		options.setStyle(R.layout.dialog_two_buttons_themed_confirm);
		options.setTexts(App.appData.getTranslations().interestedPrompt,
				App.appData.getTranslations().interestedExplanation.replace("%@", user == null ? "" : user.getName()),
				App.appData.getTranslations().cancelButton, App.appData.getTranslations().interestedLabel);
		AlertDialog alertDialog = new AlertDialog(getActivity(), options,
				new SwipeRightListener(this));

		alertDialog.applyOptions();
		alertDialog.show();
	}

	@Override
	public void onAccepted(UserProfile user) {
	}

	/**
	 * Opens CreateMeetingFragment for the user with reschedule set to false; the same bundle is
	 * set as its arguments and also passed to addFragment.
	 */
	@Override
	public void onRejected(UserProfile user) {
		CreateMeetingFragment reschedule = new CreateMeetingFragment();
		Bundle args = new Bundle();
		args.putSerializable("user", user);
		args.putBoolean("reschedule", false);
		reschedule.setArguments(args);
		getMainActivity().addFragment(reschedule, args,
				CreateMeetingFragment.class.getName(), "Right", "Right");
	}

	public void loadCommunityAlbum() {
        new CommunityAlbumTask(null, null).execute();
	}

	/**
	 * Replays the profile's decision as a fling of the top card: true goes right and false goes
	 * left, so the normal exit handlers run.
	 */
	@Override
	public void onDismiss(boolean isDismiss) {
		if (isDismiss) {
			swipeView.getTopCardListener().selectRight();
		} else {
			swipeView.getTopCardListener().selectLeft();
        }
	}


	/**
	 * Tracks the time-spent event whose timer initViews started, so the library records the
	 * duration.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(getActivity(),
				getActivity().getResources().getString(R.string.mixpanel_token));
		mixpanelAPI.track("Grip - Time Spent");
	}
}
