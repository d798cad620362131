package com.dalleria.NRwhitelabel;

import android.util.Log;

import com.dalleria.util.login.SocialLoginTask;

class LinkedInResponseHandler implements com.c.b.c.a_2 {
    final LinkedInProfileRequest request;

    LinkedInResponseHandler(LinkedInProfileRequest request) {
        this.request = request;
    }

    @Override
    public void a(com.c.b.a.b_2 error) {

    }

    @Override
    public void a(com.c.b.c.b_2 response) {
        Log.d("linkedin response:", response.toString());
        com.c.b.g liManager = com.c.b.g.a(request.activity);
        // The session token goes with the response data. Coordinates are sent as strings, e.g.
        // 55.6 becomes "55.6".
        String accessToken = liManager.a().a().a();

        new SocialLoginTask(response.a(), accessToken,
                String.valueOf(request.latitude),
                String.valueOf(request.longitude),
                new LinkedInUserCallback(this)).execute();
    }
}
