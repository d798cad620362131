// Stand-in for the Mixpanel analytics SDK: the Mixpanel service can't be reached here, so events
// and profile data are dropped.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

/**
 * getInstance ignores both the context and the token and always hands back one shared object,
 * unlike Mixpanel, which keeps a separate instance for each token.
 */
public class MixpanelAPI {
    private static MixpanelAPI instance;

    private final People people = new People() {
        @Override
        public void identify(String distinctId) {
        }

        @Override
        public void set(JSONObject properties) {
        }
    };

    public interface People {
        void identify(String distinctId);

        void set(JSONObject properties);
    }

    public static MixpanelAPI getInstance(Context context, String token) {
        if (instance == null) {
            instance = new MixpanelAPI();
        }
        return instance;
    }

    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void timeEvent(String eventName) {
    }

    public void alias(String alias, String original) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void flush() {
    }

    public People getPeople() {
        return people;
    }
}
