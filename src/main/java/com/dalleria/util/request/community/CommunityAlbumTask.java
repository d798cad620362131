package com.dalleria.util.request.community;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Loads either one album's communities or the recommended list, and merges the result into the
 * recommended list.
 */
public class CommunityAlbumTask extends b_2 {
    String albumId;

    public CommunityAlbumTask(String albumId, d requestListener) {
        super(requestListener);
        this.albumId = albumId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void a(Object data) {
        onAlbum((CommunityList) data);
    }

    @Override
    protected c a() {
        // A null or empty albumId falls back to the recommended communities.
        if (this.albumId != null && this.albumId.length() > 0) {
            return ApiClient.getInstance().getCommunitiesIndex(albumId);

        } else {
            return ApiClient.getInstance().getRecommendedCommunities(null);
        }
    }

    protected CommunityList deliver(c postResult) throws JSONException {
        // Both request kinds are parsed the same way and named with recommendedName.
        CommunityList items = ResponseParser.parseGroupList(postResult.b().r("data").p("list"),
                App.appData.getProfile().recommendedName);

        return items;

    }

    protected void onAlbum(CommunityList albums) {
        // If the user logged out during the request, the stored recommended list is left
        // unchanged.
        if (App.appData.isLoggedIn()) {
            App.appData.getRecommended().update(albums);
        }
    }
}
