// Stand-in for the Branch deep-link SDK: the Branch service can't be reached here, so a session's
// referral parameters are the query parameters of the link the app was opened with (none without one).
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private JSONObject latest = new JSONObject();

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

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
        return latest;
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        latest = new JSONObject();
        String link = data == null ? "" : data.toString();
        Uri query = Uri.parse("standin://link" + (link.contains("?") ? link.substring(link.indexOf('?')) : ""));
        for (String name : query.getQueryParameterNames()) {
            try {
                latest.put(name, query.getQueryParameter(name));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        callback.onInitFinished(latest, null);
        return true;
    }
}
