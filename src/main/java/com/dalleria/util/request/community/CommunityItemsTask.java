/*
 * Fetches a page of a community's attendees for a filter and returns them as an ExpiringArrayList
 * of user profiles. request() calls getCommunityAttendeesPage(communityId, filter). parseItems()
 * hands data.items to ResponseParser.parseUserProfiles, and handleData() passes the result to
 * deliverItems, an empty hook.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class CommunityItemsTask extends ResultTask {
    private String communityId;
    private String filter;

    public CommunityItemsTask(String communityId, String filter, ResultListener resultListener) {
        super(resultListener);
        this.communityId = communityId;
        this.filter = filter;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseItems(apiError);
    }

    @Override
    protected void handleData(Object data) {
        deliverItems((ExpiringArrayList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getCommunityAttendeesPage(communityId, filter);
    }

    protected ExpiringArrayList parseItems(ApiError postResult) throws JSONException {
        // Both data and items must be present; otherwise getJSONObject or getJSONArray throws
        // JSONException and no list is delivered.
        ExpiringArrayList users = ResponseParser.parseUserProfiles(postResult.getJson().getJSONObject("data").getJSONArray("items"));
        return users;
    }

    protected void deliverItems(ExpiringArrayList items) {
    }
}
