/*
 * Switches MainActivity's screen between a loading state and the login form. With visible true it
 * hides the background, logo, text and both login buttons and starts the pulse animation on the
 * loading edge image. With false it shows the container, those views and the splash icon again and
 * stops the animation. Nothing happens if the login container or the loading image is null.
 */
package com.dalleria;

import android.view.View;

/**
 * This class changes the login visibility.
 * 
 */
class UiToggleRunnable implements Runnable
{
	final MainActivity activity;
	final boolean visible;
	
	UiToggleRunnable(MainActivity activity, boolean visible)
	{
		this.activity = activity;
		this.visible = visible;
	}
	
	@Override
	public void run()
	{
		if(activity.loginContainer == null || activity.loadingEdgeImage == null)
			return;
		
		if(visible)
		{
			activity.backgroundImage.setVisibility(View.INVISIBLE);
			activity.logoImage.setVisibility(View.GONE);
			activity.loginTextView.setVisibility(View.GONE);
			activity.loginButton.setVisibility(View.GONE);
			activity.loginFbButton.setVisibility(View.GONE);
			
			activity.loadingEdgeImage.startAnimation(activity.pulseAnimation);
		}
		else
		{
			if(activity.loginContainer != null)
				activity.loginContainer.setVisibility(View.VISIBLE);
			activity.backgroundImage.setVisibility(View.VISIBLE);
			activity.logoImage.setVisibility(View.VISIBLE);
			activity.splashIcon.setVisibility(View.VISIBLE);
			activity.loginTextView.setVisibility(View.VISIBLE);
			activity.loginButton.setVisibility(View.VISIBLE);
			activity.loginFbButton.setVisibility(View.VISIBLE);
			
			activity.loadingEdgeImage.clearAnimation();
		}
	}
}
