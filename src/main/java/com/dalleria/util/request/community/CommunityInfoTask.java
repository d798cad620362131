/*
 * Calls ApiClient.resetCommunityAnswers with the community id and info type, and returns the
 * response's data entry as a JSONObject. handleData() casts that object back and passes it to
 * onInfo, an empty hook a subclass overrides.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;
import org.json.JSONObject;

import org.json.JSONException;

/**
 * The superclass is written fully qualified.
 */
public class CommunityInfoTask extends dk.taltaren.tasks.ResultTask {
    private String communityId;
    private String infoType;

    public CommunityInfoTask(String communityId, String infoType, ResultListener resultListener) {
        super(resultListener);
        this.communityId = communityId;
        this.infoType = infoType;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseInfo(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onInfo((JSONObject) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().resetCommunityAnswers(communityId, infoType);
    }

    protected JSONObject parseInfo(ApiError postResult) throws JSONException {
        // Reparsing the string form of data yields a new JSONObject. It fails with JSONException
        // when data is not an object, for example when it is an array.
        JSONObject info = new JSONObject(postResult.getJson().get("data").toString());
        return info;
    }

    protected void onInfo(JSONObject info) {
    }
}
