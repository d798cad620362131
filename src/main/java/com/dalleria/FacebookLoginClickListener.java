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
		// When there is a current token and j() returns false, the user is loaded directly.
		// Otherwise a login starts and its result comes back to FacebookLoginCallback.
		if((AccessToken.a() != null) && (!AccessToken.a().j()))
		{
			activity.loadFacebookUser();
		}
		else
		{
			com.facebook.login.q loginManager = com.facebook.login.q.a();
			
			loginManager.a(activity.callbackManager, new FacebookLoginCallback(this));
			loginManager.a(activity, null);
		}
	}
}
