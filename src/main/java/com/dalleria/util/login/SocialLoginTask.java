/*
 * Logs in with a LinkedIn token through postLogin, passing userId, timeout, region and language,
 * and stores the returned profile with App.appData.setUser. parse builds the UserProfile from the
 * reply's "data" object and handleData casts it and hands it to saveUser. The two constructors
 * differ only in whether timeout is given.
 */
package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialLoginTask extends dk.taltaren.tasks.JsonRequestTask {

    public static final String TAG = SocialLoginTask.class.getSimpleName();
    String userId;

    String linkedInToken;
    String region;
    String language;
    int timeout;

    public SocialLoginTask(String userId, int timeout, String linkedInToken, String region,String language, dk.taltaren.tasks.RequestListener requestListener) {
        super(requestListener);
        this.userId = userId;
        this.linkedInToken = linkedInToken;
        this.timeout=timeout;
        this.region=region;
        this.language=language;
    }
    /**
     * This constructor never sets timeout, so it keeps the int default of 0. That 0 is what request()
     * then passes to postLogin.
     */
    public SocialLoginTask(String userId, String linkedInToken, String region, String language, dk.taltaren.tasks.RequestListener requestListener) {
        super(requestListener);
        this.userId = userId;
        this.linkedInToken = linkedInToken;
        this.region=region;
        this.language=language;
    }

    protected UserProfile deliver(dk.taltaren.http.model.ApiError data) throws JSONException {

        // getJSONObject throws JSONException if "data" is missing or not an object.
        UserProfile profileData = UserProfile.fromJson(data.getJson().getJSONObject("data"));

        return profileData;
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() throws JSONException {

        JSONObject json = new JSONObject();
        // The Facebook token is sent as an empty string, so the body is {"facebookToken": "",
        // "linkedInToken": token}, unless linkedInToken is null, in which case org.json leaves
        // that key out.
        json.put("facebookToken", "");
        json.put("linkedInToken", linkedInToken);
        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().postLogin(json,userId,timeout,region,language);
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
