/*
 * Request listener for a meeting set load started from MainActivity. The main fragment opens from
 * finish() rather than from success(), which casts the result to MeetingSet and passes it to
 * onCommunityLoaded.
 */
package com.dalleria;

import com.dalleria.util.model.MeetingSet;

/**
 * Request listener for the meeting set; opens the main fragment when notified.
 * 
 */
class MainActivityCallback implements dk.taltaren.tasks.RequestListener
{
	final MainActivity activity;
	
	MainActivityCallback(MainActivity activity)
	{
		this.activity = activity;
	}
    
	@Override
	public void finish()
	{
		activity.openMainFragment();
	}

	@Override
	public void noConnection(int requestCode)
	{
	}
    
    @Override
    public void success(Object result)
    {
    	onCommunityLoaded((MeetingSet)result);
    }

    public void onCommunityLoaded(final MeetingSet result)
    {
    	
		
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
