/*
 * Loads the communities index for an id and installs it as the app feed. request() calls
 * getCommunitiesIndex(communityId). deliver() parses data.list into a CommunityList. handleData()
 * passes the list to onListLoaded, which sets its name when an id was given and stores it through
 * App.appData.setFeed.
 */
package com.dalleria.util.request.community;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.CommunityList;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class CommunityListTask extends JsonRequestTask {
    String communityId;

    public CommunityListTask(String communityId, RequestListener requestListener) {
        super(requestListener);
        this.communityId = communityId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onListLoaded((CommunityList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getCommunitiesIndex(communityId);
    }

    protected CommunityList deliver(ApiError postResult) throws JSONException {
        // A null communityId leaves the list with a null name, because onListLoaded skips it too.
        // Any non-null id, even an empty one, gets communitiesLabel.
        String communityName = null;

        if (communityId != null) {
            communityName = App.appData.getTranslations().communitiesLabel;
        }
        CommunityList items = ResponseParser.parseGroupList(postResult.getJson().getJSONObject("data").getJSONArray("list"), communityName);

        return items;

    }

    protected void onListLoaded(CommunityList list) {
        if (communityId != null) {
            list.setName(App.appData.getTranslations().communitiesLabel);
        }

        App.appData.setFeed(list);
    }

}
