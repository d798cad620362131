/*
 * Turns a successful LinkedIn profile reply into a SocialLoginTask. The task receives the raw
 * response text, the access token of the current LinkedIn session and the coordinates kept by the
 * parent LinkedInAuthCallback, passed as strings. UserLoadCallback then receives the resulting
 * user, and API errors are not acted on.
 */
package com.dalleria;

import android.util.Log;

import com.dalleria.util.login.SocialLoginTask;

/**
 * Callback upon response from LinkedIn.
 * 
 */
class LinkedInResponseCallback implements com.linkedin.platform.listeners.ApiListener
{
	final LinkedInAuthCallback parent;
	
	LinkedInResponseCallback(LinkedInAuthCallback parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onApiError(com.linkedin.platform.errors.LIApiError error)
	{
		
		
	}
	
	@Override
	public void onApiSuccess(com.linkedin.platform.listeners.ApiResponse responseObject)
	{
		Log.d("linkedin response:", responseObject.toString());
		String accessToken = com.linkedin.platform.LISessionManager.getInstance(parent.activity).getSession().getAccessToken().getValue();
		SocialLoginTask task = new SocialLoginTask(responseObject.getResponseDataAsString(), -1, accessToken, String.valueOf(parent.latitude), String.valueOf(parent.longitude), new UserLoadCallback(this));
		task.execute();
	}
}
