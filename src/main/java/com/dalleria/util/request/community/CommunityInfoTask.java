package com.dalleria.util.request.community;

import com.dalleria.util.api.ApiClient;

import dk.taltaren.tasks.h;
import dk.taltaren.h.b.c;
import dk.taltaren.h.c.f;

import org.json.JSONException;

/**
 * The superclass is fully qualified because f in this file refers to the imported dk.taltaren.h.c.f.
 */
public class CommunityInfoTask extends dk.taltaren.f.f {
    private String communityId;
    private String infoType;

    public CommunityInfoTask(String communityId, String infoType, h resultListener) {
        super(resultListener);
        this.communityId = communityId;
        this.infoType = infoType;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return parseInfo(apiError);
    }

    @Override
    protected void a(Object data) {
        onInfo((f) data);
    }

    @Override
    protected c a() {
        // Sends resetCommunityAnswers with communityId and infoType. The result is handed to
        // onInfo.
        return ApiClient.getInstance().resetCommunityAnswers(communityId, infoType);
    }

    protected f parseInfo(c postResult) throws JSONException {
        f info = new f(postResult.b().d("data").toString());
        return info;
    }

    /**
     * Does nothing here. Subclasses can override it to receive the value.
     */
    protected void onInfo(f info) {
    }
}
