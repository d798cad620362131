/*
 * Receives SendFeedbackTask results for NFeedbackActivity, dismissing the progress overlay and
 * reporting the outcome by toast.
 */
package dk.taltaren.controllers.feedback;

import dk.taltaren.controllers.ProgressController;
import dk.taltaren.utils.Logger;
import dk.taltaren.utils.Toaster;
import dk.taltaren.http.model.IntegerResultListener;

class UploadCallback implements IntegerResultListener {
	final NFeedbackActivity activity;

	UploadCallback(NFeedbackActivity a) {
		activity = a;
	}

	@Override
	public void noConnection(int progress) {
		Toaster.showLong(activity.activity, activity.texts.getUploadProgressMessage());
	}

	@Override
	public void finish() {
		// Closes the progress overlay that registerFinishReceiver opened before starting the
		// upload.
		ProgressController.getInstance().dismiss();
	}

	@Override
	public void success(int statusCode) {
		Toaster.show(activity.activity, activity.texts.getUploadSuccessMessage());
		// Closes the feedback screen only on success; on error the screen stays open with the
		// entered text.
		activity.finish();
	}

	@Override
	public void error(int statusCode) {
		if (statusCode == 406) {
			Logger.warn(activity.className + " Upload error", " The bundle is not used in any nodescamp projects, please add it!");
		}
		Toaster.showLong(activity.activity, activity.texts.getUploadErrorMessage());
	}
}
