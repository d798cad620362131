/*
 * Searches all communities by free text with a GET request and returns the matches as Community
 * objects. BaseRequestTask runs buildRequest() off the main thread and calls parseResponse() only
 * for a successful status. onResult() then passes the list to deliverResults, an empty hook, and
 * the callback is told the outcome afterwards.
 */
package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.BaseRequestTask;
import com.dalleria.util.request.TaskCallback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import dk.taltaren.utils.Logger;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to search from communities
 */
public class CommunitySearchTask extends BaseRequestTask {

    public static final String TAG = CommunitySearchTask.class.getSimpleName();
    String query;

    public CommunitySearchTask(String query, TaskCallback callback) {
        super(callback);
        this.query = query;
    }

    @Override
    protected Response buildRequest() throws IOException {
        // The query is URL-encoded as UTF-8, so "a b" is sent as search=a+b, and filter=all is
        // fixed. A null query makes encode throw, which BaseRequestTask turns into code 997.
        Request request = ApiHeaders.toRequestParams().get()
                .url(ApiHeaders.baseUrl + "/community/index?search=" + URLEncoder.encode(query, "UTF-8") +
                        "&filter=all").build();
        Logger.debug(TAG, " " + request.toString());
        return ApiHeaders.httpClient.newCall(request).execute();
    }

    @Override
    protected Object parseResponse(Response response) throws IOException, JSONException {
        return parseResults(response);
    }

    @Override
    protected void onResult(Object items) {
        deliverResults((ArrayList<Community>) items);
    }

    protected void deliverResults(ArrayList<Community> items) {
    }

    protected ArrayList<Community> parseResults(Response response) throws IOException, JSONException {
        ArrayList<Community> items = new ArrayList<Community>();
        String responseStr = response.body().string();
        JSONObject rawJsonResults = new JSONObject(responseStr);
        JSONObject dataJsonResults = rawJsonResults.getJSONObject("data");
        Logger.log(TAG, "response: " + dataJsonResults.toString(3));

        JSONArray jsonItems = dataJsonResults.getJSONArray("list");
        // An entry that fromJson rejects is skipped without logging, so the result can hold fewer
        // items than list has.
        for (int i = 0; i < jsonItems.length(); i++) {
            try {
                Community item = Community.fromJson(jsonItems.getJSONObject(i));
                items.add(item);
            } catch (Exception error) {
            }
        }

        return items;
    }
}
