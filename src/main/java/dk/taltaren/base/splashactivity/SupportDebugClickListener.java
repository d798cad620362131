/*
 * Click handler for the support activity's debug overlay. When its debugMode is true, it cancels
 * any pending timer, shows a toast and calls onSplashFinished to skip the remaining wait;
 * otherwise the click does nothing.
 */
package dk.taltaren.base.splashactivity;

import android.view.View;

import dk.taltaren.utils.Toaster;

class SupportDebugClickListener implements View.OnClickListener
{
	final NBaseSplashSupportActivity	supportActivity;

	SupportDebugClickListener(
			NBaseSplashSupportActivity activity)
	{
		this.supportActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Handle click, skip splash screen
		if (supportActivity.debugMode)
		{
			if (supportActivity.timer != null)
			{
				supportActivity.timer.cancel();
			}
			Toaster.show(supportActivity.getBaseContext(),
					"Only works in debug mode");
			supportActivity.onSplashFinished();
		} // Only works in debug mode
	}
}
