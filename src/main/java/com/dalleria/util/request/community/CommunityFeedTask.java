/*
 * Searches a community's attendees by query, sort order and page, and returns them as
 * CommunityMember objects. request() calls getCommunityAttendeesSearch(query, sortOrder, page).
 * parseFeed() reads data.items, logs data and converts each entry. handleData() casts the list
 * back and passes it to deliverFeed, an empty hook for subclasses.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.CommunityMember;

import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Request task to search attendees of a community
 */
public class CommunityFeedTask extends dk.taltaren.tasks.ResultTask {
    /**
     * Holds CommunitySearchTask's simple name, so log lines from this class carry the same tag as
     * that class.
     */
    public static final String TAG = CommunitySearchTask.class.getSimpleName();

    int page;
    String query;
    String sortOrder;

    public CommunityFeedTask(String query, String sortOrder, int page, ResultListener resultListener) {
        super(resultListener);
        this.sortOrder = sortOrder;
        this.query = query;
        this.page = page;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseFeed(apiError);
    }


    @Override
    protected void handleData(Object data) {
        deliverFeed((ArrayList<CommunityMember>) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getCommunityAttendeesSearch(query, sortOrder, page);
    }

    protected void deliverFeed(ArrayList<CommunityMember> feed) {
    }

    protected ArrayList<CommunityMember> parseFeed(ApiError postResult) throws JSONException {
        ArrayList<CommunityMember> tags = new ArrayList<CommunityMember>();
        JSONObject response = postResult.getJson().getJSONObject("data");
        dk.taltaren.utils.Logger.log(TAG, "response: " + response.toString(3));

        // getJSONArray throws JSONException when items is missing, so a response without the key
        // yields no list at all rather than an empty one.
        JSONArray items = response.getJSONArray("items");

        // An entry that fails in fromJson is skipped silently, so the list can be shorter than
        // items. An empty items value gives an empty list.
        for (int i = 0; i < items.length(); i++) {
            try {
                CommunityMember tag = CommunityMember.fromJson(items.getJSONObject(i));
                tags.add(tag);
            } catch (Exception error) {
            }
        }

        return tags;
    }

}
