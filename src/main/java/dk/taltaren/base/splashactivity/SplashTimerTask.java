/*
 * Timer task that ends the splash by calling the activity's onSplashFinished on the Timer's
 * thread.
 */
package dk.taltaren.base.splashactivity;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
	
	final NBaseSplashActivity activity;
	
	SplashTimerTask(NBaseSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onSplashFinished();
	}

}
