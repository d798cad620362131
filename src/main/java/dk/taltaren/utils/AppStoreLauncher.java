package dk.taltaren.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens other apps: the store page of this app, or a mail app with a prepared message. Both throw
 * ActivityNotFoundException when no app can handle the intent.
 */
public class AppStoreLauncher {

	public static void openStore(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	/**
	 * An empty recipient leaves the address to the user; attachment may be null.
	 */
	public static void sendEmail(Context context, String recipient, String subject, String text, Uri attachment) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (attachment != null)
			intent.putExtra(Intent.EXTRA_STREAM, attachment);
		context.startActivity(intent);
	}
}
