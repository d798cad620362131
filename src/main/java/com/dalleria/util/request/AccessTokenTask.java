/*
 * Fetches token data for one account through ApiClient and hands it on as an ExpiringArrayList
 * with two slots. request() passes accountId to ApiClient.get. parse() turns the returned ApiError
 * into the list, and handleData() casts it back and gives it to deliverToken, an empty hook that a
 * subclass overrides to use the token.
 */
package com.dalleria.util.request;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.lists.ExpiringArrayList;
import dk.taltaren.tasks.ResultTask;
import dk.taltaren.tasks.ResultListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class AccessTokenTask extends ResultTask {
    String accountId;

    public AccessTokenTask(String accountId, ResultListener resultListener) {
        super(resultListener);
        this.accountId = accountId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return parseToken(apiError);
    }

    @Override
    protected void handleData(Object data) {
        deliverToken((ExpiringArrayList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().get(accountId);
    }

    protected ExpiringArrayList parseToken(ApiError postResult) throws JSONException {
        ExpiringArrayList items = new ExpiringArrayList();
        // Slot 0 holds expires_in and slot 1 holds access_token, both read as strings. If either
        // key is missing, getString throws JSONException and no list is built.
        items.add(0, postResult.getJson().getString("expires_in"));
        items.add(1, postResult.getJson().getString("access_token"));
        return items;
    }

    protected void deliverToken(ExpiringArrayList items) {
    }
}
