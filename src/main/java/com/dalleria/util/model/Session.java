/*
 * Serializable per-user app state: auth tokens and their expiry, the signed-in user, community
 * lists and adapters, the selected day, slot and agenda, and translations. The adapter fields are
 * transient, so they come back null after deserialization and must be set again. Meetings, chats
 * and both community lists are created lazily on first get. The current community id is kept in
 * SharedPreferences under "lastSwipedCommunityId", apart from the swipedCommunity field.
 */
package com.dalleria.util.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalleria.App;

import java.io.Serializable;

public class Session implements Serializable {

	private static String TAG = Session.class.getSimpleName();

	private boolean ready;

	private long translationTime;
	private String label;
	private String sessionId;
	private String accessToken;
	private String refreshToken;
	private long tokenIssuedAt;
	private long expiresIn;
	/**
	 * Transient fields are skipped by Java serialization.
	 */
	private transient com.dalleria.util.adapters.JoinedCommunityAdapter settings;
	private transient com.dalleria.util.adapters.DiscoverCommunityAdapter cursor;
	private transient com.dalleria.util.adapters.DiscoverCommunityAdapter pager;
	private Community swipedCommunity;
	private CommunityList2 communities;
	private com.dalleria.util.model.CommunityList feed;
	private com.dalleria.util.model.CommunityList primaryFeed;
	private com.dalleria.util.model.CommunityList secondaryFeed;
	private IdList queue;
	private MeetingSet meetings;
	private UserProfile meeting;
	private long cacheTime;

	private dk.taltaren.lists.ExpiringArrayList favorites = new dk.taltaren.lists.ExpiringArrayList();
	private long lastSync;
	private ConnectionList connections;

	/**
	 * Built at construction, so the getters for these three selections return empty objects rather
	 * than null until a setter replaces them.
	 */
	private DaySchedule daySchedule = new DaySchedule();
	private TimeSlot slot = new TimeSlot();
	private Agenda agenda = new Agenda();

	public Strings getTranslations() {
		return translations;
	}

	private Strings translations = new Strings();


	public boolean isMeetingDeclined() {
		return ready;
	}

	public com.dalleria.util.adapters.DiscoverCommunityAdapter getDiscoverAdapter() {
		return pager;
	}

	public void setDiscoverAdapter(com.dalleria.util.adapters.DiscoverCommunityAdapter pager) {
		this.pager = pager;
	}

	public void setJoinedAdapter(com.dalleria.util.adapters.JoinedCommunityAdapter settings) {
		this.settings = settings;
	}

	/**
	 * Setting the translations restarts their age for needsTranslationUpdate. The Strings built on the
	 * field leaves translationTime at 0.
	 */
	public void setTranslations(Strings translations) {
		this.translations = translations;
		translationTime = System.currentTimeMillis();
	}

	/**
	 * The first call keeps the given object. Later calls pass it to copyFrom on the held one, so
	 * anyone holding getUser() keeps the same instance.
	 */
	public void setUser(UserProfile meeting){
		if(this.getUser() == null)
			this.meeting = meeting;
		else
			this.getUser().copyFrom(meeting);
	}

