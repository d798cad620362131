// Stand-in for the HockeyApp update checker listener: the HockeyApp service can't be reached here.
package net.hockeyapp.android;

public abstract class UpdateManagerListener {
    public void a() {
    }

    public void b() {
    }
}
