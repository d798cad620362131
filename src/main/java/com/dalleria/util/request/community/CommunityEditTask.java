/*
 * Sends a community edit as a form POST and writes the server's reply back into the same Community
 * object. BaseRequestTask runs buildRequest() in the background and calls parseResponse() only on
 * a successful status. onResult() then passes the updated community to onEdited, an empty hook.
 * The callback hears the outcome afterwards, on the main thread.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.BaseRequestTask;
import com.dalleria.util.request.TaskCallback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import dk.taltaren.utils.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for editing an existing community
 */
public class CommunityEditTask extends BaseRequestTask {
    public static final String TAG = CommunityEditTask.class.getSimpleName();

    private Community community;
    /**
     * Must contain mWebsiteUrl and mDescription. If either key is missing, get() throws
     * JSONException, which BaseRequestTask logs and reports as code 997.
     */
    private JSONObject changes;

    public CommunityEditTask(Community community, JSONObject changes, TaskCallback callback) {
        super(callback);
        this.community = community;
        this.changes = changes;
    }


    @Override
    protected Response buildRequest() throws IOException, JSONException {

        FormEncodingBuilder form = new FormEncodingBuilder();
        // The id and name are taken from the stored community; only website_url and description
        // come from changes.
        form.add("id", community.getId() + "");
        form.add("name", community.getName());
        form.add("website_url", changes.get("mWebsiteUrl").toString());
        form.add("description", changes.get("mDescription").toString());

        Request request = ApiHeaders.toRequestParams()
                .post(form.build())
                .url(ApiHeaders.baseUrl + "/community/edit/" + community.getId())
                .build();
        Logger.debug(TAG, " " + request.toString());
        return ApiHeaders.httpClient.newCall(request).execute();
    }

    @Override
    protected Object parseResponse(Response response) throws IOException, JSONException {
        return parseEdit(response);
    }

    @Override
    protected void onResult(Object items) {
        onEdited((Community) items);
    }

    protected void onEdited(Community group) {
    }


    /**
     * Mutates and returns the same community passed to the constructor, so the caller's object
     * picks up the new city, country, website and description. The body is read once, as a string.
     */
    protected Community parseEdit(Response response) throws IOException, JSONException {
        String responseStr = response.body().string();
        JSONObject rawJsonResults = new JSONObject(responseStr);
        Logger.log(TAG, "response: " + rawJsonResults.toString(3));
        community.setCity(rawJsonResults.getJSONObject("data").getString("city"));
        community.setCountry(rawJsonResults.getJSONObject("data").getString("country"));
        community.setWebsite(rawJsonResults.getJSONObject("data").getString("website_url"));
        community.setDescription(rawJsonResults.getJSONObject("data").getString("description"));
        return community;
    }
}
