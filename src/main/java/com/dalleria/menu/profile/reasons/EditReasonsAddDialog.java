/*
 * Shows a centered dialog with a header, a text field and two buttons for typing one new reason.
 * The type string given to the constructor picks the header and hint texts from the app
 * translations. The cancel button just dismisses, while the save button passes non-empty text to
 * the ReasonSelectListener set through setListener and then dismisses. setListener must be called
 * before the save button is pressed, since the save listener reads the listener field directly.
 */
package com.dalleria.menu.profile.reasons;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;

/**
 * Dialog that adds a reason information to a {@link EditReasonsListFragment}
 */

public class EditReasonsAddDialog extends Dialog {

    private TextView headerText;
    /**
     * Package-visible so DialogSaveClickListener can read the typed text.
     */
    EditText inputField;
    private Button leftButton;
    private Button rightButton;

    private Context context;

    private String type;

    /**
     * Read by DialogSaveClickListener on save, and null until setListener is called.
     */
    ReasonSelectListener listener;

    // <editor-fold desc="Constructor">
    public EditReasonsAddDialog(Context context, String type) {
        super(context, R.style.DialogPointOfOriginStyleBottom);
        // The content view must be set before initViews, which looks up the child views in this
        // layout.
        setContentView(R.layout.dialog_edit_reasons_add);

        this.context = context;
        this.type = type;
        // Wrap-content size plus center gravity keeps the dialog at the middle of the screen,
        // sized to its layout.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wmlp);

        initViews();
    }
    // </editor-fold>

    private void applyTexts() {
        // Only "interested_in" and "looking_to_meet" set header and hint; any other type leaves
        // the layout's own texts.
        switch (type){
            case "interested_in":
                headerText.setText(App.appData.getTranslations().areasOfInterestPrompt);
                inputField.setHint(App.appData.getTranslations().publishingExampleHint);
                break;
            case "looking_to_meet":
                headerText.setText(App.appData.getTranslations().interestedInMeetingPrompt);
                inputField.setHint(App.appData.getTranslations().lawyersExampleHint);
                break;
        }

        leftButton.setText(App.appData.getTranslations().cancelButton);
        rightButton.setText(App.appData.getTranslations().addActionLabel);
    }

    // <editor-fold desc="Listeners/Callbacks">
    public void initViews() {
        headerText = (TextView) findViewById(R.id.dialog_nalert_header_tv);
        inputField = (EditText) findViewById(R.id.dialog_name_edit_text);
        leftButton = (Button) findViewById(R.id.dialog_nalert_left_btn);
        rightButton = (Button) findViewById(R.id.dialog_nalert_right_btn);
        leftButton.setOnClickListener(new DialogCancelClickListener(this));
        rightButton.setOnClickListener(new DialogSaveClickListener(this));
        applyTexts();

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{headerText, leftButton, rightButton});
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }
    // </editor-fold>

    // <editor-fold desc="Methods">
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
    // </editor-fold>
}
