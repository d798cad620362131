package com.dalleria;

/**
 * Callback for receiving results from facebook.
 * 
 */
class FacebookLoginCallback implements com.facebook.r
{
	final FacebookLoginClickListener outer;
	
	FacebookLoginCallback(FacebookLoginClickListener outer)
	{
		this.outer = outer;
	}
	
	/**
	 * The cancel and error callbacks do nothing.
	 */
	@Override
	public void a()
	{
	}
	
	@Override
	public void a(com.facebook.t ex)
	{
	}
	
	@Override
	public void a(Object obj)
	{
		onLoginResult((com.facebook.login.x)obj);
	}

	/**
	 * The token is stored as the session id and saved before loadFacebookUser runs.
	 */
	public void onLoginResult(final com.facebook.login.x result)
	{
		String token = result.a().b();
		App.appData.setSessionId(token);
		App.getInstance().saveData();
		
		outer.activity.loadFacebookUser();	
	}
}
