package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.ProfileData;

import org.json.JSONException;

/**
 * Verifies a reference code through postVerifyRefCode and parses the reply into ProfileData. The
 * result goes only to handleProfile, which does nothing unless a subclass overrides it.
 */
public class ProfileFetchTask extends dk.taltaren.f.f {

    public static final String TAG = ProfileFetchTask.class.getSimpleName();
    private String refCode;

    public ProfileFetchTask(String refCode, dk.taltaren.f.h resultListener){
        super(resultListener);
        this.refCode=refCode;
    }

    protected ProfileData parseProfile(dk.taltaren.h.b.c data) throws JSONException {
        ProfileData profileData = ProfileData.fromJson(data.b().r("data"));
        return profileData;
    }

    @Override
    protected dk.taltaren.h.b.c a() {
        dk.taltaren.h.b.c apiError = ApiClient.getInstance().postVerifyRefCode(refCode);
        return apiError;
    }

    protected void handleProfile(ProfileData data){

    }

    @Override
    protected void a(Object data) {
        // The cast throws ClassCastException for any non-null value that is not a ProfileData.
        handleProfile((ProfileData) data);
    }

    @Override
    protected Object b(dk.taltaren.h.b.c data) throws JSONException {
        return parseProfile(data);
    }

}
