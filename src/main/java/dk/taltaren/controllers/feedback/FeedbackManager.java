package dk.taltaren.controllers.feedback;

import android.app.Activity;
import android.content.SharedPreferences;

import dk.taltaren.base.NBaseApplication;
import dk.taltaren.controllers.feedback.style.FeedbackInterceptor;
import dk.taltaren.controllers.feedback.style.FeedbackTexts;
import dk.taltaren.controllers.feedback.style.PrefsKeys;
import dk.taltaren.sensor.ShakeDetector;

/**
 * This should ONLY be used if you want to use the built in feedback tool.
 * Listens for shakes and asks the user for feedback.
 */
public class FeedbackManager {

	/**
	 * Created lazily on the first getInstance call and shared afterwards.
	 */
	private static FeedbackManager instance;
	private static final String TAG = FeedbackManager.class.getName();

	private ShakeDetector sd;

	FeedbackTexts texts = new FeedbackTexts();

	FeedbackInterceptor interceptor;

	/**
	 * @return the shared instance of FeedbackManager
	 */
	public static FeedbackManager getInstance() {
		if (instance == null)
			instance = new FeedbackManager();
		return instance;
	}

	/* A method to start the shake listener
	 * @param a any Activity is OK here, but it must be in the context of
	 * wherever you want to enable feedback
	 */
	public void startShakeDetection(Activity a) {
		// getPreferences is private to this Activity, so the never-again flag must be written
		// through the same Activity, as FeedbackDialog does.
		SharedPreferences prefs = a.getPreferences(Activity.MODE_PRIVATE);
		boolean doNotAsk = prefs.getBoolean(PrefsKeys.NEVER_AGAIN, false);

		// Once the user opted out, no detector is created at all.
		if (!doNotAsk) {
			sd = new ShakeDetector(a);
			sd.setThreshold(2);
			sd.setListener(new PromptListener(this, prefs, a));
		}
	}

	public FeedbackTexts getTexts() {
		return texts;
	}

	/**
	 * Debug builds start detection only if feedbackInDebug is set, release builds only if
	 * feedbackInRelease is set.
	 */
	public void maybeStartDetection(final Activity a) {

		if (NBaseApplication.getInstance().feedbackInDebug && NBaseApplication.getInstance().isDebug) {
			startShakeDetection(a);
		} else if (NBaseApplication.getInstance().feedbackInRelease && !NBaseApplication.getInstance().isDebug) {
			startShakeDetection(a);
		}
	}


	/**
	 * Does nothing if detection was never started.
	 */
	public void stopShakeDetection() {
		if (sd != null)
			sd.stop();
	}
}
