// Stand-in for Google Analytics v3 (an outside service not available here): EasyTracker, under the
// obfuscated name the callers use (static a(Context) = getInstance). Started activities are counted in memory.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class p extends bh {
	private static p instance;
	public int activeActivities;

	public static p a(Context context) {
		if (instance == null)
			instance = new p();
		return instance;
	}

	public void activityStart(Activity activity) {
		activeActivities++;
	}

	public void activityStop(Activity activity) {
		activeActivities--;
	}
}
