/*
 * Callback invoked when the user accepts the feedback prompt dialog.
 */
package dk.taltaren.controllers.feedback;

public interface FeedbackAcceptListener {
	public void onAccept();
}
