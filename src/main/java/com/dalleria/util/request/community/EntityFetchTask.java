/*
 * Sends a deactivateCommunity call for one numeric id through ApiClient and routes the parsed
 * value, cast to Community, to onEntity, an empty hook a subclass overrides. Unlike its siblings,
 * parse() here declares no JSONException.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

public class EntityFetchTask extends ResultTask {
    int entityId;

    public EntityFetchTask(int entityId, ResultListener resultListener) {
        super(resultListener);
        this.entityId = entityId;
    }

    @Override
    protected Object parse(ApiError apiError) {
        return parseEntity(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onEntity((Community) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().deactivateCommunity(entityId);
    }

    protected Community parseEntity(ApiError postResult) {
        Community entity = null;
        return entity;
    }

    protected void onEntity(Community entity) {
    }
}
