/*
 * Keeps one boolean per shown prompt in a private preferences file named after the class. Each
 * mark method writes true under a prefix plus the given key; each is method reads that key,
 * defaulting to false, and nothing here clears a flag. The prefixes keep the three kinds apart, so
 * version "12" marked for an update says nothing about new-in-version for "12".
 */
package dk.taltaren.controllers.update.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which update prompts, alerts and new-in-version notes were shown, so each is shown
 * once.
 */
public class UpdateTracker {
	private static final String PREFS_NAME = UpdateTracker.class.getName();
	private static final String UPDATE = "update_shown_";
	private static final String ALERT = "alert_shown_";
	private static final String NEW_IN_VERSION = "new_in_version_shown_";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static void mark(Context context, String key) {
		// apply() writes to disk asynchronously, but the in-memory value changes at once, so an is
		// call right after already sees true.
		prefs(context).edit().putBoolean(key, true).apply();
	}

	public static void markUpdateShown(Context context, String version) {
		mark(context, UPDATE + version);
	}

	public static void markAlertShown(Context context, String alertKey) {
		// A null key becomes "alert_shown_null" through string concatenation, so every null key
		// shares one flag.
		mark(context, ALERT + alertKey);
	}

	public static void markNewInVersionShown(Context context, String version) {
		mark(context, NEW_IN_VERSION + version);
	}

	public static boolean isUpdateShown(Context context, String version) {
		return prefs(context).getBoolean(UPDATE + version, false);
	}

	public static boolean isAlertShown(Context context, String alertKey) {
		return prefs(context).getBoolean(ALERT + alertKey, false);
	}

	public static boolean isNewInVersionShown(Context context, String version) {
		return prefs(context).getBoolean(NEW_IN_VERSION + version, false);
	}
}
