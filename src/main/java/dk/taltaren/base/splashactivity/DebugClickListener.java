/*
 * Click handler for the splash debug overlay. When the activity's debugMode is true, it cancels
 * any pending splash timer, shows a toast and ends the splash at once.
 */
package dk.taltaren.base.splashactivity;

import android.view.View;

import dk.taltaren.utils.Toaster;

class DebugClickListener implements View.OnClickListener {

	final NBaseSplashActivity activity;
	
	DebugClickListener(NBaseSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Handle click, skip splash screen
		if (activity.debugMode) {
			if (activity.timer != null) {
				activity.timer.cancel();
			}
			Toaster.show(activity.getBaseContext(),
					"Only works in debug mode");
			activity.onSplashFinished();
		} // Only works in debug mode
	}

}
