/*
 * Loads the communities the current user has joined and stores them in App.appData. request()
 * calls getCommunitiesForUser. parse() builds a CommunityList from data.list labelled with
 * joinedCommunitiesLabel. handleData() passes the list to onDefault, which replaces the joined
 * list on the main thread.
 */
package com.dalleria.util.request.community;

import android.os.Handler;
import android.os.Looper;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class CommunityDefaultTask extends JsonRequestTask {
    public CommunityDefaultTask(RequestListener requestListener) {
        super(requestListener);
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onDefault((CommunityList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getCommunitiesForUser();
    }

    protected CommunityList deliver(ApiError postResult) throws JSONException {
        // If the data object or its list array is missing, getJSONObject or getJSONArray throws
        // JSONException and nothing reaches onDefault.
        CommunityList items = ResponseParser.parseGroupList(postResult.getJson().getJSONObject("data").getJSONArray("list"),
                App.appData.getTranslations().joinedCommunitiesLabel);

        return items;

    }

    protected void onDefault(final CommunityList list) {
        // The joined list backs a list on screen, so it changes on the main thread, before the
        // listener hears of it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted runnable, so a list that arrives while no user is
                // present leaves the stored joined list as it was.
                if (App.appData.hasUser()) {
                    App.appData.getJoinedCommunities().setItems(list);
                }
            }
        });
    }
}
