/*
 * Three overrides split the work: request builds a JSON body and sends it, parse hands the
 * returned ApiError to deliver, which builds a UserProfile, and handleData casts its argument back
 * to UserProfile and passes it to saveUser, which writes it into the shared App.appData.
 */
package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a Facebook token for userId through updateLinkedInProfile and stores the returned profile
 * as the current user. The timeout, region and language fields play no part in request().
 */
public class FacebookLoginTask extends dk.taltaren.tasks.JsonRequestTask {

    public static final String TAG = SocialLoginTask.class.getSimpleName();
    String userId;

    String facebookToken;
    String region;
    String language;
    int timeout;

    public FacebookLoginTask(String userId, int timeout, String facebookToken, String region,String language, dk.taltaren.tasks.RequestListener requestListener) {
        super(requestListener);
        this.userId = userId;
        this.facebookToken = facebookToken;
        this.timeout=timeout;
        this.region=region;
        this.language=language;
    }

    protected UserProfile deliver(dk.taltaren.http.model.ApiError data) throws JSONException {

        // Only the nested "data" object is read. org.json's getJSONObject throws JSONException
        // when that key is absent or not an object, so no profile is built.
        UserProfile profileData = UserProfile.fromJson(data.getJson().getJSONObject("data"));

        return profileData;
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("facebookToken", facebookToken);
        // Both token keys are sent, with the LinkedIn one as an empty string, giving a body like
        // {"facebookToken": token, "linkedInToken": ""}.
        json.put("linkedInToken", "");
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().updateLinkedInProfile(json,userId);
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
