package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A member row of a community list: image, name as title, headline and summary as subtitle.
 */
public class UserProfile2 implements Serializable {

    int id = -1;
    String imageUrl;
    String name;
    String title;
    String company;
    boolean didAnswerYes;

    public UserProfile2(String imageUrl, String name, String title, String company) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.title = title;
        this.company = company;
    }

    public UserProfile2(int id, String imageUrl, String name, String title, String company, boolean didAnswerYes) {
        this(imageUrl, name, title, company);
        this.id = id;
        this.didAnswerYes = didAnswerYes;
    }

    public static UserProfile2 fromJson(JSONObject json) throws JSONException {
        return new UserProfile2(json.getInt("id"), json.optString("profile_image_url", " "), json.getString("name"),
                json.optString("headline", ""), json.optString("summary", ""), json.optBoolean("did_answer_yes"));
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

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
