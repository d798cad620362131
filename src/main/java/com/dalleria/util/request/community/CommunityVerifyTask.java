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
 * Submits refCode as a form field to the verify endpoint for communityId and parses the returned
 * community.
 */
public class CommunityVerifyTask extends BaseRequestTask {
    public static final String TAG = CommunityVerifyTask.class.getSimpleName();

    String refCode;
    String communityId;

    public CommunityVerifyTask(String refCode, String communityId, TaskCallback callback) {
        super(callback);
        this.refCode = refCode;
        this.communityId = communityId;
    }


    @Override
    protected ar buildRequest() throws IOException {

        ab client = new ab();
        client.a("ref_code", refCode);
        am request = ApiHeaders.toRequestParams()
                .a(client.a())
                .a(ApiHeaders.baseUrl + "/community/verify/" + communityId)
                .b();
        c.c(TAG, " " + request.toString());
        return ApiHeaders.httpClient.a(request).a();
    }

    @Override
    protected Object parseResponse(ar response) throws IOException, JSONException {
        return parseVerify(response);
    }

    @Override
    protected void onResult(Object items) {
        onVerified((Community) items);
    }

    /**
     * Called from onResult, so it runs on the background thread.
     */
    protected void onVerified(Community group) {
    }


    protected Community parseVerify(ar response) throws IOException, JSONException {
        String responseStr = response.h().f();
        JSONObject rawJsonResults = new JSONObject(responseStr);

        // The whole body is logged, not only "data".
        c.a(TAG, "response: " + rawJsonResults.toString(3));

        // If "data" is missing or is not an object, JSONException reaches BaseRequestTask, data
        // stays null, and onSuccess still runs.
        Community item = Community.fromJson(rawJsonResults.getJSONObject("data"));

        return item;
    }

}
