package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.BaseRequestTask;
import com.dalleria.util.request.TaskCallback;
import com.d.a.ab;
import com.d.a.am;
import com.d.a.ar;

import dk.taltaren.g.c;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for editing an existing community
 */
public class CommunityEditTask extends BaseRequestTask {
    public static final String TAG = CommunityEditTask.class.getSimpleName();

    private Community community;
    private JSONObject changes;

    public CommunityEditTask(Community community, JSONObject changes, TaskCallback callback) {
        super(callback);
        this.community = community;
        this.changes = changes;
    }


    @Override
    protected ar buildRequest() throws IOException, JSONException {

        ab form = new ab();
        // id and name come from community, while website and description come from changes.
        form.a("id", community.getId() + "");
        form.a("name", community.getName());
        // get throws JSONException when mWebsiteUrl or mDescription is absent from changes.
        // BaseRequestTask then turns that into a 997 failure, and nothing is sent.
        form.a("website_url", changes.get("mWebsiteUrl").toString());
        form.a("description", changes.get("mDescription").toString());

        am request = ApiHeaders.toRequestParams()
                .a(form.a())
                .a(ApiHeaders.baseUrl + "/community/edit/" + community.getId())
                .b();
        c.c(TAG, " " + request.toString());
        return ApiHeaders.httpClient.a(request).a();
    }

    @Override
    protected Object parseResponse(ar response) throws IOException, JSONException {
        return parseEdit(response);
    }

    @Override
    protected void onResult(Object items) {
        onEdited((Community) items);
    }

    protected void onEdited(Community group) {
    }


    /**
     * Updates the community passed to the constructor in place and returns that same instance. The
     * name is never taken from the response.
     */
    protected Community parseEdit(ar response) throws IOException, JSONException {
        String responseStr = response.h().f();
        JSONObject rawJsonResults = new JSONObject(responseStr);
        c.a(TAG, "response: " + rawJsonResults.toString(3));
        // Each getString throws if its key is missing. Setters that ran earlier stay applied; for
        // example, if country is missing, city is already set.
        community.setCity(rawJsonResults.getJSONObject("data").getString("city"));
        community.setCountry(rawJsonResults.getJSONObject("data").getString("country"));
        community.setWebsite(rawJsonResults.getJSONObject("data").getString("website_url"));
        community.setDescription(rawJsonResults.getJSONObject("data").getString("description"));
        return community;
    }
}