	/**
	 * Writes only the stored id and leaves swipedCommunity untouched, so getCurrentCommunity and
	 * getCurrentCommunityId can then disagree.
	 */
	public void setCurrentCommunityId(int communityId) {
		SharedPreferences sharedPrefs = App.getInstance().getApplicationContext().getSharedPreferences("my_shared_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("lastSwipedCommunityId", communityId);
		// commit writes synchronously and reports success; the result is not checked.
		editor.commit();
	}

	public void setCurrentCommunity(Community community) {
		SharedPreferences sharedPrefs = App.getInstance().getApplicationContext().getSharedPreferences("my_shared_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();

		// Clearing stores -1, the same value getCurrentCommunityId returns when no id was ever
		// stored.
		if(community == null) {
			swipedCommunity = null;
			editor.putInt("lastSwipedCommunityId", -1);
			editor.commit();
		}
		else {
			swipedCommunity = community;
			editor.putInt("lastSwipedCommunityId", swipedCommunity.getId());
			editor.commit();
		}
	}

	public void setConnections(ConnectionList connections) {
		this.connections = connections;
	}

	public void setFeed(com.dalleria.util.model.CommunityList feed) {
		this.feed = feed;
	}

	public void setSelectedDay(DaySchedule daySchedule) {
		this.daySchedule = daySchedule;
	}

	public void setSelectedAgenda(Agenda agenda) {
		this.agenda = agenda;
	}

	public void setSelectedTimeSlot(TimeSlot slot) {
		this.slot = slot;
	}

	public void setSearchResults(CommunityList2 communities) {
		this.communities = communities;
	}

	public void setCategories(dk.taltaren.lists.ExpiringArrayList favorites) {
		this.favorites = favorites;
	}

	public void setFacebookToken(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setMeetingDeclined(boolean ready) {
		this.ready = ready;
	}

	public void setPendingChatUserId(long lastSync) {
		this.lastSync = lastSync;
	}

	public void setSearchAdapter(com.dalleria.util.adapters.DiscoverCommunityAdapter cursor) {
		this.cursor = cursor;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setPendingMeetingUserId(long cacheTime) {
		this.cacheTime = cacheTime;
	}

	public void setLoginCredential(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setExpiresIn(long expiresIn) {
		// The issue time is taken at this call, so the expiry window starts when this is called.
		// expiresIn is in seconds, as the checks multiply it by 1000: 3600 means expiry one hour
		// after this call.
		tokenIssuedAt = System.currentTimeMillis();
		this.expiresIn = expiresIn;
	}

	public boolean needsTranslationUpdate() {
		return dk.taltaren.utils.TimeUtils.isExpired(App.getInstance().profileMaxAge, translationTime);
	}

	public boolean isTokenExpired() {
		// Until setExpiresIn is called, both tokenIssuedAt and expiresIn are 0, so any current
		// time reports the token as expired.
		if (System.currentTimeMillis() > tokenIssuedAt + (getExpiresIn() * 1000)) {
			return true;
		}
		else {
			return false;
		}
	}

	public String getLinkedInToken() {
		// Uses the same test as isTokenExpired, but returns a fixed marker string in place of the
		// token.
		if (System.currentTimeMillis() > tokenIssuedAt + (getExpiresIn() * 1000)) {
			return "TOKEN EXPIRED ON DEVICE";
		}
		else {
			return accessToken;
		}
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public String getLoginCredential() {
		return refreshToken;
	}

	public UserProfile getUser() {
		return meeting;
	}
	
	public boolean hasUser() {
		return meeting != null;
	}

	public MeetingSet getMeetings() {
		// Never returns null; the set is created on first use and kept.
		if (meetings == null) {
			meetings = new MeetingSet();
		}
		return meetings;
	}

	public CommunityList2 getSearchResults() {
		return communities;
	}

	public IdList getChats() {
		if (queue == null){
			queue = new IdList();
		}
		return queue;
	}

	public com.dalleria.util.model.CommunityList getJoinedCommunities() {
		// The label is taken from the translations only when the list is first created; later
		// translation changes do not relabel it.
		if (primaryFeed == null)
			primaryFeed = new com.dalleria.util.model.CommunityList(
				App.appData.getTranslations().joinedCommunitiesLabel);
		return primaryFeed;
	}

	public com.dalleria.util.model.CommunityList getRecommendedCommunities() {
		if (secondaryFeed == null)
			secondaryFeed = new com.dalleria.util.model.CommunityList(
				App.appData.getTranslations().availableCommunitiesLabel);
		return secondaryFeed;
	}

	public com.dalleria.util.adapters.JoinedCommunityAdapter getJoinedAdapter() {
		return settings;
	}

	public com.dalleria.util.adapters.DiscoverCommunityAdapter getSearchAdapter() {
		return cursor;
	}

	public Community getCurrentCommunity() {
		return swipedCommunity;
	}

	// Last swiped community id stored in shared preferences
	public int getCurrentCommunityId() {
		SharedPreferences sharedPrefs = App.getInstance().
				                getApplicationContext().
				                getSharedPreferences("my_shared_pref",
				                Context.MODE_PRIVATE);

		// Returns -1 when no id is stored or after setCurrentCommunity(null).
		return sharedPrefs.getInt("lastSwipedCommunityId", -1);
	}

	public boolean hasCommunity() {
		return swipedCommunity != null;
	}

	public String getDeviceId() {
		return label;
	}

	public long getPendingChatUserId() {
		return lastSync;
	}

	public dk.taltaren.lists.ExpiringArrayList getCategories() {
		return favorites;
	}

	public DaySchedule getSelectedDay() {
		return daySchedule;
	}

	public TimeSlot getSelectedTimeSlot() {
		return slot;
	}

	public Agenda getSelectedAgenda() {
		return agenda;
	}

	public long getPendingMeetingUserId() {
		return cacheTime;
	}

}
