package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile2;

import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;
import dk.taltaren.h.c.e;
import dk.taltaren.h.c.f;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Request task to search attendees of a community
 */
public class CommunityFeedTask extends dk.taltaren.f.f {
    public static final String TAG = CommunitySearchTask.class.getSimpleName();

    int page;
    String query;
    String sortOrder;

    public CommunityFeedTask(String query, String sortOrder, int page, h resultListener) {
        super(resultListener);
        this.sortOrder = sortOrder;
        this.query = query;
        this.page = page;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseFeed(apiError);
    }


    @Override
    protected void a(Object data) {
        deliverFeed((ArrayList<UserProfile2>) data);
    }

    @Override
    protected c a() {
        // page is passed through unchanged, so callers choose which page to fetch.
        return ApiClient.getInstance().getCommunityAttendeesSearchUrl(query, sortOrder, page);
    }

    protected void deliverFeed(ArrayList<UserProfile2> feed) {
    }

    protected ArrayList<UserProfile2> parseFeed(c postResult) throws JSONException {
        ArrayList<UserProfile2> tags = new ArrayList<UserProfile2>();
        f response = postResult.b().r("data");
        dk.taltaren.g.c.a(TAG, "response: " + response.a(3));

        e items = response.o("items");

        // An entry that fails in fromData is skipped silently, so the list can be shorter than
        // items. An empty items value gives an empty list.
        for (int i = 0; i < items.a(); i++) {
            try {
                UserProfile2 tag = UserProfile2.fromData(items.c(i));
                tags.add(tag);
            } catch (Exception error) {
            }
        }

        return tags;
    }

}
