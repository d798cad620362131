/*
 * Models a user profile parsed from server JSON. fromJson reads the required keys (id, location,
 * name) and passes the scalar values, positions and skills to the long constructor. It then fills
 * optional parts such as communities, common connections, current position and background through
 * setters, and also pushes current_community_id into App.appData. copyFrom refreshes an existing
 * instance in place, with special rules for the access token and ignored ids. Some getters
 * substitute fallbacks, such as a translated one-liner and a placeholder image URL. checkIgnoredId
 * keeps a session-timed list of ignored ids that it recreates once expired.
 */
package com.dalleria.util.model;

import com.dalleria.App;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import org.json.JSONArray;

public class UserProfile implements Serializable {
    public static final String TAG = UserProfile.class.getSimpleName();
    private double lat, lng, distance, rtmScore;
    private long id;
    private String name, email, profileImageUrl, summary, headline, oneLiner, linkedinId, accessToken, facebookId, location, industry, newaerId, profileCategory, profileUrl;
    /**
     * Both lists hold Community2 entries from the skills and common_skills arrays; commonSkills
     * stays null unless fromJson finds that key.
     */
    private CommunityList2 skills, commonSkills;
    private boolean didAnswerYes, hasAnswered;
    private Calendar matchedTime;
    private LocationList positions;
    /**
     * The settings start at 1, but both the constructor and fromJson overwrite them; fromJson uses
     * optInt, so absent settings arrive as 0.
     */
    private int settingDistance = 1, settingCommonInterests = 1, settingCommonSkills = 1, commonConnectionCount = 0, commonSkillCount = 0, pendingCount = 0, currentCommunityId, gripStrength = 0;
    private ConnectionList commonConnections;
    /**
     * Starts as an empty list so fromJson can clear and refill it; getCommunities hands out this
     * same list.
     */
    private ArrayList communities = new ArrayList<Community>();
    /**
     * ignoredIds is created by checkIgnoredId, not by the constructor, so it is null until that
     * method first runs.
     */
    private dk.taltaren.lists.ExpiringArrayList ignoredIds, rtm;
    private Community community, matchedCommunity;
    private Experience currentPosition;
    private ProfileBackground background;

