package dk.taltaren.g;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import dk.taltaren.utils.AppInfo;

/**
 * Closes the app: every NBaseActivity listens for the local "<package>.finish_all" broadcast and
 * finishes on it.
 */
public class AppCloser {

	private static AppCloser instance;

	public static AppCloser getInstance() {
		if (instance == null)
			instance = new AppCloser();
		return instance;
	}

	public void closeApp(Context context) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(AppInfo.getPackageName(context) + ".finish_all"));
	}
}
