// Stand-in for the OneSignal push SDK notification handler (obfuscated name ax): the OneSignal
// service can't be reached here, so no notification arrives through it.
package com.onesignal;

import org.json.JSONObject;

public interface ax {
    void a(String message, JSONObject additionalData, boolean isActive);
}
