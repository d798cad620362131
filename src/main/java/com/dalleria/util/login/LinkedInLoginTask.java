/*
 * Logs in with a LinkedIn token through postLogin and stores the returned profile with
 * App.appData.setUser. Unlike SocialLoginTask, it passes an empty string as the second postLogin
 * argument instead of a user id, along with the timeout, region and language given to the
 * constructor. parse builds a UserProfile from the reply's "data" object and handleData casts and
 * saves it.
 */
package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInLoginTask extends dk.taltaren.tasks.JsonRequestTask {

    String linkedInToken;
    int timeout;
    String region;
    String language;

    public LinkedInLoginTask(String linkedInToken, int timeout, String region,String language, dk.taltaren.tasks.RequestListener requestListener) {
        super(requestListener);
        this.linkedInToken = linkedInToken;
        this.timeout=timeout;
        this.region=region;
        this.language=language;
    }

    protected UserProfile deliver(dk.taltaren.http.model.ApiError data) throws JSONException {
        data.getJson();

        // Throws JSONException if the reply has no "data" object.
        UserProfile profileData = UserProfile.fromJson(data.getJson().getJSONObject("data"));

        return profileData;
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("linkedInToken", linkedInToken);
        json.put("facebookToken", "");
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().postLogin(json,"",timeout,region,language);
        return apiError;
    }

    protected void saveUser(UserProfile data){
        App.appData.setUser(data);
    }

    @Override
    protected void handleData(Object data) {
        saveUser((UserProfile) data);
    }

    @Override
    protected Object parse(dk.taltaren.http.model.ApiError data) throws JSONException {
        return deliver(data);
    }

}
