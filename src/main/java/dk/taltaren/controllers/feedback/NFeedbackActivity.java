package dk.taltaren.controllers.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import dk.taltaren.base.NBaseActivity;
import dk.taltaren.controllers.ProgressController;
import dk.taltaren.controllers.StreamUtils;
import dk.taltaren.controllers.feedback.report.SendFeedbackTask;
import dk.taltaren.controllers.feedback.style.ButtonStyler;
import dk.taltaren.controllers.feedback.style.FeedbackTexts;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.AppInfo;
import dk.taltaren.utils.Logger;
import dk.taltaren.utils.Toaster;
import dk.taltaren.resources.ViewIds;
import dk.taltaren.widgets.buttons.NButton;

/**
 * This is the main activity of the feedback tool. This is where you input
 * your feedback and where you can add an image you want to send with it
 *
 */
public class NFeedbackActivity extends NBaseActivity {

	/**
	 * Used as the log prefix here and by UploadCallback.
	 */
	String className = NFeedbackActivity.class.getName();


	private TextView headerView;
	private EditText nameField;
	private EditText feedbackField;
	private NButton imageButton;
	private NButton sendButton;

	private Bitmap bitmap;

	FeedbackTexts texts;

	/**
	 * Arbitrary value; onActivityResult ignores results that carry any other request code.
	 */
	private int requestCode = 133712312;

	/**
	 * Texts are fetched before setContentView because they also supply the layout id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		feedbackEnabled = false;

		texts = FeedbackManager.getInstance().getTexts();

		setContentView(texts.getLayoutId());

		initViews();
	}

	/**
	 * Refreshes the image button label each time the screen returns, matching whether a bitmap is
	 * held.
	 */
	@Override
	public void onResume() {
		super.onResume();
		updateImageButton();
	}

	/**
	 * Must run after setContentView, since every findViewById here relies on the inflated layout.
	 */
	private void initViews() {
		headerView = (TextView) findViewById(ViewIds.activity_feedback_header_tv);
		headerView.setText(texts.getHeaderText());

		nameField = (EditText) findViewById(ViewIds.activity_feedback_name_et);
		nameField.setHint(texts.getNameHint());

		feedbackField = (EditText) findViewById(ViewIds.activity_feedback_feedback_et);
		feedbackField.setHint(texts.getFeedbackHint());

		imageButton = (NButton) findViewById(ViewIds.activity_feedback_image_btn);
		ButtonStyler.applyStyle(texts.getButtonStyle(), imageButton);
		imageButton.setOnClickListener(new ImageClickListener(this));

		sendButton = (NButton) findViewById(ViewIds.activity_feedback_send_btn);
		ButtonStyler.applyStyle(texts.getButtonStyle(), sendButton);
		sendButton.setOnClickListener(new SubmitClickListener(this));

		TextViewStyler.applyTypeface(texts.getHeaderStyle(), headerView);
		TextViewStyler.applyTypeface(texts.getFieldsStyle(), nameField, feedbackField);
		TextViewStyler.applyTypeface(texts.getButtonsStyle(), imageButton, sendButton);
	}

	/**
	 * Shows the "change" text once an image has been picked, otherwise the plain "add image" text.
	 */
	private void updateImageButton() {
		if (bitmap != null)
			imageButton.setText(texts.getImageButtonChangeText());
		else
			imageButton.setText(texts.getImageButtonText());
	}

	/**
	 * This is called when the upload button has been pressed, to make sure
	 * all information has been filled out in the text fields
	 *
	 * @return true if all info is filled in
	 */
	protected boolean isInputValid() {
		// Both name and feedback must be non-empty; the image is optional.
		return StreamUtils.isNotEmpty(nameField.getText().toString()) &&
				StreamUtils.isNotEmpty(feedbackField.getText().toString());
	}

	/**
	 * This is called after isInputValid() returned true, the information will
	 * now be sent to the backend
	 */
	protected void registerFinishReceiver() {
		// Progress Controller to make the upload look nice
		ProgressController.getInstance().show(activity);

		// AsyncTask to upload the data to the backend
		new SendFeedbackTask(bitmap,
				AppInfo.getAppIdentifier(activity),
				nameField.getText().toString(),
				feedbackField.getText().toString(),
				AppInfo.getAppVersion(this),
				android.os.Build.MODEL,
				new UploadCallback(this)).execute();
	}

	/**
	 * This is called to open the image picker
	 */
	public void pickImage() {
		// Opens a chooser for any app that can return an image; the result comes back in
		// onActivityResult with requestCode.
		Intent i = new Intent();
		i.setType("image/*");
		i.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(i, texts.getChooserTitle()), requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and results from other requests leave the current bitmap untouched.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == this.requestCode) {
				try {
					// A null data intent or a failing decode throws here and is only logged. The
					// assignment never happens, so a previously picked bitmap is kept.
					Uri selectedImage = data.getData();
					bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);

					// The toast is skipped if the resolver returned no bitmap, though the button
					// label still updates.
					if (bitmap != null)
						Toaster.showLong(activity, texts.getPickedMessage());

					updateImageButton();
				} catch (Exception ex) {
					Logger.error(className
									+ " onActivityResult",
							ex);
				}
			}
		}
	}
}
