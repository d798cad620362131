/*
 * Dialog telling the user that a private community is pending, with a contact message. Its views
 * are found, styled and filled with translated texts once, in the constructor. Both its x control
 * and its close control dismiss it.
 */
package com.dalleria.menu.communities;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import dk.taltaren.controllers.items.TextViewStyler;

public class CommunityPendingDialog extends Dialog {

    private LinearLayout xButtonLayout;
    private LinearLayout closeButtonLayout;
    private TextView titleView;
    private TextView descriptionView;
    private TextView closeButtonText;

    public CommunityPendingDialog(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        // The layout must be set before the findViewById calls below, or they return null.
        this.setContentView(R.layout.community_pending_creation_dialog);

        xButtonLayout = (LinearLayout) findViewById(R.id.x_button_ll);
        closeButtonLayout = (LinearLayout) findViewById(R.id.close_button_ll);
        titleView = (TextView) findViewById(R.id.dialog_title);
        descriptionView = (TextView) findViewById(R.id.dialog_description);
        closeButtonText = (TextView) findViewById(R.id.close_button_tv);

        // The x layout and the close layout each get their own listener, but both only call
        // dismiss.
        xButtonLayout.setOnClickListener(new CommunityPendingConfirmListener(this));
        closeButtonLayout.setOnClickListener(new CommunityPendingCloseListener(this));

        //Set Fonts
        TextViewStyler.applyTypeface(App.boldTypeface, titleView, closeButtonText);
        TextViewStyler.applyTypeface(App.regularTypeface, descriptionView);

        // All three texts come from the app's translations, so the dialog's wording follows the
        // loaded translation set.
        titleView.setText(App.appData.getTranslations().privateCommunityPendingMessage);
        descriptionView.setText(App.appData.getTranslations().privateCommunityContactMessage);
        closeButtonText.setText(App.appData.getTranslations().closeLabel);

    }

    private void cleanUp() {

    }

    @Override
    public void dismiss() {
        // cleanUp runs before the base dismiss, while the dialog is still showing.
        cleanUp();
        super.dismiss();
    }
}
