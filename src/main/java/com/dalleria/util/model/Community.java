package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import dk.taltaren.h.c.e;
import dk.taltaren.h.c.f;

/**
 * A community with its counts, images, owner and extension tiles. Natural order puts the highest
 * unswiped user count first.
 */
public class Community implements Serializable, Comparable {

    public static final String TAG = Community.class.getSimpleName();
    /**
     * These defaults, 10 users to unlock and unlocked true, match the fallbacks used in fromJson.
     */
    int id, userCount, userCountToUnlock = 10, handshakeCount, chatMessageCount, unswipedUserCount = 0;
    String name, oneLiner, city, country, description, website;
    public String refCode;
    boolean privateFlag, unlocked = true, hasJoined, userPassThrough, isHidden;
    UserProfile owner;
    String thumbnailUrl, bigImageUrl;
    dk.taltaren.d.a_2 extensions;

    public Community() {
    }

    public Community(int id, String name, String oneLiner, boolean hasJoined, boolean unlocked, boolean userPassThrough, int userCountToUnlock, String thumbnailUrl, String bigImageUrl) {
        this.id = id;
        this.name = name;
        this.oneLiner = oneLiner;
        this.hasJoined = hasJoined;
        this.unlocked = unlocked;
        this.userCountToUnlock = userCountToUnlock;
        this.thumbnailUrl = thumbnailUrl;
        this.bigImageUrl = bigImageUrl;
        this.userPassThrough = userPassThrough;
    }

    public static Community fromJson(f json) throws JSONException {
        int id = json.j("id");
        String name = json.m("name");
        String oneLiner = json.a("one_liner", null);
        boolean hasJoined = json.b("has_joined", false);
        boolean unlocked = json.b("unlocked", true);
        boolean userPassThrough = json.b("user_pass_through", false);
        int userCountToUnlock = json.b("user_count_to_unlock", 10);
        String thumbnailUrl = json.m("thumbnail_image_url");
        String bigImageUrl = json.a("big_image_url", "http://");
        String refCode = json.a("ref_code", "");
        e array;
        f eachJson;
        dk.taltaren.d.a_2 extensions = new dk.taltaren.d.a_2();
        // A missing extensions array leaves an empty tile list, never null.
        if ((array = json.q("extensions")) != null) {
            for (int i = 0; i < array.a(); i++) {
                eachJson = array.d(i);
                String icon = eachJson.n("icon");
                String tileName = eachJson.n("name");
                String url = eachJson.n("url");
                String type = eachJson.n("type");
                String layout = eachJson.n("layout");
                int sortOrder = eachJson.k("sort_order");
                extensions.add(new CommunityTile(icon, tileName, url, type, layout, sortOrder));
            }
        }
        Community community = new Community(id, name, oneLiner, hasJoined, unlocked, userPassThrough, userCountToUnlock, thumbnailUrl, bigImageUrl);
        community.setRefCode(refCode);
        community.setExtensions(extensions);
        community.setUnswipedUserCount(json.k("unswipped_user_count"));
        community.setDescription(json.n("description"));
        community.setWebsite(json.n("website_url"));
        community.setCity(json.n("city"));
        community.setCountry(json.n("country"));
        community.setUserCount(json.k("user_count"));
        community.setHandshakeCount(json.k("handshake_count"));
        community.setChatMessageCount(json.k("chat_message_count"));
        try {
            // Any failure while parsing the owner is swallowed and leaves owner null. Parsing an
            // owner also updates the app-wide current community id when the owner JSON carries
            // one.
            community.setOwner(UserProfile.fromJson(json.r("owner")));
        } catch (Exception e) {
        }
        // Only the type "private", in any letter case, marks the community private. A missing type
        // counts as "public".
        community.setPrivate("private".equalsIgnoreCase(json.a("type", "public")));
        return community;
    }

    public static Community fromJson(JSONObject json) throws JSONException {
        return Community.fromJson(new f(json.toString()));
    }

    public dk.taltaren.d.a_2 getExtensions() {
        return extensions;
    }

    public void setUnswipedUserCount(int unswipedUserCount) {
        this.unswipedUserCount = unswipedUserCount;
    }

    public void setExtensions(dk.taltaren.d.a_2 extensions) {
        this.extensions = extensions;
    }

    public void setOwner(UserProfile owner) {
        this.owner = owner;
    }

    public void setJoined(boolean joined) {
        this.hasJoined = joined;
    }

    /**
     * Copies the server-side fields. unswipedUserCount and isHidden keep this object's values, and
     * extensions and owner are shared with the source.
     */
    public void copyFrom(Community community) {
        this.id = community.getId();
        this.name = community.getName();
        this.oneLiner = community.getOneLiner();
        this.hasJoined = community.isJoined();
        this.unlocked = community.isUnlocked();
        this.privateFlag = community.privateFlag;
        this.refCode = community.refCode;
        this.userCountToUnlock = community.getUserCountToUnlock();
        this.thumbnailUrl = community.getThumbnailUrl();
        this.bigImageUrl = community.getBigImageUrl();
        this.city = community.getCity();
        this.country = community.getCountry();
        this.description = community.getDescription();
        this.website = community.getWebsite();
        this.owner = community.getOwner();
        this.userCount = community.getUserCount();
        this.chatMessageCount = community.getChatMessageCount();
        this.handshakeCount = community.getHandshakeCount();
        this.userPassThrough = community.isUserPassThrough();
        this.extensions = community.getExtensions();
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    /**
     * Descending order. If this community has 3 unswiped users and c has 7, the result is 7 - 3 =
     * 4, so c sorts first.
     */
    public int compareByUnswipedCount(Community c) {
        return c.getUnswipedUserCount() - getUnswipedUserCount();
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getName() {
        return name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPrivate(boolean aPrivate) {
        privateFlag = aPrivate;
    }

    public void setHandshakeCount(int handshakeCount) {
        this.handshakeCount = handshakeCount;
    }

    public String getOneLiner() {
        return oneLiner;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setChatMessageCount(int chatMessageCount) {
        this.chatMessageCount = chatMessageCount;
    }

    public boolean isJoined() {
        return hasJoined;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public int getUserCountToUnlock() {
        return userCountToUnlock;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isUserPassThrough() {
        return userPassThrough;
    }

    public int getUnswipedUserCount() {
        return unswipedUserCount;
    }

    public String getWebsite() {
        return website;
    }

    public int getUserCount() {
        return userCount;
    }

    public UserProfile getOwner() {
        return owner;
    }

    public int getHandshakeCount() {
        return handshakeCount;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public int getChatMessageCount() {
        return chatMessageCount;
    }

    public boolean isPrivate() {
        return privateFlag;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for anything that is not a Community.
        return compareByUnswipedCount((Community) o);
    }

    public int getId() {
        return id;
    }

}
