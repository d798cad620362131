package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Fetch all connected users for the community
 */
public class CommunityMembersTask extends f {
    /**
     * Fetches every connection of communityId.
     */
    private int communityId;

    public CommunityMembersTask(int communityId, h resultListener) {
        super(resultListener);
        this.communityId = communityId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseMembers(apiError);
    }

    @Override
    protected void a(Object data) {
        deliverMembers((ArrayList) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getCommunityConnections(this.communityId);
    }

    protected ArrayList parseMembers(c postResult) throws JSONException {
        // The whole body from b() is passed to the parser, not its "data" entry.
        ArrayList items = ResponseParser.parseDataItems(postResult.b());

        return items;
    }

    /**
     * Does nothing here. Subclasses can override it to receive the list.
     */
    protected void deliverMembers(ArrayList items) {
    }
}
