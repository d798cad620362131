/*
 * Handles the user profile returned by a login request for MainActivity. A non-null profile is
 * stored in the session and saved, and its access token is passed to the activity. Events then
 * load when the meetings report a room; otherwise the main fragment opens, and a Login view is
 * tracked. A null profile shows a confirm dialog and updates login visibility, and finish()
 * re-enables the Facebook login button.
 */
package com.dalleria;

import com.dalleria.util.ConfirmAction;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.UserProfile;

/**
 * Listener triggered when the user profile has been loaded.
 * 
 */
class LoginCallback implements dk.taltaren.tasks.RequestListener
{
	final MainActivity activity;
	
	LoginCallback(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void finish()
	{
		activity.loginFbButton.setEnabled(true);
	}

	@Override
	public void noConnection(int requestCode)
	{
	}

	public void onUserResult(final UserProfile result)
	{
		if(result != null)
		{
			App.appData.setUser(result);
			App.getInstance().saveData();
			activity.saveAccessToken(result.getAccessToken());
			if(App.appData.getMeetings().hasRoom())
	        {
	     		activity.loadEvents();
	        }
	        else
	        {
	        	activity.openMainFragment();
	        }
	        
	        dk.taltaren.controllers.analytics.AnalyticsController.trackView(activity, "Login");
		}       
		else
		{
			DialogHelper.showConfirmDialog(activity.activity, false, (ConfirmAction)null);
			activity.updateLoginVisibility();
		}
	}

	@Override
	public void success(Object meetingSetResult)
	{
		onUserResult((UserProfile)meetingSetResult);
	}

	@Override
	public void error(int requestCode)
	{
		
	}

	@Override
	public void unauthorized(int requestCode)
	{
	}
}
