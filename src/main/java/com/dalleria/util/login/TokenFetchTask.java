package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

/**
 * Sends the app-open call. Nothing is parsed from the reply: deliver always returns null, so parse()
 * does too.
 */
public class TokenFetchTask extends dk.taltaren.tasks.JsonRequestTask {

    public TokenFetchTask(dk.taltaren.tasks.RequestListener requestListener) {
        super(requestListener);
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() {
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().postAppOpen();
        return apiError;
    }

    protected String deliver(dk.taltaren.http.model.ApiError data) {

        return null;
    }

    @Override
    protected void handleData(Object data) {
          handleString((String) data);
    }
    /**
     * Empty here, so a null or any other String passed in is ignored unless a subclass overrides
     * this method.
     */
    protected void handleString(String data) {

    }

    @Override
    protected Object parse(dk.taltaren.http.model.ApiError data) {
        return deliver(data);
    }
}
