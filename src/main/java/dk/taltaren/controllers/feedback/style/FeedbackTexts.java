/*
 * Holds the layout ids, texts and typefaces of the feedback dialog and the feedback screen. Each
 * value has a default and is exposed only through getters; no member here changes any of them
 * after construction. The dialog values (layout, header, yes/no/never-again texts, dialog
 * typefaces) are kept apart from the values for the full screen (layout, hints, image button
 * texts, status messages and its typefaces).
 */
package dk.taltaren.controllers.feedback.style;

import android.graphics.Typeface;

import dk.taltaren.resources.LayoutIds;

/**
 * Layouts, texts and styles of the feedback dialog and the feedback screen.
 */
public class FeedbackTexts {

	/**
	 * Both layouts default to the light variants.
	 */
	private int dialogLayoutId = LayoutIds.dialog_nfeedback_light;
	private int layoutId = LayoutIds.activity_nfeedback_light;
	/**
	 * Pressed-state style for the feedback buttons; defaults to DARKER.
	 */
	private ButtonStyle buttonStyle = ButtonStyle.DARKER;

	/**
	 * Texts of the dialog that asks whether to give feedback.
	 */
	private String dialogHeaderText = "Do you want to give us feedback?";
	private String dialogYesText = "Yes";
	private String dialogNoText = "No";
	/**
	 * Label for the option that stops the dialog from asking again.
	 */
	private String dialogNeverAgainText = "Don't ask me again";

	/**
	 * Texts of the feedback screen: header, field hints, image button and chooser.
	 */
	private String headerText = "Feedback";
	private String nameHint = "Your name";
	private String feedbackHint = "Your feedback";
	/**
	 * There are two labels for the image button, one for adding an image and one for changing it.
	 */
	private String imageButtonText = "Add image";
	private String imageButtonChangeText = "Change image";
	private String chooserTitle = "Select image";
	/**
	 * Messages shown on the screen after an image is picked, on missing input and during and after
	 * the upload.
	 */
	private String pickedMessage = "Image added";
	private String missingInputMessage = "Please fill in your name and your feedback";
	private String uploadProgressMessage = "Sending feedback...";
	private String uploadSuccessMessage = "Thank you for your feedback";
	private String uploadErrorMessage = "The feedback could not be sent, please try again";

	/**
	 * The dialog header and dialog buttons are bold; the dialog check box is regular.
	 */
	private Typeface dialogHeaderStyle = Typeface.DEFAULT_BOLD;
	private Typeface dialogCheckBoxStyle = Typeface.DEFAULT;
	private Typeface dialogButtonsStyle = Typeface.DEFAULT_BOLD;
	/**
	 * The screen header and buttons are bold; the fields are regular.
	 */
	private Typeface headerStyle = Typeface.DEFAULT_BOLD;
	private Typeface fieldsStyle = Typeface.DEFAULT;
	private Typeface buttonsStyle = Typeface.DEFAULT_BOLD;

	public int getDialogLayoutId() {
		return dialogLayoutId;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public ButtonStyle getButtonStyle() {
		return buttonStyle;
	}

	public String getDialogHeaderText() {
		return dialogHeaderText;
	}

	public String getDialogYesText() {
		return dialogYesText;
	}

	public String getDialogNoText() {
		return dialogNoText;
	}

	public String getDialogNeverAgainText() {
		return dialogNeverAgainText;
	}

	public String getHeaderText() {
		return headerText;
	}

	public String getNameHint() {
		return nameHint;
	}

	public String getFeedbackHint() {
		return feedbackHint;
	}

	public String getImageButtonText() {
		return imageButtonText;
	}

	public String getImageButtonChangeText() {
		return imageButtonChangeText;
	}

	public String getChooserTitle() {
		return chooserTitle;
	}

	public String getPickedMessage() {
		return pickedMessage;
	}

	public String getMissingInputMessage() {
		return missingInputMessage;
	}

	public String getUploadProgressMessage() {
		return uploadProgressMessage;
	}

	public String getUploadSuccessMessage() {
		return uploadSuccessMessage;
	}

	public String getUploadErrorMessage() {
		return uploadErrorMessage;
	}

	public Typeface getDialogHeaderStyle() {
		return dialogHeaderStyle;
	}

	public Typeface getDialogCheckBoxStyle() {
		return dialogCheckBoxStyle;
	}

	public Typeface getDialogButtonsStyle() {
		return dialogButtonsStyle;
	}

	public Typeface getHeaderStyle() {
		return headerStyle;
	}

	public Typeface getFieldsStyle() {
		return fieldsStyle;
	}

	public Typeface getButtonsStyle() {
		return buttonsStyle;
	}
}
