package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Community;

import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;
import dk.taltaren.h.c.f;

import org.json.JSONException;

/**
 * Request for fetching basic information for a community
 */
public class CommunityDetailTask extends dk.taltaren.f.f {
    public static final String TAG = CommunityDetailTask.class.getSimpleName();
    /**
     * The constructor always overwrites the default 0.
     */
    private int communityId = 0;

    public CommunityDetailTask(int communityId, h resultListener) {
        super(resultListener);
        this.communityId = communityId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseDetail(apiError);
    }

    @Override
    protected void a(Object data) {
        onDetail((Community) data);
    }

    @Override
    protected c a() {


        return ApiClient.getInstance().getCommunity(communityId);

    }

    protected Community parseDetail(c postResult) throws JSONException {
        // "data" is read as a single object. It is logged before being parsed into one Community.
        f response = postResult.b().r("data");
        dk.taltaren.g.c.a(TAG, "response: " + response.a(3));

        Community items = Community.fromData(response);

        return items;

    }

    protected void onDetail(Community items) {
    }
}
