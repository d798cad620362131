/*
 * Turns an incoming push broadcast into a system notification: the JSON payload in the extras is
 * parsed, its "extra" object picks the deeplink type and content id, the menu's meetings indicator
 * is updated, and NotificationHelper builds the notification that is then posted. Chat pushes also
 * send a local UPDATE_CHAT_LIST broadcast.
 */
package com.dalleria.util.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.dalleria.app.R;
import com.dalleria.menu.MenuFragment;

import dk.taltaren.utils.Logger;
import org.json.JSONObject;

import org.json.JSONException;

/**
 *
 * This class (BroadcastReceiver) enables you to show notifications which
 * automatically redirects to the desired screen upon clicking on them
 *
 */
public class ParseReceiver extends BroadcastReceiver
{
	private final static String TAG = ParseReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// 1000 matches neither case in NotificationHelper's switch, so a push whose type is
		// neither chat nor match gets the default push icon and a content id of -1.
		int deeplinkType = 1000;
		long contentId = -1;
		Bundle extras = intent.getExtras();
		JSONObject json = null, jsonExtraData = null;

		try
		{
			json = new JSONObject(extras.getString("com.parse.Data"));
			jsonExtraData = json.getJSONObject("extra");
			String type = jsonExtraData.getString("type");
			if (type != null && type.equalsIgnoreCase("chat"))
			{
				deeplinkType = 1001;
				contentId = jsonExtraData.optInt("from_user_id", -1);
				Intent in = new Intent("UPDATE_CHAT_LIST");
				LocalBroadcastManager.getInstance(context).sendBroadcast(in);
			} else if (type != null && type.equalsIgnoreCase("match"))
			{
				deeplinkType = 1002;
				contentId = jsonExtraData.optInt("matcher_frontend_user_id", -1);
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
			// If only the "type" lookup failed, jsonExtraData is already set and the push is still
			// shown with the defaults; if the payload or its extra object failed to parse, nothing
			// is shown.
			if (jsonExtraData == null)
				return;
		}

		Logger.info("parse push json: " + json.toString());

		String text = json.optString("alert", null);

		int unread_count = jsonExtraData.optInt("unread_count", 0);
		int action_needed_meetings = jsonExtraData.optInt("action_needed_meetings", 0);
		// Pushes from the same sender share an id, so a newer one replaces the older; without
		// from_user_id every such push uses 1002.
		int notificationId = jsonExtraData.optInt("from_user_id", 1002);

		if(action_needed_meetings > 0)
		{
			MenuFragment.setMeetingsIndicatorVisible(true);
		}else
		{
			MenuFragment.setMeetingsIndicatorVisible(false);
		}

		NotificationHelper nh = new NotificationHelper();
		Notification notification = nh.buildNotification(context, deeplinkType, context.getResources().getString(R.string.app_name), text, null, unread_count,
				contentId, null);

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(notificationId, notification);
	}

}
