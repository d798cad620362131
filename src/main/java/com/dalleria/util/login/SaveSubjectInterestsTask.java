/*
 * Sends a list of subject interests to ApiClient.saveSubjectInterests. parseResponse ignores the
 * reply and returns null; handleData's cast accepts that null, and saveUser is empty.
 */
package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

public class SaveSubjectInterestsTask extends dk.taltaren.tasks.ResultTask {
    /**
     * Kept by reference, so edits to the list before request runs change what is sent.
     */
    private dk.taltaren.lists.ExpiringArrayList item;

    public SaveSubjectInterestsTask(dk.taltaren.lists.ExpiringArrayList item, dk.taltaren.tasks.ResultListener resultListener){
        super(resultListener);
        this.item=item;
    }

    protected UserProfile parseResponse(dk.taltaren.http.model.ApiError data){

        return null;
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() {
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().saveSubjectInterests(item);
        return apiError;
    }

    protected void saveUser(UserProfile data){
    }

    @Override
    protected void handleData(Object data) {
        saveUser((UserProfile) data);
    }

    @Override
    protected Object parse(dk.taltaren.http.model.ApiError data) {
        return parseResponse(data);
    }

}
