/*
 * Runs a paged attendee search by keyword with a page size and returns the users as an
 * ExpiringArrayList. request() calls getCommunityAttendeesSearch(page, keyword, limit).
 * parsePaged() passes the whole data object to ResponseParser.parseUserItems, and handleData()
 * gives the result to onPaged, an empty hook.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class CommunityPagedTask extends ResultTask {
    public static final String TAG = CommunitySearchTask.class.getSimpleName();

    int limit;

    int page;
    String keyword;

    public CommunityPagedTask(int page, String keyword, int limit, ResultListener resultListener) {
        super(resultListener);
        this.page = page;
        this.keyword = keyword;
        this.limit = limit;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parsePaged(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onPaged((ExpiringArrayList) data);
    }

    @Override
    protected ApiError request() {
        // This call takes page, keyword and limit, while CommunityFeedTask's call of the same name
        // takes query, sortOrder and page, so argument order matters.
        return ApiClient.getInstance().getCommunityAttendeesSearch(page, keyword, limit);
    }

    protected ExpiringArrayList parsePaged(ApiError postResult) throws JSONException {
        ExpiringArrayList users = ResponseParser.parseUserItems(postResult.getJson().getJSONObject("data"));
        return users;

    }

    protected void onPaged(ExpiringArrayList tags) {
    }
}
