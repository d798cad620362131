// Stand-in for the Branch deep-link SDK: the Branch service can't be reached here, so a session
// starts with no referral and the app is never launched from a Branch link.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public static Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static boolean isAutoDeepLinkLaunch(Activity activity) {
        return false;
    }

    public JSONObject getLatestReferringParams() {
        return new JSONObject();
    }

    public boolean initSession(r callback, Uri data, Activity activity) {
        callback.a(new JSONObject(), null);
        return true;
    }
}
