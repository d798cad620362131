package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Sends createCommunity with communityId and userId, and parses the returned community from
 * "data".
 */
public class CommunityJoinTask extends f {
    String communityId;
    String userId;

    public CommunityJoinTask(String communityId, String userId, h resultListener) {
        super(resultListener);
        this.communityId = communityId;
        this.userId = userId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseJoin(apiError);
    }

    @Override
    protected void a(Object data) {
        onJoin((Community) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().createCommunity(communityId, userId);
    }

    protected Community parseJoin(c postResult) throws JSONException {

        Community group = Community.fromData(postResult.b().r("data"));
        return group;

    }

    /**
     * Does nothing here. Subclasses can override it to receive the community.
     */
    protected void onJoin(Community group) {
    }
}
