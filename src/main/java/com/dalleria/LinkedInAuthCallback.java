/*
 * Continues a LinkedIn sign-in for MainActivity. Once authentication succeeds it requests the
 * member's profile fields from the LinkedIn people API and hands the reply to
 * LinkedInResponseCallback, which later reads the latitude and longitude kept here. An
 * authentication error shows the activity's LinkedIn dialog instead.
 */
package com.dalleria;

/**
 * This class handles the authentication callback from LinkedIn.
 * 
 */
class LinkedInAuthCallback implements com.linkedin.platform.listeners.AuthListener
{
	final MainActivity activity;
	final double latitude;
	final double longitude;
	
	LinkedInAuthCallback(MainActivity activity, double latitude, double longitude)
	{
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	@Override
	public void onAuthSuccess()
	{
		com.linkedin.platform.APIHelper.getInstance(activity.getApplicationContext()).getRequest(
            activity,
            "https://api.linkedin.com/v1/people/~:"
                    + "(industry,summary,headline,id,first-name,last-name,positions,email-address,phone-numbers,picture-urls::(original),location:(name),public-profile-url)",
            new LinkedInResponseCallback(this));
	}
	
	@Override
	public void onAuthError(com.linkedin.platform.errors.LIAuthError error)
	{		
		 activity.showLinkedInDialog();
	}
}
