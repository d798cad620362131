package com.dalleria.util.request;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.lists.a_2;
import dk.taltaren.tasks.f;
import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Fetches a token for accountId and returns expires_in and access_token as a two-slot list.
 */
public class AccessTokenTask extends f {
    String accountId;

    public AccessTokenTask(String accountId, h resultListener) {
        super(resultListener);
        this.accountId = accountId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseToken(apiError);
    }

    @Override
    protected void a(Object data) {
        deliverToken((a_2) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().executeGet(accountId);
    }

    protected a_2 parseToken(c postResult) throws JSONException {
        a_2 items = new a_2();
        // Consumers rely on this order: index 0 is expires_in, index 1 is access_token.
        items.add(0, postResult.b().m("expires_in"));
        items.add(1, postResult.b().m("access_token"));
        return items;
    }

    /**
     * Does nothing here. Subclasses can override it to receive the list.
     */
    protected void deliverToken(a_2 items) {
    }
}
