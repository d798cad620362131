// Stand-in for the HockeyApp crash reporter listener: the HockeyApp service can't be reached here.
package net.hockeyapp.android;

public abstract class CrashManagerListener {
    public boolean shouldAutoUploadCrashes() {
        return false;
    }
}
