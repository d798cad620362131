package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Fetches attendees for categoryId using filter. The "data" object itself is handed to
 * parseUserItems.
 */
public class CommunityTagsTask extends f {
    private int categoryId;
    private String filter;

    public CommunityTagsTask(int categoryId, String filter, h resultListener) {
        super(resultListener);
        this.filter = filter;
        this.categoryId = categoryId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseTags(apiError);
    }

    @Override
    protected void a(Object data) {
        onTags((a_2) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getCommunityAttendees(categoryId, filter);
    }


    protected a_2 parseTags(c postResult) throws JSONException {
        a_2 categories = ResponseParser.parseUserItems(postResult.b().r("data"));
        return categories;

    }

    /**
     * Does nothing here. Subclasses can override it to receive the list.
     */
    protected void onTags(a_2 tags) {
    }
}
