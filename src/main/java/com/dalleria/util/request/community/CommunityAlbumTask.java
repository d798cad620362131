/*
 * Loads a community list and publishes it as the recommended communities. request() calls
 * getCommunitiesIndex(albumId) when albumId is non-empty, and getRecommendedCommunities(null)
 * otherwise. parse() reads data.list through ResponseParser.parseGroupList under the
 * available-communities label. handleData() gives that list to onAlbum, which posts the swap to
 * the main thread.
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

public class CommunityAlbumTask extends JsonRequestTask {
    String albumId;

    public CommunityAlbumTask(String albumId, RequestListener requestListener) {
        super(requestListener);
        this.albumId = albumId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onAlbum((CommunityList) data);
    }

    @Override
    protected ApiError request() {
        // A null albumId and an empty one both take the recommended call; only a non-empty id
        // selects the index call.
        if (this.albumId != null && this.albumId.length() > 0) {
            return ApiClient.getInstance().getCommunitiesIndex(albumId);

        } else {
            return ApiClient.getInstance().getRecommendedCommunities(null);
        }
    }

    protected CommunityList deliver(ApiError postResult) throws JSONException {
        CommunityList items = ResponseParser.parseGroupList(postResult.getJson().getJSONObject("data").getJSONArray("list"),
                App.appData.getTranslations().availableCommunitiesLabel);

        return items;

    }

    protected void onAlbum(final CommunityList albums) {
        // The recommended list backs a list on screen, so it changes on the main thread, before
        // the listener hears of it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The user is checked when the runnable runs, not when it is posted, so a list
                // that arrives while no user is present is dropped.
                if (App.appData.hasUser()) {
                    App.appData.getRecommendedCommunities().setItems(albums);
                }
            }
        });
    }
}
