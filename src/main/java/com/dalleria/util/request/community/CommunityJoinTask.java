/*
 * Sends a community id and a user id through ApiClient.createCommunity and turns the response's
 * data object into a Community. handleData() casts the result back for onJoin, an empty hook a
 * subclass overrides.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class CommunityJoinTask extends ResultTask {
    String communityId;
    String userId;

    public CommunityJoinTask(String communityId, String userId, ResultListener resultListener) {
        super(resultListener);
        this.communityId = communityId;
        this.userId = userId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseJoin(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onJoin((Community) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().createCommunity(communityId, userId);
    }

    protected Community parseJoin(ApiError postResult) throws JSONException {

        // Only the data object is read. If it is missing, getJSONObject throws JSONException
        // before fromJson runs.
        Community group = Community.fromJson(postResult.getJson().getJSONObject("data"));
        return group;

    }

    protected void onJoin(Community group) {
    }
}
