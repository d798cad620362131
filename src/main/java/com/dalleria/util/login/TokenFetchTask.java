package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;

/**
 * Sends the app-open call. Nothing is parsed from the reply: deliver always returns null, so b()
 * does too.
 */
public class TokenFetchTask extends dk.taltaren.f.b_2 {

    public TokenFetchTask(dk.taltaren.f.d requestListener) {
        super(requestListener);
    }

    @Override
    protected dk.taltaren.h.b.c a() {
        dk.taltaren.h.b.c apiError = ApiClient.getInstance().postAppOpen();
        return apiError;
    }

    protected String deliver(dk.taltaren.h.b.c data) {

        return null;
    }

    @Override
    protected void a(Object data) {
          handleString((String) data);
    }
    /**
     * Empty here, so a null or any other String passed in is ignored unless a subclass overrides
     * this method.
     */
    protected void handleString(String data) {

    }

    @Override
    protected Object b(dk.taltaren.h.b.c data) {
        return deliver(data);
    }
}
