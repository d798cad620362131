/*
 * Builds a community member from JSON, where id and name are required and a missing one throws
 * JSONException; image, headline and summary fall back to defaults.
 */
package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A member row of a community list: image, name as title, headline and summary as subtitle.
 */
public class CommunityMember implements Serializable {

    /**
     * Stays -1 when the member is built with the four-argument constructor, which takes no id.
     */
    int id = -1;
    String imageUrl;
    String name;
    String title;
    String company;
    boolean didAnswerYes;

    public CommunityMember(String imageUrl, String name, String title, String company) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.title = title;
        this.company = company;
    }

    public CommunityMember(int id, String imageUrl, String name, String title, String company, boolean didAnswerYes) {
        this(imageUrl, name, title, company);
        this.id = id;
        this.didAnswerYes = didAnswerYes;
    }

    public static CommunityMember fromJson(JSONObject json) throws JSONException {
        // A missing image URL becomes a single space, not an empty string; did_answer_yes defaults
        // to false.
        return new CommunityMember(json.getInt("id"), json.optString("profile_image_url", " "), json.getString("name"),
                json.optString("headline", ""), json.optString("summary", ""), json.optBoolean("did_answer_yes"));
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The getters shift names: getTitle returns name, getSubtitle returns the headline stored in
     * title, and getOneLiner returns the summary stored in company.
     */
    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return title;
    }

    public String getOneLiner() {
        return company;
    }
}
