// Stand-in for the LinkedIn SDK session manager (obfuscated name g): the LinkedIn service can't be
// reached here, so signing in succeeds at once with a fixed token.
package com.c.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.c.b.c.c;

public class g {
    public static final String TOKEN = "linkedin-standin-token";

    private static g instance;

    private final LISession session = new LISession();

    public static g a(Context context) {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    public void a(Activity activity, com.c.b.d.a_2 scope, c callback, boolean showGoToAppStoreDialog) {
        session.accessToken = new AccessToken(TOKEN);
        callback.a();
    }

    public void a(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public LISession a() {
        return session;
    }
}
