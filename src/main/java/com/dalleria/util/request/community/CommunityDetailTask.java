/*
 * Fetches one community by numeric id and converts it into a Community. request() calls
 * getCommunity(communityId). parseDetail() reads the data object, logs it indented by three spaces
 * and builds the model with Community.fromJson. handleData() hands the result to onDetail, an
 * empty hook a subclass overrides.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;
import org.json.JSONObject;

import org.json.JSONException;

/**
 * Request for fetching basic information for a community
 */
public class CommunityDetailTask extends dk.taltaren.tasks.ResultTask {
    public static final String TAG = CommunityDetailTask.class.getSimpleName();
    /**
     * Starts at 0, but the only constructor sets it, so the request uses the caller's id.
     */
    private int communityId = 0;

    public CommunityDetailTask(int communityId, ResultListener resultListener) {
        super(resultListener);
        this.communityId = communityId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseDetail(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onDetail((Community) data);
    }

    @Override
    protected ApiError request() {


        return ApiClient.getInstance().getCommunity(communityId);

    }

    protected Community parseDetail(ApiError postResult) throws JSONException {
        JSONObject response = postResult.getJson().getJSONObject("data");
        dk.taltaren.utils.Logger.log(TAG, "response: " + response.toString(3));

        Community items = Community.fromJson(response);

        return items;

    }

    protected void onDetail(Community items) {
    }
}
