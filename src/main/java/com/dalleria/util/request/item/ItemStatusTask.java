/*
 * Runs getSearchChatList with a status key and code and returns the result as an IdList of
 * conversations. parseStatus() reads data as a JSON array and passes it to
 * ResponseParser.parseConversations. handleData() hands the list to onStatus, an empty hook.
 * Unlike ItemDetailTask, nothing is merged into App.appData.
 */
package com.dalleria.util.request.item;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.IdList;

import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class ItemStatusTask extends ResultTask {
    private String statusKey;
    private int statusCode;

    public ItemStatusTask(String statusKey, int statusCode, ResultListener resultListener) {
        super(resultListener);
        this.statusKey = statusKey;
        this.statusCode = statusCode;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseStatus(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onStatus((IdList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getSearchChatList(statusKey, statusCode);
    }

    protected void onStatus(IdList status) {
    }

    protected IdList parseStatus(ApiError postResult) throws JSONException {

        // Here data must be an array; an object or a missing key makes getJSONArray throw
        // JSONException.
        IdList itemStatus = ResponseParser.parseConversations(postResult.getJson().getJSONArray("data"));
        return itemStatus;
    }
}
