package com.dalleria;

import android.util.Log;

import com.dalleria.util.login.SocialLoginTask;

/**
 * Callback upon response from LinkedIn.
 * 
 */
class LinkedInResponseCallback implements com.c.b.c.a_2
{
	final LinkedInAuthCallback parent;
	
	LinkedInResponseCallback(LinkedInAuthCallback parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void a(com.c.b.a.b_2 error)
	{
		
		
	}
	
	@Override
	public void a(com.c.b.c.b_2 responseObject)
	{
		Log.d("linkedin response:", responseObject.toString());
		String accessToken = com.c.b.g.a(parent.activity).a().a().a();
		SocialLoginTask task = new SocialLoginTask(responseObject.a(), -1, accessToken, String.valueOf(parent.latitude), String.valueOf(parent.longitude), new UserLoadCallback(this));
		task.execute();
	}
}
