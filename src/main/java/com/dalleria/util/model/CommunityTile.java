package com.dalleria.util.model;

import java.io.Serializable;

/**
 * One extension tile of a community profile: "native" tiles open a list, "web" tiles a web view.
 */
public class CommunityTile implements Serializable {

    String icon;
    String title;
    String url;
    String type;
    String action;
    int sortOrder;

    public CommunityTile(String icon, String title, String url, String type, String action, int sortOrder) {
        this.icon = icon;
        this.title = title;
        this.url = url;
        this.type = type;
        this.action = action;
        this.sortOrder = sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }
}
