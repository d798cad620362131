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
 * Loads the community index and stores it as the app's community list.
 */
public class CommunityListTask extends b_2 {
    String communityId;

    public CommunityListTask(String communityId, d requestListener) {
        super(requestListener);
        this.communityId = communityId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void a(Object data) {
        onListLoaded((CommunityList) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getCommunitiesIndex(communityId);
    }

    protected CommunityList deliver(c postResult) throws JSONException {
        // The name stays null when communityId is null. Only a specific community's list carries
        // the profile's communityName.
        String communityName = null;

        if (communityId != null) {
            communityName = App.appData.getProfile().communityName;
        }
        CommunityList items = ResponseParser.parseGroupList(postResult.b().r("data").o("list"), communityName);

        return items;

    }

    protected void onListLoaded(CommunityList list) {
        // The name is applied again here, on the main-thread side, before the list replaces
        // App.appData's communities.
        if (communityId != null) {
            list.setName(App.appData.getProfile().communityName);
        }

        App.appData.setCommunities(list);
    }

}
