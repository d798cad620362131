package dk.taltaren.controllers.feedback.style;

/**
 * Keys of the feedback tool's preferences.
 */
public class PrefsKeys {
	public static final String NEVER_AGAIN = "feedback_never_ask_again";
}
