/*
 * Logs in with a code and email by posting them as a URL-encoded form to /grip_code_login with
 * OkHttp directly, not through ApiClient. buildRequest sends the call and returns the raw
 * Response, parseResponse turns its "data" object into a UserProfile via parseUser, and onResult
 * casts the result for saveUser, which is empty here, so storing the user is left to a subclass.
 */
package com.dalleria.util.login;

import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.BaseRequestTask;
import com.dalleria.util.request.TaskCallback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GripCodeLoginTask extends BaseRequestTask {

    public static final String TAG = GripCodeLoginTask.class.getSimpleName();
    String code;

    String email;

    public GripCodeLoginTask(String code, String email, TaskCallback taskListener){
        super(taskListener);
        this.code = code;
        this.email = email;

    }

    @Override
    protected Response buildRequest() throws IOException {

        RequestBody formBody = new FormEncodingBuilder()
                .add("code", code)
                .add("email", email)
                .build();
        Request request = ApiHeaders.toRequestParams()
                .post(formBody)
                .url(ApiHeaders.baseUrl + "/grip_code_login")
                .build();

        dk.taltaren.utils.Logger.debug(TAG, " " + request.toString());

        // execute() runs the call synchronously, blocking the calling thread until a response
        // arrives or an IOException is thrown.
        Response response = ApiHeaders.httpClient.newCall(request).execute();
        return response;

    }

    @Override
    protected Object parseResponse(Response response) throws IOException, JSONException {
        return parseUser(response);
    }

    protected void saveUser(UserProfile data){
    }

    @Override
    protected void onResult(Object data) {
        saveUser((UserProfile) data);
    }

    protected UserProfile parseUser(Response response) throws IOException, JSONException {
        // body().string() reads the whole body once; the same Response cannot be read again.
        JSONObject json = new JSONObject(response
                .body().string());
        json = json.getJSONObject("data");
        dk.taltaren.utils.Logger.log(TAG, "response: " + json.toString(3));
        UserProfile profileData = UserProfile.fromJson(json);
        return profileData;
    }
}
