/*
 * Shake listener that, on each shake, rechecks the never-again flag and then either stops
 * detection, hands off to an interceptor, or shows the feedback dialog.
 */
package dk.taltaren.controllers.feedback;

import android.app.Activity;
import android.content.SharedPreferences;

import dk.taltaren.controllers.feedback.style.PrefsKeys;
import dk.taltaren.sensor.ShakeListener;

class PromptListener implements ShakeListener {
	final FeedbackManager outer;
	final SharedPreferences preferences;
	final Activity activity;
	private FeedbackDialog dialog;

	PromptListener(FeedbackManager outer, SharedPreferences preferences, Activity activity) {
		this.outer = outer;
		this.preferences = preferences;
		this.activity = activity;
	}

	@Override
	public void onShake() {
		// Reread on every shake so a choice saved from the dialog takes effect on the next shake.
		boolean doNotAsk = preferences.getBoolean(PrefsKeys.NEVER_AGAIN, false);
		if (doNotAsk) {
			outer.stopShakeDetection();
		} else {
			if (outer.interceptor != null) {
				outer.interceptor.intercept();
			} else {
				// Skips while a dialog is still showing, so repeated shakes don't stack dialogs.
				if (dialog == null || !dialog.isShowing()) {
					dialog = new dk.taltaren.controllers.feedback.FeedbackDialog(activity, outer.texts, new dk.taltaren.controllers.feedback.FeedbackLauncher(this));
					dialog.show();
				}
			}
		}
	}
}