    public UserProfile(long id, String summary, String headline, String linkedinId, String name, String location, String email, String profileImageUrl, String accessToken, String oneLiner, double lat, double lng, double distance, int settingDistance, int settingCommonInterests, int settingCommonSkills, boolean didAnswerYes, boolean hasAnswered, LocationList positions, CommunityList2 skills, String matchedTime, int commonConnectionCount, int commonSkillCount) {
        this.id = id;
        this.summary = summary;
        this.headline = headline;
        this.linkedinId = linkedinId;
        this.name = name;
        this.location = location;
        this.email = email;
        this.profileImageUrl = profileImageUrl;
        this.accessToken = accessToken;
        this.oneLiner = oneLiner;
        this.lng = lng;
        this.lat = lat;
        this.distance = distance;
        this.settingDistance = settingDistance;
        this.settingCommonInterests = settingCommonInterests;
        this.settingCommonSkills = settingCommonSkills;
        this.didAnswerYes = didAnswerYes;
        this.hasAnswered = hasAnswered;
        this.positions = positions;
        this.skills = skills;
        // matchedTime is parsed only when non-empty. A ParseException is printed and leaves
        // matchedTime null, so a bad timestamp does not stop construction.
        if (matchedTime != null) {
            try {
                if (matchedTime.length() > 0) {
                    this.matchedTime = dk.taltaren.utils.date.DateUtils.toCalendar(matchedTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        this.commonConnectionCount = commonConnectionCount;
        this.commonSkillCount = commonSkillCount;
    }

    /**
     * Throws JSONException when id, location or name is missing or of the wrong type, or when a
     * present nested value is not the expected object or array. Optional numbers missing from the
     * JSON become 0, or NaN for the doubles.
     */
    public static UserProfile fromJson(JSONObject json) throws JSONException {
        int id = json.getInt("id");

        String location = json.getString("location");
        // The fallback summary and one-liner come from App.appData translations, so App.appData
        // must be set up before any profile is parsed.
        String summary = json.optString("summary", App.appData.getTranslations().noBiographyMessage);
        String headline = json.optString("headline");
        if (!json.isNull("current_position")) {
            // Builds a headline from the current position only when headline is empty. For
            // example, title Lead and company_name Studio give the two-line headline Lead\nStudio.
            if (headline == null || headline.equals("")) {
                JSONObject currentPosition = json.getJSONObject("current_position");
                headline = currentPosition.optString("title") + "\n" + currentPosition.optString("company_name");
            }
        }
        String linkedinId = json.optString("linked_in_id");
        String name = json.getString("name");
        String oneLiner = json.optString("one_liner", App.appData.getTranslations().interestedInNewCollaborations);
        String email = json.optString("email");

        // profileImageUrl stays null when the key is missing; getProfileImageUrl substitutes a
        // placeholder.
        String profileImageUrl = json.optString("profile_image_url", null);

        String accessToken = json.optString("access_token");
        // optDouble gives NaN when a coordinate or the distance is absent.
        double lat = json.optDouble("lat");
        double lng = json.optDouble("lng");
        double distance = json.optDouble("distance");
        int settingDistance = json.optInt("setting_distance");
        int settingCommonInterests = json.optInt("setting_common_interrests");
        int settingCommonSkills = json.optInt("setting_common_skills");
        boolean hasAnswered = json.optBoolean("has_answered");
        boolean didAnswerYes = json.optBoolean("did_answer_yes");
        // optString yields an empty string when matched_time is absent, and the constructor then
        // skips parsing.
        String matchedTime = json.optString("matched_time");
        int commonConnectionCount = json.optInt("common_connection_count");
        int commonSkillCount = json.optInt("common_skill_count");

        LocationList locationList = new LocationList();
        CommunityList2 skills = new CommunityList2();
        CommunityList2 commonSkills = new CommunityList2();
        ConnectionList commonConnections = new ConnectionList();

        JSONArray positions, commonSkill;

        if (!json.isNull("positions")) {
            positions = json.getJSONArray("positions");
            for (int i = 0; i < positions.length(); i++) {
                locationList.add(Experience.fromJson(positions.getJSONObject(i)));
            }
        }
        if (!json.isNull("skills")) {
            // The positions variable is reused here for the skills array.
            positions = json.getJSONArray("skills");
            for (int i = 0; i < positions.length(); i++) {
                skills.add(Community2.fromJson(positions.getJSONObject(i)));
            }
        }

        UserProfile user = new UserProfile(id, summary, headline, linkedinId, name, location, email, profileImageUrl, accessToken, oneLiner, lat, lng, distance, settingDistance, settingCommonInterests, settingCommonSkills, didAnswerYes, hasAnswered, locationList, skills, matchedTime, commonConnectionCount, commonSkillCount);

        if (!json.isNull("action_needed_meetings")) {
            // The pending count is the data field of the nested object, or 0 when that field is
            // missing.
            user.setPendingCount(json.getJSONObject("action_needed_meetings").optInt("data", 0));
        }

        if (!json.isNull("community")) {
            user.setCommunity(Community.fromJson(json.getJSONObject("community")));
        }

        if (!json.isNull("matched_in_community")) {
            user.setMatchedCommunity(Community.fromJson(json.getJSONObject("matched_in_community")));
        }

        // commonConnections and commonSkills stay null when their keys are absent or null, because
        // the setters run only inside these branches.
        if (!json.isNull("common_connections")) {
            commonSkill = json.getJSONArray("common_connections");
            for (int i = 0; i < commonSkill.length(); i++) {
                commonConnections.add(Connection.fromJson(commonSkill.getJSONObject(i)));
            }
            user.setCommonConnections(commonConnections);
        }

        if (!json.isNull("common_skills")) {
            commonSkill = json.getJSONArray("common_skills");
            for (int i = 0; i < commonSkill.length(); i++) {
                commonSkills.add(Community2.fromJson(commonSkill.getJSONObject(i)));
            }
            user.setCommonSkills(commonSkills);
        }

        if (!json.isNull("current_position")) {
            user.setCurrentPosition(Experience.fromJson(json.getJSONObject("current_position")));
        }

        if (!json.isNull("facebook_id")) {
            user.setFacebookId(json.optString("facebook_id"));
        }

        if (!json.isNull("wef")) {
            // The nested object is re-parsed from its string form, so ProfileBackground reads a
            // separate copy.
            user.setBackground(ProfileBackground.fromJson(new JSONObject(json.getJSONObject("wef").toString())));
        }

        if (!json.isNull("common_communities")) {
            JSONArray communityJson = json.getJSONArray("common_communities");
            // The list is cleared first, so only the communities from this JSON remain.
            user.getCommunities().clear();
            for (int i = 0; i < communityJson.length(); i++) {
                Community com = Community.fromJson(communityJson.getJSONObject(i));
                user.getCommunities().add(com);
            }
        }

        // newaer_id is checked only with has, unlike the keys below, which also need a non-null
        // value.
        if (json.has("newaer_id")) {
            user.setNewaerId(json.getString("newaer_id"));
        }

        // profile_url, profile_category and industry are set only when present and non-null;
        // otherwise the fields stay null.
        if (json.has("profile_url")) {
            if (!json.isNull("profile_url")) {
                user.setProfileUrl(json.getString("profile_url"));
            }
        }

        if (json.has("profile_category")) {
            if (!json.isNull("profile_category")) {
                user.setProfileCategory(json.getString("profile_category"));
            }
        }

        if (json.has("industry")) {
            if (!json.isNull("industry")) {
                user.setIndustry(json.getString("industry"));
            }
        }

        // Each rtm element goes through Prompt.fromJson into a new list; rtm stays null when the
        // key is absent or null.
        if (json.has("rtm")) {
            if (!json.isNull("rtm")) {
                JSONArray rtmJson = json.getJSONArray("rtm");
                dk.taltaren.lists.ExpiringArrayList rtms = new dk.taltaren.lists.ExpiringArrayList();
                for (int i = 0; i < rtmJson.length(); i++) {
                    rtms.add(Prompt.fromJson(rtmJson.getJSONObject(i)));
                }
                user.setRtm(rtms);
            }
        }
        if (json.has("rtm_score")) {
            if (!json.isNull("rtm_score")) {
                user.setRtmScore(json.getDouble("rtm_score"));
            }
        }

        // A missing grip_strength gives 0, and the value is logged at debug level.
        user.setGripStrength(json.optInt("grip_strength", 0));
        dk.taltaren.utils.Logger.debug(TAG, "Grip Strength: " + user.getGripStrength());

        // The id is stored both on the profile and globally in App.appData, so parsing any profile
        // that has this key changes the app-wide current community id.
        if (json.has("current_community_id")) {
            if (!json.isNull("current_community_id")) {
                user.setCurrentCommunityId(json.getInt("current_community_id"));
                App.appData.setCurrentCommunityId(json.getInt("current_community_id"));
            }
        }

        return user;
    }

    public CommunityList2 getSkills() {
        return skills;
    }

    public int getCommonConnectionCount() {
        return commonConnectionCount;
    }

    public int getCommonSkillCount() {
        return commonSkillCount;
    }

    public Community getCommunity() {
        return community;
    }

    public ConnectionList getCommonConnections() {
        return commonConnections;
    }

    public Community getMatchedCommunity() {
        return matchedCommunity;
    }

    public int getGripStrength() {
        return gripStrength;
    }

    public Experience getCurrentPosition() {
        return currentPosition;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getProfileCategory() {
        return profileCategory;
    }

    public String getIndustry() {
        return industry;
    }

    public double getRtmScore() {
        return rtmScore;
    }

    public dk.taltaren.lists.ExpiringArrayList getRtm() {
        return rtm;
    }

    /**
     * Checks in a fixed order. A background means GRIPCODE, then a non-blank Facebook id means
     * FACEBOOK, then a non-blank LinkedIn id means LINKEDIN, and with none of these it falls back
     * to GRIPCODE. A profile with both Facebook and LinkedIn ids therefore reports FACEBOOK.
     */
    public ProfileSource getSource() {
        if (this.getBackground() != null) {
            return ProfileSource.GRIPCODE;
        } else if (org.apache.commons.lang3.StringUtils.isNotBlank(this.getFacebookId())) {
            return ProfileSource.FACEBOOK;
        } else if (org.apache.commons.lang3.StringUtils.isNotBlank(this.getLinkedinId())) {
            return ProfileSource.LINKEDIN;
        }
        return ProfileSource.GRIPCODE;
    }

    public void setRtmScore(double rtmScore) {
        this.rtmScore = rtmScore;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * Refreshes this instance in place. A null access token in the source leaves the current
     * token, and ignoredIds takes the source's entries only when the source has a non-empty list.
     * pendingCount, matchedTime, communities, commonSkills, newaerId and currentCommunityId are
     * not copied, and lists and nested objects are shared by reference.
     */
    public void copyFrom(UserProfile user) {
        this.id = user.getId();
        this.summary = user.getSummary();
        this.headline = user.getHeadline();
        this.linkedinId = user.getLinkedinId();
        this.facebookId = user.getFacebookId();
        this.industry = user.getIndustry();
        this.profileUrl = user.getProfileUrl();
        this.name = user.getName();
        this.email = user.getEmail();
        this.profileImageUrl = user.getProfileImageUrl();
        if (user.getAccessToken() != null) {
            this.accessToken = user.getAccessToken();
        }
        this.lat = user.getLat();
        this.lng = user.getLng();
        this.positions = user.getPositions();
        this.skills = user.getSkills();
        this.oneLiner = user.getOneLiner();
        this.location = user.getLocation();
        this.distance = user.getDistance();
        this.settingDistance = user.getSettingDistance();
        this.settingCommonInterests = user.getSettingCommonInterests();
        this.settingCommonSkills = user.getSettingCommonSkills();
        this.commonConnectionCount = user.getCommonConnectionCount();
        this.commonSkillCount = user.getCommonSkillCount();
        this.didAnswerYes = user.isDidAnswerYes();
        this.hasAnswered = user.isHasAnswered();
        this.commonConnections = user.getCommonConnections();
        if (user.ignoredIds != null && user.ignoredIds.size() > 0) {
            this.ignoredIds.clear();
            this.ignoredIds.addAll(user.ignoredIds);
        }
        this.community = user.getCommunity();
        this.matchedCommunity = user.getMatchedCommunity();
        this.gripStrength = user.getGripStrength();
        this.currentPosition = user.getCurrentPosition();
        this.background = user.getBackground();
        this.profileCategory = user.getProfileCategory();
        this.rtmScore = user.getRtmScore();
        this.rtm = user.getRtm();
    }

    public void setBackground(ProfileBackground background) {
        this.background = background;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setCommonConnections(ConnectionList commonConnections) {
        this.commonConnections = commonConnections;
    }

    public void setCurrentPosition(Experience currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setSkills(CommunityList2 skills) {
        this.skills = skills;
    }

    public void setRtm(dk.taltaren.lists.ExpiringArrayList rtm) {
        this.rtm = rtm;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * Returns false without checking when the list is missing or expired, and in that case starts
     * a fresh list timed by App.sessionTimeoutMs. Otherwise it unboxes each stored Long and
     * compares it with id, so only a list that has survived since its creation can report a match.
     */
    public boolean checkIgnoredId(long id) {
        if (this.ignoredIds == null || ignoredIds.isExpired()) {
            this.ignoredIds = new dk.taltaren.lists.ExpiringArrayList();
            ignoredIds.touch();
            ignoredIds.setTimeout(App.sessionTimeoutMs);

        } else {
            for (Long i : (Iterable<Long>) this.ignoredIds) {
                if (i == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public ArrayList getCommunities() {
        return communities;
    }

    public void setGripStrength(int gripStrength) {
        this.gripStrength = gripStrength;
    }

    public void setMatchedCommunity(Community matchedCommunity) {
        this.matchedCommunity = matchedCommunity;
    }

    public void setCommonSkills(CommunityList2 commonSkills) {
        this.commonSkills = commonSkills;
    }

    public String getProfileImageUrl() {
        // A blank or null URL is replaced by the bare scheme string, so callers never get null.
        return org.apache.commons.lang3.StringUtils.isBlank(profileImageUrl) ? "http://" : profileImageUrl;
    }

    public void setNewaerId(String newaerId) {
        this.newaerId = newaerId;
    }

    public ProfileBackground getBackground() {
        return background;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setCurrentCommunityId(int currentCommunityId) {
        this.currentCommunityId = currentCommunityId;
    }

    public boolean hasBackground() {
        return this.getBackground() != null;
    }

    public void setProfileCategory(String profileCategory) {
        this.profileCategory = profileCategory;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * There is no lower bound: called when the count is 0, it returns -1.
     */
    public int decrementPendingCount() {
        pendingCount--;
        return pendingCount;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public long getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getHeadline() {
        return headline;
    }

    public String getLinkedinId() {
        return linkedinId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getSettingDistance() {
        return settingDistance;
    }

    public int getSettingCommonInterests() {
        return settingCommonInterests;
    }

    public int getSettingCommonSkills() {
        return settingCommonSkills;
    }

    public double getDistance() {
        return distance;
    }

    public String getLocation() {
        return location;
    }

    public boolean isDidAnswerYes() {
        return didAnswerYes;
    }

    public boolean isHasAnswered() {
        return hasAnswered;
    }

    public String getOneLiner() {
        // When the one-liner is blank, the translated fallback is stored into the field, so later
        // calls return it without checking again.
        if (oneLiner == null || org.apache.commons.lang3.StringUtils.isBlank(oneLiner)) {
            oneLiner = App.appData.getTranslations().interestedInNewCollaborations;
        }
        return oneLiner;
    }

    public LocationList getPositions() {
        return positions;
    }


}
