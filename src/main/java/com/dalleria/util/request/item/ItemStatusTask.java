package com.dalleria.util.request.item;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.IdList;

import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Searches chat lists by statusKey and statusCode. Results are parsed like ItemDetailTask's but
 * are not stored.
 */
public class ItemStatusTask extends f {
    private String statusKey;
    private int statusCode;

    public ItemStatusTask(String statusKey, int statusCode, h resultListener) {
        super(resultListener);
        this.statusKey = statusKey;
        this.statusCode = statusCode;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseStatus(apiError);
    }

    @Override
    protected void a(Object data) {
        onStatus((IdList) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getSearchChatList(statusKey, statusCode);
    }

    /**
     * Does nothing here. Subclasses can override it to receive the list.
     */
    protected void onStatus(IdList status) {
    }

    protected IdList parseStatus(c postResult) throws JSONException {

        IdList itemStatus = ResponseParser.parseConversations(postResult.b().o("data"));
        return itemStatus;
    }
}
