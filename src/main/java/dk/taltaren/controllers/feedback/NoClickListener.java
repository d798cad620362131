/*
 * Decline handler: stores the never-again checkbox state, then closes the dialog without starting
 * feedback.
 */
package dk.taltaren.controllers.feedback;

import android.view.View;

class NoClickListener implements View.OnClickListener {
	final FeedbackDialog dialog;

	NoClickListener(FeedbackDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View view) {
		dialog.saveNeverAgain();
		dialog.dismiss();
	}
}
