/*
 * Fetches a community's attendees by numeric id and filter and returns the users as an
 * ExpiringArrayList. request() calls getCommunityAttendees(categoryId, filter). parseTags() hands
 * the whole data object to ResponseParser.parseUserItems, and handleData() passes the list to
 * onTags, an empty hook.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class CommunityTagsTask extends ResultTask {
    private int categoryId;
    private String filter;

    public CommunityTagsTask(int categoryId, String filter, ResultListener resultListener) {
        super(resultListener);
        this.filter = filter;
        this.categoryId = categoryId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseTags(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onTags((ExpiringArrayList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getCommunityAttendees(categoryId, filter);
    }


    protected ExpiringArrayList parseTags(ApiError postResult) throws JSONException {
        // Unlike CommunityItemsTask, this parses the data object itself, not an items array inside
        // it.
        ExpiringArrayList categories = ResponseParser.parseUserItems(postResult.getJson().getJSONObject("data"));
        return categories;

    }

    protected void onTags(ExpiringArrayList tags) {
    }
}
