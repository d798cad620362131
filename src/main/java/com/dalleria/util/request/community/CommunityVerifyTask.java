/*
 * Posts a reference code to verify a community and returns the server's community record.
 * buildRequest() sends ref_code as a form field to /community/verify/ followed by the id.
 * BaseRequestTask parses only successful responses and passes the Community to onVerified, an
 * empty hook, then reports the status to the callback.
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
    protected Response buildRequest() throws IOException {

        FormEncodingBuilder client = new FormEncodingBuilder();
        client.add("ref_code", refCode);
        // communityId is appended to the path as given, with no encoding, so a null id becomes the
        // text null in the URL.
        Request request = ApiHeaders.toRequestParams()
                .post(client.build())
                .url(ApiHeaders.baseUrl + "/community/verify/" + communityId)
                .build();
        Logger.debug(TAG, " " + request.toString());
        return ApiHeaders.httpClient.newCall(request).execute();
    }

    @Override
    protected Object parseResponse(Response response) throws IOException, JSONException {
        return parseVerify(response);
    }

    @Override
    protected void onResult(Object items) {
        onVerified((Community) items);
    }

    protected void onVerified(Community group) {
    }


    protected Community parseVerify(Response response) throws IOException, JSONException {
        String responseStr = response.body().string();
        JSONObject rawJsonResults = new JSONObject(responseStr);

        Logger.log(TAG, "response: " + rawJsonResults.toString(3));

        // Unlike CommunityEditTask, this builds a new Community instead of updating an existing
        // one. A missing data key throws JSONException, so onVerified is skipped, but the callback
        // still receives onSuccess with null data.
        Community item = Community.fromJson(rawJsonResults.getJSONObject("data"));

        return item;
    }

}
