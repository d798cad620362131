/*
 * Send button handler: uploads only when both name and feedback fields are non-empty, otherwise
 * shows the missing-input toast.
 */
package dk.taltaren.controllers.feedback;

import android.view.View;

import dk.taltaren.utils.Toaster;

class SubmitClickListener implements View.OnClickListener {
	final NFeedbackActivity activity;

	SubmitClickListener(NFeedbackActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		if (activity.isInputValid()) {
			activity.registerFinishReceiver();
		} else {
			Toaster.show(activity.activity, activity.texts.getMissingInputMessage());
		}
	}
}
