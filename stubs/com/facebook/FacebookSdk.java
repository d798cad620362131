// Stand-in for the Facebook SDK initialisation (FacebookSdk): the Facebook service can't be
// reached here, so initialising only records that it was done.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static boolean initialized;

    public static void sdkInitialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
