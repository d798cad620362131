// Stand-in for the OneSignal push SDK (obfuscated name aj): the OneSignal service can't be reached
// here, so subscribing and tagging do nothing; a notification arrives only when receive is called,
// and goes to the handler registered at init, as the service would hand it on.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class aj {
    private static ax handler;

    public static void a(Context context, ax notificationHandler) {
        handler = notificationHandler;
    }

    public static void receive(String message, JSONObject additionalData, boolean isActive) {
        handler.a(message, additionalData, isActive);
    }

    public static void b(boolean enable) {
    }

    public static void a(String key, String value) {
    }
}
