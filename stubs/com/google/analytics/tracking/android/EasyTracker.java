// Stand-in for Google Analytics v3 (an outside service not available here): EasyTracker
// (static getInstance(Context)). Started activities are counted in memory.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker extends Tracker {
	private static EasyTracker instance;
	public int activeActivities;

	public static EasyTracker getInstance(Context context) {
		if (instance == null)
			instance = new EasyTracker();
		return instance;
	}

	public void activityStart(Activity activity) {
		activeActivities++;
	}

	public void activityStop(Activity activity) {
		activeActivities--;
	}
}
