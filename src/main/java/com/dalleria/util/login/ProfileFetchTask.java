/*
 * Sends a reference code through postVerifyRefCode and parses the reply's "data" object into a
 * ProfileData. handleData casts the parsed object to ProfileData and passes it to handleProfile,
 * which is empty here, so a subclass overrides handleProfile to use the result.
 */
package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.ProfileData;

import org.json.JSONException;

public class ProfileFetchTask extends dk.taltaren.tasks.ResultTask {

    public static final String TAG = ProfileFetchTask.class.getSimpleName();
    private String refCode;

    public ProfileFetchTask(String refCode, dk.taltaren.tasks.ResultListener resultListener){
        super(resultListener);
        this.refCode=refCode;
    }

    protected ProfileData parseProfile(dk.taltaren.http.model.ApiError data) throws JSONException {
        // getJSONObject throws JSONException when the reply has no "data" object, so parse throws
        // rather than returning null.
        ProfileData profileData = ProfileData.fromJson(data.getJson().getJSONObject("data"));
        return profileData;
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() {
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().postVerifyRefCode(refCode);
        return apiError;
    }

    protected void handleProfile(ProfileData data){

    }

    @Override
    protected void handleData(Object data) {
        handleProfile((ProfileData) data);
    }

    @Override
    protected Object parse(dk.taltaren.http.model.ApiError data) throws JSONException {
        return parseProfile(data);
    }

}
