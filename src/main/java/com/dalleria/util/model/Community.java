/*
 * Models one community as parsed from server JSON and carries it between screens.
 * Community.fromJson reads id, name and thumbnail_image_url with getters that throw JSONException,
 * and every other key with opt calls and fallbacks. It builds a CommunityTile for each entry of
 * the extensions array and fills the remaining fields through setters. copyFrom overwrites an
 * existing instance in place from a fresher one, so holders of the old reference see the new data.
 * Instances order by unswiped user count, highest first, through compareTo, which casts its
 * argument and so needs another Community.
 */
package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import org.json.JSONArray;

public class Community implements Serializable, Comparable {

    public static final String TAG = Community.class.getSimpleName();
    /**
     * userCountToUnlock starts at 10 and unswipedUserCount at 0 for the no-argument constructor;
     * fromJson and the full constructor overwrite userCountToUnlock, with 10 again as the JSON
     * fallback.
     */
    int id, userCount, userCountToUnlock = 10, handshakeCount, chatMessageCount, unswipedUserCount = 0;
    String name, oneLiner, city, country, description, website;
    public String refCode;
    /**
     * unlocked defaults to true, so a community built without data counts as open; isHidden is
     * local state that neither fromJson nor copyFrom touches.
     */
    boolean privateFlag, unlocked = true, hasJoined, userPassThrough, isHidden;
    UserProfile owner;
    String thumbnailUrl, bigImageUrl;
    /**
     * Holds the CommunityTile entries built by fromJson, which always sets a list, empty when the
     * JSON has no extensions array; the no-argument constructor leaves it null.
     */
    dk.taltaren.lists.ExpiringArrayList extensions;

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

    /**
     * Throws JSONException when id, name or thumbnail_image_url is missing or of the wrong type;
     * every other key is optional. Missing optional strings without an explicit fallback become
     * empty strings, and missing counts become 0, as org.json's opt methods return.
     */
    public static Community fromJson(JSONObject json) throws JSONException {
        int id = json.getInt("id");
        String name = json.getString("name");
        String oneLiner = json.optString("one_liner", null);
        boolean hasJoined = json.optBoolean("has_joined", false);
        boolean unlocked = json.optBoolean("unlocked", true);
        boolean userPassThrough = json.optBoolean("user_pass_through", false);
        int userCountToUnlock = json.optInt("user_count_to_unlock", 10);
        String thumbnailUrl = json.getString("thumbnail_image_url");
        // A missing big image falls back to the bare scheme string, the same placeholder that
        // UserProfile.getProfileImageUrl uses, so callers get a non-null URL.
        String bigImageUrl = json.optString("big_image_url", "http://");
        String refCode = json.optString("ref_code", null);
        JSONArray array;
        JSONObject eachJson;
        dk.taltaren.lists.ExpiringArrayList extensions = new dk.taltaren.lists.ExpiringArrayList();
        // optJSONArray returns null when the key is absent or not an array, so the loop runs only
        // for a real array; getJSONObject inside the loop still throws if an element is not an
        // object.
        if ((array = json.optJSONArray("extensions")) != null) {
            for (int i = 0; i < array.length(); i++) {
                eachJson = array.getJSONObject(i);
                String icon = eachJson.optString("icon");
                String tileName = eachJson.optString("name");
                String url = eachJson.optString("url");
                String type = eachJson.optString("type");
                String layout = eachJson.optString("layout");
                int sortOrder = eachJson.optInt("sort_order");
                extensions.add(new CommunityTile(icon, tileName, url, type, layout, sortOrder));
            }
        }
        Community community = new Community(id, name, oneLiner, hasJoined, unlocked, userPassThrough, userCountToUnlock, thumbnailUrl, bigImageUrl);
        community.setRefCode(refCode);
        community.setExtensions(extensions);
        // The key is read with this spelling; a missing key leaves the count at 0.
        community.setUnswipedUserCount(json.optInt("unswipped_user_count"));
        community.setDescription(json.optString("description"));
        community.setWebsite(json.optString("website_url"));
        community.setCity(json.optString("city"));
        community.setCountry(json.optString("country"));
        community.setUserCount(json.optInt("user_count"));
        community.setHandshakeCount(json.optInt("handshake_count"));
        community.setChatMessageCount(json.optInt("chat_message_count"));
        // Any failure while reading the owner, including a missing owner key, is swallowed so the
        // community still parses; owner then stays null.
        try {
            community.setOwner(UserProfile.fromJson(json.getJSONObject("owner")));
        } catch (Exception e) {
        }
        // Only a type equal to private, in any letter case, marks the community private; a missing
        // type defaults to public, which gives false.
        community.setPrivate("private".equalsIgnoreCase(json.optString("type", "public")));
        return community;
    }

    public dk.taltaren.lists.ExpiringArrayList getExtensions() {
        return extensions;
    }

    public void setUnswipedUserCount(int unswipedUserCount) {
        this.unswipedUserCount = unswipedUserCount;
    }

    public void setExtensions(dk.taltaren.lists.ExpiringArrayList extensions) {
        this.extensions = extensions;
    }

    public void setOwner(UserProfile owner) {
        this.owner = owner;
    }

    public void setJoined(boolean joined) {
        this.hasJoined = joined;
    }

    /**
     * Overwrites this object in place with the other's values. unswipedUserCount and isHidden are
     * not copied and keep their current values; owner and the extensions list are shared by
     * reference.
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
     * Subtracts this count from the other's, which gives descending order: this=3 and c=7 yield 4,
     * a positive result, so this sorts after c and higher counts come first.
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
