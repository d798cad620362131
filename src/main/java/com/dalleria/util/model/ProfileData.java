package com.dalleria.util.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The registration a badge id or email verifies to: the community and the registration to
 * connect a social profile to, with the names the connect screen shows.
 */
public class ProfileData {

    int communityId;
    int registrationId;
    String firstName;
    String companyName;
    String communityName;
    String gripToken;

    public static ProfileData fromJson(JSONObject json) throws JSONException {
        ProfileData data = new ProfileData();
        data.communityId = json.getInt("community_id");
        data.registrationId = json.getInt("user_registration_id");
        data.firstName = json.optString("first_name", "");
        data.companyName = json.optString("company_name", "");
        data.communityName = json.optString("community_name", "");
        data.gripToken = json.optString("grip_token", null);
        return data;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getRegistrationId() {
        return registrationId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getGripToken() {
        return gripToken;
    }
}
