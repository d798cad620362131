/*
 * Receives the user produced by SocialLoginTask after a LinkedIn login and reaches MainActivity
 * through two parent links, LinkedInResponseCallback and then LinkedInAuthCallback. The profile is
 * stored and saved and its access token is handed to the activity. Events then load when the
 * meetings have a room, or the main fragment opens otherwise, and a Login view is tracked. Errors
 * log only the request code.
 */
package com.dalleria;

import com.dalleria.util.model.UserProfile;

/**
 * Listener triggered upon loading user profile(s).
 * 
 */
class UserLoadCallback implements dk.taltaren.tasks.RequestListener
{
	final LinkedInResponseCallback parent;
	
	UserLoadCallback(LinkedInResponseCallback parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void finish()
	{
		
	}

	@Override
	public void noConnection(int requestCode)
	{
	}
    
    @Override
    public void success(Object result)
    {
    	onUserLoaded((UserProfile)result);
    }

    public void onUserLoaded(final UserProfile result)
    {
		App.appData.setUser(result);
		App.getInstance().saveData();
		parent.parent.activity.saveAccessToken(result.getAccessToken());
		if(App.appData.getMeetings().hasRoom())
        {
     		parent.parent.activity.loadEvents();
        }
        else
        {
        	parent.parent.activity.openMainFragment();
        }
        
        dk.taltaren.controllers.analytics.AnalyticsController.trackView(parent.parent.activity, "Login");
	}

	@Override
	public void error(int requestCode)
	{
		dk.taltaren.utils.Logger.log(requestCode);
		
		
	}

	@Override
	public void unauthorized(int requestCode)
	{
	}
}
