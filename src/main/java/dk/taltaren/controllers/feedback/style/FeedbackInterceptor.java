package dk.taltaren.controllers.feedback.style;

/**
 * Takes over when a shake asks for feedback, instead of the built-in dialog.
 */
public interface FeedbackInterceptor {
	public void intercept();
}
