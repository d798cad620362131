package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Loads one page of attendees for communityId with filter and parses the users under data.items.
 */
public class CommunityItemsTask extends f {
    private String communityId;
    private String filter;

    public CommunityItemsTask(String communityId, String filter, h resultListener) {
        super(resultListener);
        this.communityId = communityId;
        this.filter = filter;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseItems(apiError);
    }

    @Override
    protected void a(Object data) {
        deliverItems((a_2) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getCommunityAttendeesPage(communityId, filter);
    }

    protected a_2 parseItems(c postResult) throws JSONException {
        // Throws JSONException if "data" or its "items" entry is missing.
        a_2 users = ResponseParser.parseUserProfiles(postResult.b().r("data").o("items"));
        return users;
    }

    /**
     * Does nothing here. Subclasses can override it to receive the users.
     */
    protected void deliverItems(a_2 items) {
    }
}
