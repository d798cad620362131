/*
 * Fetches the connections of a community by numeric id and returns them as a raw ArrayList.
 * request() calls getCommunityConnections. parseMembers() hands the JSON to
 * ResponseParser.parseDataItems, and handleData() passes the list to deliverMembers, an empty hook
 * for subclasses.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Fetch all connected users for the community
 */
public class CommunityMembersTask extends ResultTask {
    private int communityId;

    public CommunityMembersTask(int communityId, ResultListener resultListener) {
        super(resultListener);
        this.communityId = communityId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseMembers(apiError);
    }

    @Override
    protected void handleData(Object data) {
        // The list is raw, so its elements are whatever parseDataItems produced and a receiver
        // must cast each entry.
        deliverMembers((ArrayList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getCommunityConnections(this.communityId);
    }

    protected ArrayList parseMembers(ApiError postResult) throws JSONException {
        // The whole body from request() is passed to the parser, not its "data" entry.
        ArrayList items = ResponseParser.parseDataItems(postResult.getJson());

        return items;
    }

    protected void deliverMembers(ArrayList items) {
    }
}
