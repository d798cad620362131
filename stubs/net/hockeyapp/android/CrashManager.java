// Stand-in for the HockeyApp crash reporter: the HockeyApp service can't be reached here, so no
// crash reports are looked for or sent.
package net.hockeyapp.android;

import android.content.Context;

public class CrashManager {
    public static void register(Context context, String appIdentifier) {
    }

    public static void register(Context context, String appIdentifier, CrashManagerListener listener) {
    }
}
