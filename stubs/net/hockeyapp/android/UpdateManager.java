// Stand-in for the HockeyApp update checker: the HockeyApp service can't be reached here, so no
// update is ever found and the listener is not called.
package net.hockeyapp.android;

import android.app.Activity;

public class UpdateManager {
    public static void register(Activity activity, String appIdentifier, UpdateManagerListener listener,
            boolean isDialogRequired) {
    }
}
