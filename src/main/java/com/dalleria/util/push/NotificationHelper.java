package com.dalleria.util.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dalleria.DeeplinkingHandlerActivity;
import com.dalleria.app.R;

/**
 *
 * This class builds notifications which automatically redirect to the
 * desired screen upon clicking on them
 *
 */
public class NotificationHelper
{

	/**
	 * These keys match the extras put straight onto the intent in buildNotification.
	 */
	private static Bundle createDeeplinkBundle(int deeplinkType, long deeplinkContentId)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_DEEPLINK_TYPE", deeplinkType);
		bundle.putLong("BUNDLE_ID", deeplinkContentId);
		return bundle;
	}

	/**
	 * Build a notification which automatically redirects the user to the
	 * desired screen upon clicking on it
	 * 
	 * @param context
	 *            The android context of the application
	 * @param desiredDeeplinkType
	 *            The deeplink type of the notification (1001 = chat, 1002 = match)
	 * @param notificationShortTitle
	 *            The displayed title of your notification
	 * @param longText
	 *            The displayed text of your notification
	 * @param subText
	 *            The (grey) displayed subtext of your notification
	 * @param unreadCount
	 *            A number representing the amount of unread notifications
	 *            you have (values of 0 or less are not shown)
	 * @param deeplinkContentId
	 *            The ID of your item from the notification list (e.g.
	 *            userId)
	 * @param bitmap
	 *            The bitmap of your notification (Can be null and will fall
	 *            back to default icon)
	 * @return the built notification
	 */
	public Notification buildNotification(Context context, int desiredDeeplinkType, String notificationShortTitle, String longText,
			String subText, int unreadCount, long deeplinkContentId, Bitmap bitmap)
	{

		// The display time is taken once, before the timestamp that makes the intent action
		// unique.
		long when = System.currentTimeMillis();

		int largeImageResource = R.drawable.app_icon;
		NotificationCompat.BigTextStyle notificationStyle;

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(context, DeeplinkingHandlerActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		// The extras are added only when both the type and the id are set. A -1 in either opens
		// the activity with no deeplink. ParseReceiver passes id -1 for pushes that are neither
		// chat nor match.
		if (desiredDeeplinkType != -1 && deeplinkContentId != -1)
		{
			intent.putExtra("BUNDLE_DEEPLINK_TYPE", desiredDeeplinkType);
			intent.putExtra("BUNDLE_ID", deeplinkContentId);
		}
		intent.setAction(Long.toString(System.currentTimeMillis()));// make intent unique (otherwise the getActivity
																	// below will not grab the right deeplink)
		PendingIntent startActivity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		try
		{
			Bundle deeplinkBundle = createDeeplinkBundle(desiredDeeplinkType, deeplinkContentId);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtras(deeplinkBundle);

			// The large icon depends on the type: 1001 gives the chat icon, 1002 the match icon,
			// and any other value (such as 1000) gives push_icon.
			switch (desiredDeeplinkType)
			{
				case 1001:
					largeImageResource = R.drawable.menu_icon_dialogues_purple;
					break;
				case 1002:
					largeImageResource = R.drawable.icon_flipcard_match;
					break;
				default:
					largeImageResource = R.drawable.push_icon;
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		notificationStyle = new NotificationCompat.BigTextStyle();
		notificationStyle.bigText(longText);
		notificationStyle.setBigContentTitle(notificationShortTitle);
		notificationStyle.setSummaryText(subText);

		NotificationCompat.Builder n = new NotificationCompat.Builder(context).setContentTitle(notificationShortTitle)
				.setContentText(longText).setSubText(subText).setTicker(longText).setWhen(when)
				.setVibrate(new long[200]).setLights(Color.argb(255, 75, 31, 207), 250, 1000).setSmallIcon(R.drawable.push_icon)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeImageResource)).setStyle(notificationStyle)
				.setColor(context.getResources().getColor(R.color.colorPrimary)).setAutoCancel(true).setContentIntent(startActivity);

		// A non-null bitmap replaces the type icon already set on the builder.
		if (bitmap != null)
			n = n.setLargeIcon(bitmap);
		else
		{
			n = n.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeImageResource));
		}

		// Counts of 0 or less are never shown as a number.
		if (unreadCount > 0)
			n = n.setNumber(unreadCount);

		@SuppressWarnings("deprecation")
		Notification notification = n.build();

		// These fields are set on the built Notification itself. defaults = -1 turns on every
		// default bit, so the platform's default sound, vibration and lights apply. The LED colour
		// is opaque ARGB(255, 75, 31, 207), which the builder already set to blink 250 ms on and
		// 1000 ms off.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = -1;
		notification.ledARGB = Color.argb(255, 75, 31, 207);
		notification.vibrate = new long[200];

		// The icon in the collapsed layout is swapped for the type icon chosen above. From API 24 on
		// the platform builds that layout when it shows the notification, so there is none here.
		if (notification.contentView != null)
			notification.contentView.setImageViewResource(android.R.id.icon, largeImageResource);

		return notification;
	}
}
