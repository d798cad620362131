/*
 * Posts to /me/update, adding a token header chosen by the profile's source, and stores the
 * profile from the reply with App.appData.setUser. buildRequest runs the call on the calling
 * thread and returns the raw Response; parseResponse reads its "data" object into a UserProfile
 * via parseUser, and onResult casts that object and saves it.
 */
package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.ProfileSource;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.BaseRequestTask;
import com.dalleria.util.request.TaskCallback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MeUpdateTask extends BaseRequestTask {

    public static final String TAG = MeUpdateTask.class.getSimpleName();
    UserProfile user;

    public MeUpdateTask(UserProfile user, TaskCallback taskListener){
        super(taskListener);
        this.user = user;

    }

    @Override
    protected Response buildRequest() throws IOException {

        // OkHttp requires a body for POST, so an empty body with no media type is sent.
        RequestBody formBody = RequestBody.create(null, new byte[0]);

        Request.Builder post = ApiHeaders.toRequestParams()
                .post(formBody)
                .url(ApiHeaders.baseUrl + "/me/update");
        // user must not be null here. A LINKEDIN source sends getLinkedinId as X-Linked-In-Token,
        // FACEBOOK sends getFacebookId as X-Facebook-Token, and any other source sends neither
        // header.
        if(user.getSource()== ProfileSource.LINKEDIN) {
            post.addHeader("X-Linked-In-Token", user.getLinkedinId());
        }else if(user.getSource()== ProfileSource.FACEBOOK){
            post.addHeader("X-Facebook-Token", user.getFacebookId());
        }


        Request request= post.build();

        Response response = ApiHeaders.httpClient.newCall(request).execute();
        return response;

    }

    @Override
    protected Object parseResponse(Response response) throws IOException, JSONException {
        return parseUser(response);
    }

    protected void saveUser(UserProfile data){
        App.appData.setUser(data);
    }

    @Override
    protected void onResult(Object data) {
        saveUser((UserProfile) data);
    }

    protected UserProfile parseUser(Response response) throws IOException, JSONException {
        JSONObject json = new JSONObject(response
                .body().string());
        json = json.getJSONObject("data");
        dk.taltaren.utils.Logger.log(TAG, "response: " + json.toString(3));
        UserProfile profileData = UserProfile.fromJson(json);
        return profileData;
    }
}
