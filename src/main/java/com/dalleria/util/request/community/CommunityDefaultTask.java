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
 * Loads the current user's communities and merges them into the joined list.
 */
public class CommunityDefaultTask extends b_2 {
    public CommunityDefaultTask(d requestListener) {
        super(requestListener);
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void a(Object data) {
        onDefault((CommunityList) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getCommunitiesForUser();
    }

    protected CommunityList deliver(c postResult) throws JSONException {
        // The list is named with the profile's joinedName.
        CommunityList items = ResponseParser.parseGroupList(postResult.b().r("data").p("list"),
                App.appData.getProfile().joinedName);

        return items;

    }

    protected void onDefault(CommunityList list) {
        // If the user logged out during the request, the stored joined list is left unchanged.
        if (App.appData.isLoggedIn()) {
            App.appData.getJoined().update(list);
        }
    }
}
