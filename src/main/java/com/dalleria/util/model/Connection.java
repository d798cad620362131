/*
 * Builds a connection from JSON; id and name are required, so a missing one throws JSONException.
 */
package com.dalleria.util.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A member shown in connection lists: id, name and profile image.
 */
public class Connection implements Serializable {

    long id;
    String name;
    String imageUrl;

    public Connection(long id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public static Connection fromJson(JSONObject json) throws JSONException {
        // A missing image falls back to a bare scheme string rather than null, so connections
        // built here never have a null image URL.
        return new Connection(json.getLong("id"), json.getString("name"),
                json.optString("profile_image_url", "http://"));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
