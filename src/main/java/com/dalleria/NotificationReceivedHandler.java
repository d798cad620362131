/*
 * Handles a OneSignal notification being opened, and branches on whether the app was active. When
 * active, the meetings indicator follows action_needed_meetings, falling back to the stored user's
 * pending count, and a chat or match type lights the chats indicator before the method returns.
 * When inactive, the type selects a deeplink type and a target user id that is also kept in the
 * session, and sends a local broadcast set to DeeplinkingHandlerActivity. Inactive opens then read
 * the payload counters and reset the meetings indicator from them.
 */
package com.dalleria;

import android.content.Intent;

import com.dalleria.menu.MenuFragment;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deeplinking and notification receiver upon different types of actions.
 * 
 */
class NotificationReceivedHandler implements OneSignal.NotificationOpenedHandler
{
	final App app;
	
	/**
	 * Starts at 1000 and becomes 1001 for chat, 1002 for match or 1003 for meetings. It keeps the
	 * last value across later calls on the same instance.
	 */
	int deeplinkType = 1000;
	long targetUserId = -1;
	int unreadCount;
	int fromUserId;
	int actionNeededCount;
	String payloadType = null;
	
	NotificationReceivedHandler(App parent)
	{
		this.app = parent;
	}
	
	@Override
	public void notificationOpened(String payload, JSONObject obj, boolean isActive)
	{
		if(isActive)
		{
			if(obj == null)
				return;
			try
			{
				try
				{
					// The fallback argument is evaluated before optInt runs, so with no stored
					// user this throws even when the key is present. The catch then leaves the
					// indicator as it was.
					actionNeededCount = obj.optInt("action_needed_meetings", app.getInstance().appData.getUser().getPendingCount());
					if(actionNeededCount > 0)
						MenuFragment.setMeetingsIndicatorVisible(true);
					else
						MenuFragment.setMeetingsIndicatorVisible(false);
				}
				catch (Exception e)
				{
					dk.taltaren.utils.Logger.log(e);
				}
				
				try
				{
					// getString throws when type is missing. Either way the active path returns
					// here, so only inactive opens reach the counter block at the end.
					String type = obj.getString("type");
					
					if(type != null)
						if(type.equalsIgnoreCase("chat") || type.equalsIgnoreCase("match"))
							MenuFragment.setChatsIndicatorVisible(true);
					return;
				}
				catch (Exception e)
				{
					dk.taltaren.utils.Logger.log(e);
					return;
				}
				
			}
			catch (Throwable t)
			{
				t.printStackTrace();
			}
		}
		else
		{
			if(obj != null)
			{
				try
				{
					
					String type = obj.getString("type");
					
					if(type != null)
					{
						if(type.equalsIgnoreCase("chat"))
						{
							deeplinkType = 1001;
							// optInt gives -1 when from_user_id is absent, and the int widens into
							// the long targetUserId.
							targetUserId = obj.optInt("from_user_id", -1);
							// Kept in the session too (as for match and meetings): with the app not running no MenuFragment receives the broadcast.
							App.appData.setPendingChatUserId(targetUserId);
							
							Intent startIntent = new Intent("CHAT_MESSAGE_RECEIVED");
							startIntent.setClass(app.getApplicationContext(), DeeplinkingHandlerActivity.class);
							startIntent.putExtra("userID", targetUserId);
							
							startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							android.support.v4.content.LocalBroadcastManager.getInstance(app.getApplicationContext()).sendBroadcast(startIntent);
						}
						else if(type.equalsIgnoreCase("match"))
						{
							deeplinkType = 1002;
							targetUserId = obj.optInt("matcher_frontend_user_id", -1);
							App.appData.setPendingChatUserId(targetUserId);
							
							Intent startIntent = new Intent("CHAT_MESSAGE_RECEIVED");
							startIntent.setClass(app.getApplicationContext(), DeeplinkingHandlerActivity.class);
							startIntent.putExtra("userID", targetUserId);
							
							startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							android.support.v4.content.LocalBroadcastManager.getInstance(app.getApplicationContext()).sendBroadcast(startIntent);
						}
						else if(type.equalsIgnoreCase("meetings"))
						{
							deeplinkType = 1003;
							targetUserId = obj.optInt("from_user_id", -1);
							String request = obj.optString("request", "");
							// Reschedule and accept store the sender as the pending meeting user,
							// and decline only sets the declined flag. Any other value, including
							// the empty default, stores nothing but still broadcasts.
							if(request.equalsIgnoreCase("reschedule_meeting") || request.equalsIgnoreCase("accept_meeting"))
								App.appData.setPendingMeetingUserId(targetUserId);
							else if(request.equalsIgnoreCase("decline_meeting"))
								App.appData.setMeetingDeclined(true);
							
							Intent startIntent = new Intent("MEETING_RECEIVED");
							startIntent.setClass(app.getApplicationContext(), DeeplinkingHandlerActivity.class);
							startIntent.putExtra("userID", targetUserId);
							startIntent.putExtra("request", obj.optString("request", ""));
							
							startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							android.support.v4.content.LocalBroadcastManager.getInstance(app.getApplicationContext()).sendBroadcast(startIntent);
						}
					}
				}
				catch (JSONException e)
				{
					
					e.printStackTrace();
				}
				catch (Throwable t)
				{
					t.printStackTrace();
				}
			}
			
		}
		if(obj == null)
			return;
		// Read counters from the payload
		unreadCount = obj.optInt("unread_count", 0);
		fromUserId = obj.optInt("from_user_id", 1002);
		actionNeededCount = obj.optInt("action_needed_meetings", 0);
		// A missing key counts as 0, which hides the indicator.
		if(actionNeededCount > 0)
			MenuFragment.setMeetingsIndicatorVisible(true);
		else
			MenuFragment.setMeetingsIndicatorVisible(false);
	}
}
