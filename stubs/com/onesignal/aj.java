// Stand-in for the OneSignal push SDK (obfuscated name aj): the OneSignal service can't be reached
// here, so subscribing and tagging do nothing.
package com.onesignal;

public class aj {
    public static void b(boolean enable) {
    }

    public static void a(String key, String value) {
    }
}
