/*
 * Builds an alert dialog from an AlertOptions: the constructor inflates the layout the options
 * name, then fills and shows or hides the header, message, two buttons and separators, and finally
 * copies the cancel and animation settings onto the dialog. Clicks on the left and right buttons
 * reach the AlertListener through LeftButtonListener and RightButtonListener, which read the
 * options and listener fields of this dialog. Every view lookup is null-checked, so a layout may
 * leave out any of these views.
 */
package dk.taltaren.widgets.alert;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.Logger;
import dk.taltaren.resources.StyleIds;
import dk.taltaren.resources.ViewIds;
import dk.taltaren.widgets.dialog.BaseDialog;
import dk.taltaren.widgets.dialog.alert.options.AlertListener;
import dk.taltaren.widgets.alert.options.AlertOptions;
import dk.taltaren.widgets.alert.options.ButtonStyler;
import dk.taltaren.widgets.buttons.NButton;

public class AlertDialog extends BaseDialog {

    /**
     * Package-private so the button listeners can read the dismiss setting and the callback
     * target; the listener may be null.
     */
    AlertOptions options;
    AlertListener listener;

    private String TAG = AlertOptions.class.getName();

    private TextView headerView;
    private TextView messageView;
    private NButton leftButton;
    private NButton rightButton;
    private FrameLayout topSeparator;
    private FrameLayout buttonSeparator;

    public AlertDialog(Context context, AlertOptions options, AlertListener listener) {
        super(context, StyleIds.NDialogNoTitleNoBackground);
        this.options = options;
        this.listener = listener;
        applyOptions();
    }

    private void applyWindowOptions() {
        setCancelable(options.isCancelable());
        setCanceledOnTouchOutside(options.isCanceledOnTouchOutside());
        // animating is not declared in this class, so it comes from the superclass; it is set from
        // the options value.
        animating = options.isAnimating();
    }

    private void bindViews() {
        headerView = (TextView) findViewById(ViewIds.dialog_nalert_header_tv);
        if (headerView != null) {
            // A null header text hides the view with GONE so it takes no space; the same rule
            // holds for the message and both buttons below.
            if (options.getHeaderText() != null) {
                headerView.setVisibility(View.VISIBLE);
                headerView.setText(options.getHeaderText());
                TextViewStyler.applyTypeface(options.getHeaderTypeface(), new TextView[]{headerView});
            } else {
                headerView.setVisibility(View.GONE);
            }
        }
        messageView = (TextView) findViewById(ViewIds.dialog_nalert_message_tv);
        if (messageView != null) {
            if (options.getMessageText() != null) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(options.getMessageText());
                TextViewStyler.applyTypeface(options.getMessageTypeface(), new TextView[]{messageView});
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
        leftButton = (NButton) findViewById(ViewIds.dialog_nalert_left_btn);
        if (leftButton != null) {
            if (options.getLeftButtonText() != null) {
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(options.getLeftButtonText());
                TextViewStyler.applyTypeface(options.getButtonTypeface(), new TextView[]{leftButton});
                ButtonStyler.applyEffect(options.getSelectedEffect(), leftButton);
            } else {
                leftButton.setVisibility(View.GONE);
            }
            // The click listener is attached even when the button is hidden, so a click reaches
            // the callback if the button is later made visible.
            leftButton.setOnClickListener(new LeftButtonListener(this));
        }
        rightButton = (NButton) findViewById(ViewIds.dialog_nalert_right_btn);
        if (rightButton != null) {
            if (options.getRightButtonText() != null) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(options.getRightButtonText());
                TextViewStyler.applyTypeface(options.getButtonTypeface(), new TextView[]{rightButton});
                ButtonStyler.applyEffect(options.getSelectedEffect(), rightButton);
            } else {
                rightButton.setVisibility(View.GONE);
            }
            rightButton.setOnClickListener(new RightButtonListener(this));
        }
        // With only rightButtonText set, the left button is GONE but the right is VISIBLE, so both
        // separators show; with neither button text, both separators are GONE.
        topSeparator = (FrameLayout) findViewById(ViewIds.dialog_nalert_top_btn_seperator_fl);
        buttonSeparator = (FrameLayout) findViewById(ViewIds.dialog_nalert_btn_seperator_fl);
        // Separators are only shown when at least one button is visible
        if ((leftButton != null && leftButton.getVisibility() != View.GONE) ||
                (rightButton != null && rightButton.getVisibility() != View.GONE)) {
            if (topSeparator != null) {
                topSeparator.setVisibility(View.VISIBLE);
            }
            if (buttonSeparator != null) {
                buttonSeparator.setVisibility(View.VISIBLE);
            }
        } else {
            if (topSeparator != null) {
                topSeparator.setVisibility(View.GONE);
            }
            if (buttonSeparator != null) {
                buttonSeparator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Can be called again after construction; each call inflates a fresh content view, and
     * bindViews must follow setContentView because it looks views up in that content. With null
     * options it only logs, leaving the dialog without content.
     */
    public void applyOptions() {
        if (options == null) {
            Logger.d(TAG + " applyNAlertDialogOptions", "NAlertDialogOptions is null");
        } else {
            setContentView(options.getStyle());
            bindViews();
            applyWindowOptions();
        }
    }
}
