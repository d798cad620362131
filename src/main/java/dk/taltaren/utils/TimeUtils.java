package dk.taltaren.utils;

import android.app.Activity;
import android.os.Handler;

import dk.taltaren.controllers.tasks.Task;

public class TimeUtils {

	/**
	 * True once more than timeout ms have passed since lastUpdated; a lastUpdated of 0 is always
	 * expired.
	 */
	public static boolean isExpired(long timeout, long lastUpdated) {
		return System.currentTimeMillis() - lastUpdated > timeout;
	}

	/**
	 * Runs task.execute() on the activity's main thread after delayMs.
	 */
	public static void runDelayed(Activity activity, long delayMs, final Task task) {
		new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				task.execute();
			}
		}, delayMs);
	}
}
