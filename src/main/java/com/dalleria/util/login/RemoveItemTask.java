package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

/**
 * Asks the API to remove the item. No result is parsed, because parseResponse always returns null.
 */
public class RemoveItemTask extends dk.taltaren.f.f {
    private dk.taltaren.d.a_2 item;

    public RemoveItemTask(dk.taltaren.d.a_2 item, dk.taltaren.f.h resultListener){
        super(resultListener);
        this.item=item;
    }

    protected UserProfile parseResponse(dk.taltaren.h.b.c data){

        return null;
    }

    @Override
    protected dk.taltaren.h.b.c a() {
        dk.taltaren.h.b.c apiError = ApiClient.getInstance().removeItem(item);
        return apiError;
    }

    protected void saveUser(UserProfile data){
    }

    @Override
    protected void a(Object data) {
        // A null value casts to UserProfile without error, and saveUser ignores whatever it is
        // given.
        saveUser((UserProfile) data);
    }

    @Override
    protected Object b(dk.taltaren.h.b.c data) {
        return parseResponse(data);
    }

}
