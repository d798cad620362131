/*
 * Receives the result of a Facebook login started by FacebookLoginClickListener. On success it
 * stores the access token string in the session, saves the data and asks the listener's activity
 * to load the Facebook user; cancel and error take no action.
 */
package com.dalleria;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Callback for receiving results from facebook.
 * 
 */
class FacebookLoginCallback implements FacebookCallback
{
	final FacebookLoginClickListener outer;
	
	FacebookLoginCallback(FacebookLoginClickListener outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void onCancel()
	{
	}
	
	@Override
	public void onError(FacebookException ex)
	{
	}
	
	@Override
	public void onSuccess(Object obj)
	{
		onLoginResult((LoginResult)obj);
	}

	public void onLoginResult(final LoginResult result)
	{
		String token = result.getAccessToken().getToken();
		App.appData.setFacebookToken(token);
		App.getInstance().saveData();
		
		outer.activity.loadFacebookUser();	
	}
}
