// Stand-in for the OneSignal push SDK: the OneSignal service can't be reached here, so subscribing
// and tagging do nothing; a notification arrives only when receive is called, and goes to the
// handler registered at init, as the service would hand it on.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    private static NotificationOpenedHandler handler;

    public static void init(Context context, NotificationOpenedHandler notificationHandler) {
        handler = notificationHandler;
    }

    public static void receive(String message, JSONObject additionalData, boolean isActive) {
        handler.notificationOpened(message, additionalData, isActive);
    }

    public static void setSubscription(boolean enable) {
    }

    public static void sendTag(String key, String value) {
    }
}
