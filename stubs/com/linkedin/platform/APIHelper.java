// Stand-in for the LinkedIn SDK API helper (APIHelper): the LinkedIn service can't be
// reached here, so every profile request answers with the same fixed profile.
package com.linkedin.platform;

import android.content.Context;

import com.linkedin.platform.listeners.ApiResponse;

public class APIHelper {
    static final String PROFILE = "{\"id\":\"standin-linkedin-user\",\"firstName\":\"Test\",\"lastName\":\"User\","
            + "\"emailAddress\":\"test.user@example.com\",\"headline\":\"Tester\",\"industry\":\"Software\","
            + "\"summary\":\"\",\"location\":{\"name\":\"Copenhagen\"}}";

    private static APIHelper instance;

    public static APIHelper getInstance(Context context) {
        if (instance == null) {
            instance = new APIHelper();
        }
        return instance;
    }

    public void getRequest(Context context, String url, com.linkedin.platform.listeners.ApiListener listener) {
        listener.onApiSuccess(new ApiResponse(PROFILE));
    }
}
