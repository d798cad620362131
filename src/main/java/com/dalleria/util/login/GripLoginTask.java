/*
 * Logs in with a grip token through postLogin and stores the returned profile with
 * App.appData.setUser. request sends the grip token with empty LinkedIn and Facebook tokens, an
 * empty second argument, the timeout, and secret and deviceId in the last two slots; parse builds
 * the UserProfile from the reply's "data" object and handleData casts and saves it.
 */
package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class GripLoginTask extends dk.taltaren.tasks.JsonRequestTask {

    public static final String TAG = FacebookLoginRequest.class.getSimpleName();
    String gripToken;

    String secret;
    String deviceId;
    int timeout;

    public GripLoginTask(String gripToken, int timeout, String secret,String deviceId, dk.taltaren.tasks.RequestListener requestListener) {
        super(requestListener);
        this.gripToken = gripToken;
        this.secret=secret;
        this.deviceId=deviceId;
        this.timeout=timeout;
    }

    protected UserProfile deliver(dk.taltaren.http.model.ApiError data) throws JSONException {

        // getJSONObject throws JSONException if "data" is missing or not an object.
        UserProfile profileData = UserProfile.fromJson(data.getJson().getJSONObject("data"));

        return profileData;
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("gripToken", gripToken);
        json.put("linkedInToken", "");
        json.put("facebookToken", "");
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().postLogin(json,"",timeout,secret,deviceId);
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
