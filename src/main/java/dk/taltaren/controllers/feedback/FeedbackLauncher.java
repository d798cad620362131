/*
 * Accept callback that opens NFeedbackActivity from the activity held by the given PromptListener.
 */
package dk.taltaren.controllers.feedback;

import android.content.Intent;

class FeedbackLauncher implements FeedbackAcceptListener {
	final PromptListener prompt;

	FeedbackLauncher(PromptListener prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onAccept() {
		prompt.activity.startActivity(new Intent(prompt.activity, NFeedbackActivity.class));
	}
}
