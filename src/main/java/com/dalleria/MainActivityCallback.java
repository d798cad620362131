package com.dalleria;

import com.dalleria.util.model.MeetingSet;

/**
 * Request listener for the meeting set; opens the main fragment when notified.
 * 
 */
class MainActivityCallback implements dk.taltaren.f.d
{
	final MainActivity activity;
	
	MainActivityCallback(MainActivity activity)
	{
		this.activity = activity;
	}
    
	@Override
	public void a()
	{
		// Opens the main fragment whatever the request produced.
		activity.openMainFragment();
	}

	@Override
	public void a(int requestCode)
	{
	}
    
    @Override
    public void a(Object result)
    {
    	// The result must be a MeetingSet, or this cast throws.
    	onCommunityLoaded((MeetingSet)result);
    }

    public void onCommunityLoaded(final MeetingSet result)
    {
    	
		
	}

	@Override
	public void b(int requestCode)
	{
	}

	@Override
	public void c(int requestCode)
	{
	}
}
