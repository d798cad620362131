/*
 * On click, starts the location-based LinkedIn request when the LinkedIn app package is installed.
 * Otherwise it shows the activity's LinkedIn dialog.
 */
package com.dalleria;

import android.view.View;

/**
 * Click listener for when the LinkedIn button is clicked.
 * 
 */
class LinkedInButtonClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	LinkedInButtonClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if(activity.isPackageInstalled("com.linkedin.android", activity))
		{
			activity.requestWithLocation();
			return;
		}
		activity.showLinkedInDialog();
	}
}
