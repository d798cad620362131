package com.dalleria.util.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalleria.App;

import java.io.Serializable;

/**
 * Per-login state. As a Serializable class, every non-transient field must also be serializable,
 * or writing the session throws NotSerializableException.
 */
public class Session implements Serializable {

	private static String TAG = Session.class.getSimpleName();

	private boolean ready;

	private long profileTime;
	private String label;
	private String sessionId;
	private String accessToken;
	private String refreshToken;
	private long tokenIssuedAt;
	private long expiresIn;
	private com.dalleria.util.adapters.JoinedCommunityAdapter settings;
	private com.dalleria.util.adapters.DiscoverCommunityAdapter cursor;
	private com.dalleria.util.adapters.DiscoverCommunityAdapter pager;
	private Community swipedCommunity;
	private CommunityList2 communities;
	private com.dalleria.util.model.CommunityList feed;
	private com.dalleria.util.model.CommunityList primaryFeed;
	private com.dalleria.util.model.CommunityList secondaryFeed;
	private IdList queue;
	private MeetingSet meetings;
	private UserProfile meeting;
	private long cacheTime;

	private dk.taltaren.d.a_2 favorites = new dk.taltaren.d.a_2();
	private long lastSync;

	private DaySchedule daySchedule = new DaySchedule();
	private TimeSlot slot = new TimeSlot();
	private Agenda agenda = new Agenda();

	public Strings getProfile() {
		return profile;
	}

	private Strings profile = new Strings();


	public boolean isReady() {
		return ready;
	}

	public com.dalleria.util.adapters.DiscoverCommunityAdapter getPager() {
		return pager;
	}

	public void setPager(com.dalleria.util.adapters.DiscoverCommunityAdapter pager) {
		this.pager = pager;
	}

	public void setSettings(com.dalleria.util.adapters.JoinedCommunityAdapter settings) {
		this.settings = settings;
	}

	/**
	 * Setting a profile restarts its age for isProfileFresh. The Strings built on the field leaves
	 * profileTime at 0.
	 */
	public void setProfile(Strings profile) {
		this.profile = profile;
		profileTime = System.currentTimeMillis();
	}

	/**
	 * The first call keeps the given object. Later calls pass it to copyFrom on the held one, so
	 * anyone holding getMeeting() keeps the same instance.
	 */
	public void setMeeting(UserProfile meeting){
		if(this.getMeeting() == null)
			this.meeting = meeting;
		else
			this.getMeeting().copyFrom(meeting);
	}

	public void setLastSwipedCommunityId(int communityId) {
		// commit writes synchronously on the calling thread, and its result is ignored.
		SharedPreferences sharedPrefs = App.getInstance().getApplicationContext().getSharedPreferences("my_shared_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("lastSwipedCommunityId", communityId);
		editor.commit();
	}

	public void setSwipedCommunity(Community community) {
		SharedPreferences sharedPrefs = App.getInstance().getApplicationContext().getSharedPreferences("my_shared_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();

		// -1 marks no community, the same default getLastSwipedCommunityId reads back.
		if(community == null) {
			editor.putInt("lastSwipedCommunityId", -1);
			editor.commit();
		}
		else {
			swipedCommunity = community;
			editor.putInt("lastSwipedCommunityId", swipedCommunity.getId());
			editor.commit();
		}
	}

	public void setFeed(com.dalleria.util.model.CommunityList feed) {
		this.feed = feed;
	}

	public void setDaySchedule(DaySchedule daySchedule) {
		this.daySchedule = daySchedule;
	}

	public void setAgenda(Agenda agenda) {
		this.agenda = agenda;
	}

	public void setSlot(TimeSlot slot) {
		this.slot = slot;
	}

	public void setCommunities(CommunityList2 communities) {
		this.communities = communities;
	}

	public void setFavorites(dk.taltaren.d.a_2 favorites) {
		this.favorites = favorites;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void setLastSync(long lastSync) {
		this.lastSync = lastSync;
	}

	public void setCursor(com.dalleria.util.adapters.DiscoverCommunityAdapter cursor) {
		this.cursor = cursor;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setCacheTime(long cacheTime) {
		this.cacheTime = cacheTime;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	/**
	 * The expiry clock starts at the local time of this call, so call it when the token arrives.
	 */
	public void setExpiresIn(long expiresIn) {
		tokenIssuedAt = System.currentTimeMillis();
		this.expiresIn = expiresIn;
	}

	public boolean isProfileFresh() {
		return dk.taltaren.g.f.a(App.getInstance().profileMaxAge, profileTime);
	}

	public boolean isTokenExpired() {
		// expiresIn is in seconds. For example, 3600 means expired 3,600,000 ms after
		// setExpiresIn. Before any setExpiresIn both values are 0, so the token counts as expired.
		if (System.currentTimeMillis() > tokenIssuedAt + (getExpiresIn() * 1000)) {
			return true;
		}
		else {
			return false;
		}
	}

	public String getAccessToken() {
		// An expired token gives a fixed text, not null, so check isTokenExpired instead of
		// testing for null.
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

	public String getRefreshToken() {
		return refreshToken;
	}

	public UserProfile getMeeting() {
		return meeting;
	}
	
	public boolean hasMeeting() {
		return meeting != null;
	}

	public MeetingSet getMeetings() {
		// Created on first access, so this never returns null.
		if (meetings == null) {
			meetings = new MeetingSet();
		}
		return meetings;
	}

	public CommunityList2 getCommunities() {
		return communities;
	}

	public IdList getInbox() {
		// Created on first access, so this never returns null.
		if (queue == null){
			queue = new IdList();
		}
		return queue;
	}

	public com.dalleria.util.model.CommunityList getPrimaryFeed() {
		// The feed source is read from config only at first access. Later config changes don't
		// reach an existing feed.
		if (primaryFeed == null)
			primaryFeed = new com.dalleria.util.model.CommunityList(
				App.appData.getConfig().primaryFeedSource);
		return primaryFeed;
	}

	public com.dalleria.util.model.CommunityList getSecondaryFeed() {
		if (secondaryFeed == null)
			secondaryFeed = new com.dalleria.util.model.CommunityList(
				App.appData.getConfig().secondaryFeedSource);
		return secondaryFeed;
	}

	public com.dalleria.util.adapters.JoinedCommunityAdapter getSettings() {
		return settings;
	}

	public com.dalleria.util.adapters.DiscoverCommunityAdapter getCursor() {
		return cursor;
	}

	public Community getSwipedCommunity() {
		return swipedCommunity;
	}

	// Last swiped community id stored in shared preferences
	public int getLastSwipedCommunityId() {
		SharedPreferences sharedPrefs = App.getInstance().
				                getApplicationContext().
				                getSharedPreferences("my_shared_pref",
				                Context.MODE_PRIVATE);

		return sharedPrefs.getInt("lastSwipedCommunityId", -1);
	}

	public boolean hasSwipedCommunity() {
		return swipedCommunity != null;
	}

	public String getLabel() {
		return label;
	}

	public long getLastSync() {
		return lastSync;
	}

	public dk.taltaren.d.a_2 getFavorites() {
		return favorites;
	}

	public DaySchedule getDaySchedule() {
		return daySchedule;
	}

	public TimeSlot getSlot() {
		return slot;
	}

	public Agenda getAgenda() {
		return agenda;
	}

	public long getCacheTime() {
		return cacheTime;
	}

}
