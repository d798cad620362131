package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

/**
 * Sends deactivateCommunity for entityId and hands the parsed result to onEntity.
 */
public class EntityFetchTask extends f {
    int entityId;

    public EntityFetchTask(int entityId, h resultListener) {
        super(resultListener);
        this.entityId = entityId;
    }

    @Override
    protected Object b(c apiError) {
        return parseEntity(apiError);
    }

    @Override
    protected void a(Object data) {
        onEntity((Community) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().deactivateCommunity(entityId);
    }

    protected Community parseEntity(c postResult) {
        Community entity = null;
        return entity;
    }

    protected void onEntity(Community entity) {
    }
}
