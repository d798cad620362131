package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Searches attendees by keyword, with page and limit passed through to the API unchanged.
 */
public class CommunityPagedTask extends f {
    public static final String TAG = CommunitySearchTask.class.getSimpleName();

    int limit;

    int page;
    String keyword;

    public CommunityPagedTask(int page, String keyword, int limit, h resultListener) {
        super(resultListener);
        this.page = page;
        this.keyword = keyword;
        this.limit = limit;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parsePaged(apiError);
    }

    @Override
    protected void a(Object data) {
        onPaged((a_2) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getCommunityAttendeesSearch(page, keyword, limit);
    }

    protected a_2 parsePaged(c postResult) throws JSONException {
        // Parses the "data" object itself, in the same shape as CommunityTagsTask.
        a_2 users = ResponseParser.parseUserItems(postResult.b().r("data"));
        return users;

    }

    /**
     * Does nothing here. Subclasses can override it to receive the list.
     */
    protected void onPaged(a_2 tags) {
    }
}
