/*
 * Timer task that ends the splash by calling onSplashFinished on the support activity, running on
 * the Timer's thread.
 */
package dk.taltaren.base.splashactivity;

import java.util.TimerTask;

class SupportSplashTimerTask extends TimerTask
{

	final NBaseSplashSupportActivity	supportActivity;

	SupportSplashTimerTask(
			NBaseSplashSupportActivity activity)
	{
		this.supportActivity = activity;
	}

	@Override
	public void run()
	{
		supportActivity.onSplashFinished();
	}
}
