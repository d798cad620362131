/*
 * Builds the shake-triggered feedback prompt: the constructor inflates the layout from
 * FeedbackTexts, then initViews fills in header, button and checkbox texts and styles and wires
 * the two buttons to YesClickListener and NoClickListener. Both listeners call saveNeverAgain
 * before dismissing, so the checkbox state is stored whichever button is pressed; the yes path
 * runs the accept callback first. PromptListener and FeedbackManager read the saved flag to decide
 * whether to keep asking.
 */
package dk.taltaren.controllers.feedback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import dk.taltaren.controllers.feedback.style.ButtonStyler;
import dk.taltaren.controllers.feedback.style.FeedbackTexts;
import dk.taltaren.controllers.feedback.style.PrefsKeys;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.resources.StyleIds;
import dk.taltaren.resources.ViewIds;
import dk.taltaren.widgets.dialog.BaseDialog;
import dk.taltaren.widgets.buttons.NButton;

public class FeedbackDialog extends BaseDialog {

	private TextView headerView;
	private NButton yesButton;
	private NButton noButton;

	private CheckBox neverAgainBox;
	private Activity activity;
	private FeedbackTexts texts;

	/**
	 * Package-visible so YesClickListener can call it; may be null, in which case accepting only
	 * saves and dismisses.
	 */
	FeedbackAcceptListener callback;


	public FeedbackDialog(Activity activity, FeedbackTexts texts, FeedbackAcceptListener callback) {
		super(activity, StyleIds.NDialogNoTitleNoBackground);
		// Must precede initViews, because findViewById there only finds views once this layout is
		// set.
		setContentView(texts.getDialogLayoutId());

		this.texts = texts;
		this.activity = activity;
		this.callback = callback;
		initViews();
	}

	private void initViews() {
		headerView = (TextView) findViewById(ViewIds.dialog_ask_for_feedback_header_tv);
		headerView.setText(texts.getDialogHeaderText());

		yesButton = (NButton) findViewById(ViewIds.dialog_ask_for_feedback_yes_btn);
		yesButton.setText(texts.getDialogYesText());
		ButtonStyler.applyStyle(texts.getButtonStyle(), yesButton);

		noButton = (NButton) findViewById(ViewIds.dialog_ask_for_feedback_no_btn);
		noButton.setText(texts.getDialogNoText());
		ButtonStyler.applyStyle(texts.getButtonStyle(), noButton);

		neverAgainBox = (CheckBox) findViewById(ViewIds.dialog_ask_for_feedback_never_again_cb);
		neverAgainBox.setText(texts.getDialogNeverAgainText());

		TextViewStyler.applyTypeface(texts.getDialogHeaderStyle(), headerView);
		TextViewStyler.applyTypeface(texts.getDialogCheckBoxStyle(), neverAgainBox);
		TextViewStyler.applyTypeface(texts.getDialogButtonsStyle(), yesButton, noButton);

		yesButton.setOnClickListener(new YesClickListener(this));

		noButton.setOnClickListener(new NoClickListener(this));
	}

	final void saveNeverAgain() {
		if (neverAgainBox != null) {
			// Uses the preferences of the same activity that PromptListener reads, so the written
			// flag is seen on the next shake.
			SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();

			boolean checked = neverAgainBox.isChecked();
			editor.putBoolean(PrefsKeys.NEVER_AGAIN, checked);
			editor.commit();
		}
	}
}
