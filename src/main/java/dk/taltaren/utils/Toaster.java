/*
 * Shows toasts; callers need a thread with a Looper.
 */
package dk.taltaren.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Only a long duration marks an error.
	 */
	public static void showError(Context context, String text) {
		showLong(context, text);
	}
}
