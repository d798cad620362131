/*
 * Click listener that opens the image picker of the given NFeedbackActivity.
 */
package dk.taltaren.controllers.feedback;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final NFeedbackActivity activity;

	ImageClickListener(NFeedbackActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.pickImage();
	}
}
