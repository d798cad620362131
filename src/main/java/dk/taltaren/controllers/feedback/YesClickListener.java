/*
 * Accept handler: runs the launch callback, then saves the never-again checkbox state and closes
 * the dialog.
 */
package dk.taltaren.controllers.feedback;

import android.view.View;

class YesClickListener implements View.OnClickListener {
	final FeedbackDialog dialog;

	YesClickListener(FeedbackDialog d) {
		dialog = d;
	}

	@Override
	public void onClick(View view) {
		if (dialog.callback != null)
			dialog.callback.onAccept();

		dialog.saveNeverAgain();
		dialog.dismiss();
	}
}
