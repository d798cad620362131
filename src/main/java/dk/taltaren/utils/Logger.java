/*
 * Thin wrappers over android.util.Log. Tagless calls use TAG; plain messages go out at debug
 * level, throwables at error level with their stack trace, and many methods are aliases that
 * forward to another.
 */
package dk.taltaren.utils;

import android.util.Log;

/**
 * The library's one logger. Messages go to android.util.Log; calls without a tag use "Logger".
 */
public class Logger {

	private static final String TAG = "Logger";

	public static void log(String message) {
		// String.valueOf turns a null message into "null", so Log always gets a string.
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(int code) {
		Log.d(TAG, "code: " + code);
	}

	public static void log(Throwable e) {
		// The throwable's toString is the message, and passing it again makes Log print the stack
		// trace.
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void log(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e), e);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/**
	 * Alias of debug.
	 */
	public static void d(String tag, String message) {
		debug(tag, message);
	}

	public static void info(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void info(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void warn(String tag, String message) {
		Log.w(tag, String.valueOf(message));
	}

	/**
	 * Alias of warn.
	 */
	public static void warning(String tag, String message) {
		warn(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void error(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e), e);
	}

	/**
	 * e, exception and logException with a tag all forward to error.
	 */
	public static void e(String tag, Throwable e) {
		error(tag, e);
	}

	public static void exception(String tag, Throwable e) {
		error(tag, e);
	}

	/**
	 * Logs under TAG at error level, like log(Throwable).
	 */
	public static void logException(Throwable e) {
		log(e);
	}

	public static void logException(String tag, Throwable e) {
		error(tag, e);
	}

	public static void logError(int code) {
		Log.e(TAG, "error code: " + code);
	}

	public static void logErrorCode(int code) {
		logError(code);
	}

	/**
	 * Logged at warning level, not error.
	 */
	public static void logNoConnection(int code) {
		Log.w(TAG, "no connection: " + code);
	}
}
