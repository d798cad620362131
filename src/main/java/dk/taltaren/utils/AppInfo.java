/*
 * Reads the app's package name and version name through the Context and the OS release from Build.
 */
package dk.taltaren.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Facts about the installed app and the device. A version that cannot be read gives "".
 */
public class AppInfo {

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * Gives the same value as getPackageName.
	 */
	public static String getAppIdentifier(Context context) {
		return context.getPackageName();
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(e);
			// The failure is logged and an empty string is returned instead of throwing.
			return "";
		}
	}

	/**
	 * Same value as getVersionName.
	 */
	public static String getAppVersion(Context context) {
		return getVersionName(context);
	}

	public static String getOsVersion(Context context) {
		return Build.VERSION.RELEASE;
	}
}
