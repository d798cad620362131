/*
 * Sends a token and secret through postVerifyNoId and parses the reply's "data" object into a
 * ProfileData. handleData casts the parsed object to ProfileData and hands it to handleProfile, an
 * empty hook that a subclass overrides to use the profile.
 */
package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.ProfileData;

import org.json.JSONException;

public class SocialConnectTask extends dk.taltaren.tasks.ResultTask {

    public static final String TAG = SocialConnectTask.class.getSimpleName();
    private String token;
    private String secret;

    public SocialConnectTask(String token, String secret, dk.taltaren.tasks.ResultListener resultListener){
        super(resultListener);
        this.token=token;
        this.secret=secret;
    }

    protected ProfileData parseProfile(dk.taltaren.http.model.ApiError data) throws JSONException {
        // Throws JSONException when "data" is missing or not an object, instead of returning null.
        ProfileData profileData = ProfileData.fromJson(data.getJson().getJSONObject("data"));
        return profileData;
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() {
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().postVerifyNoId(token,secret);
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
