package com.dalleria;

import android.view.View;

import com.facebook.AccessToken;

/**
 * Listener for facebook login.
 * Redirects to user information loading or facebook login.
 * 
 */
class FacebookLoginClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	FacebookLoginClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// When there is a current token and isExpired() returns false, the user is loaded directly.
		// Otherwise a login starts and its result comes back to FacebookLoginCallback.
		if((AccessToken.getCurrentAccessToken() != null) && (!AccessToken.getCurrentAccessToken().isExpired()))
		{
			activity.loadFacebookUser();
		}
		else
		{
			com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();
			
			loginManager.registerCallback(activity.callbackManager, new FacebookLoginCallback(this));
			loginManager.logInWithReadPermissions(activity, null);
		}
	}
}
