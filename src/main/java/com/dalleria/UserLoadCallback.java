package com.dalleria;

import com.dalleria.util.model.UserProfile;

/**
 * Listener triggered upon loading user profile(s).
 * 
 */
class UserLoadCallback implements dk.taltaren.f.d
{
	final LinkedInResponseCallback parent;
	
	UserLoadCallback(LinkedInResponseCallback parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void a()
	{
		
	}

	@Override
	public void a(int requestCode)
	{
	}
    
    @Override
    public void a(Object result)
    {
    	onUserLoaded((UserProfile)result);
    }

    /**
     * result must be non-null, since getAccessToken is called on it. The profile is stored and
     * saved before the token. Events load when hasRoom() is true; otherwise the main fragment
     * opens.
     */
    public void onUserLoaded(final UserProfile result)
    {
		App.appData.setMeeting(result);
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
        
        dk.taltaren.controllers.a.a_2.a(parent.parent.activity, "Login");
	}

	@Override
	public void b(int requestCode)
	{
		dk.taltaren.g.c.a(requestCode);
		
		
	}

	@Override
	public void c(int requestCode)
	{
	}
}
