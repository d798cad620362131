/*
 * Dialog that shows an update, forced update, new-in-version or alert message, configured entirely
 * by UpdateType and the texts and styles in UpdateInfo. The constructor inflates the layout from
 * updateInfo and then wires its header, message, cancel button, store button and optional
 * separator. The button listeners read activity and updateType back from the dialog. A forced
 * update cannot be canceled by back or by touching outside, and its cancel button is hidden.
 */
package dk.taltaren.controllers.update;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dk.taltaren.R;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.controllers.update.model.ButtonStyler;
import dk.taltaren.controllers.update.model.UpdateInfo;
import dk.taltaren.controllers.update.model.UpdateType;
import dk.taltaren.widgets.buttons.NButton;
import dk.taltaren.widgets.dialog.BaseDialog;

public class UpdateDialog extends BaseDialog {

  Activity activity;
  UpdateType updateType;
  private UpdateInfo updateInfo;
  private TextView headerView;
  private TextView messageView;
  private NButton cancelButton;
  private NButton storeButton;
  private String message;
  private FrameLayout seperatorView;

  public UpdateDialog(Activity activity, UpdateInfo updateInfo, UpdateType updateType, String additionalMessage) {
    super(activity, R.style.NDialogNoTitleNoBackground);
    this.useDefaultContent = false;
    this.activity = activity;
    this.updateInfo = updateInfo;
    this.updateType = updateType;
    this.message = additionalMessage;
    // Must run before setupViews, because findViewById needs the inflated layout.
    this.setContentView(updateInfo.getLayoutResId());
    this.setupViews();
    if(updateType == UpdateType.FORCE_UPDATE) {
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
    } else {
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
    }

  }

  /**
   * Sets each view from updateType. For ALERT, updateInfo.getAlert() must be non-null, as
   * UpdateCallbackHandler ensures before showing it.
   */
  private void setupViews() {
    this.headerView = (TextView)this.findViewById(R.id.dialog_nversion_header_tv);
    TextViewStyler.applyTypeface(this.updateInfo.getHeaderStyle(), new TextView[]{this.headerView});
    if(this.updateType == UpdateType.NEW_IN_VERSION) {
      this.headerView.setText(this.updateInfo.getNewInVersionHeader());
    } else if(this.updateType != UpdateType.UPDATE && this.updateType != UpdateType.FORCE_UPDATE) {
      if(this.updateType == UpdateType.ALERT && this.updateInfo.getAlert().getTitle() != null) {
        this.headerView.setText(this.updateInfo.getAlert().getTitle());
      }
    } else {
      this.headerView.setText(this.updateInfo.getUpdateHeader());
    }

    this.messageView = (TextView)this.findViewById(R.id.dialog_nversion_message_tv);
    TextViewStyler.applyTypeface(this.updateInfo.getMessageStyle(), new TextView[]{this.messageView});
    // NEW_IN_VERSION shows only the passed message. If that message is null, the layout text
    // stays.
    if(this.updateType == UpdateType.NEW_IN_VERSION && this.message != null) {
      this.messageView.setText(this.message);
    } else if(this.updateType == UpdateType.UPDATE) {
      if(this.message != null) {
        // The extra message follows a blank line. For example, "New version" and "Bug fixes"
        // become "New version\n\nBug fixes".
        this.messageView.setText(this.updateInfo.getUpdateMessage() + "\n\n" + this.message);
      } else {
        this.messageView.setText(this.updateInfo.getUpdateMessage());
      }
    } else if(this.updateType == UpdateType.FORCE_UPDATE) {
      if(this.message != null) {
        this.messageView.setText(this.updateInfo.getForceUpdateMessage() + "\n\n" + this.message);
      } else {
        this.messageView.setText(this.updateInfo.getForceUpdateMessage());
      }
    } else if(this.updateType == UpdateType.ALERT && this.updateInfo.getAlert().getMessage() != null) {
      this.messageView.setText(this.updateInfo.getAlert().getMessage());
    }

    this.cancelButton = (NButton)this.findViewById(R.id.dialog_nversion_cancel_btn);
    TextViewStyler.applyTypeface(this.updateInfo.getButtonStyle(), new TextView[]{this.cancelButton});
    if(this.updateType == UpdateType.FORCE_UPDATE) {
      this.cancelButton.setVisibility(View.GONE);
    } else {
      this.cancelButton.setVisibility(View.VISIBLE);
    }

    // Informational types get close text, while update types get cancel text.
    if(this.updateType == UpdateType.NEW_IN_VERSION) {
      this.cancelButton.setText(this.updateInfo.getCloseButtonText());
    } else if(this.updateType == UpdateType.ALERT) {
      this.cancelButton.setText(this.updateInfo.getCloseButtonText());
    } else {
      this.cancelButton.setText(this.updateInfo.getCancelButtonText());
    }

    ButtonStyler.applyButtonStyle(this.updateInfo.getButtonShade(), this.cancelButton);
    this.cancelButton.setOnClickListener(new DialogCancelListener(this));
    this.storeButton = (NButton)this.findViewById(R.id.dialog_nversion_store_btn);
    TextViewStyler.applyTypeface(this.updateInfo.getButtonStyle(), new TextView[]{this.storeButton});
    this.storeButton.setText(this.updateInfo.getStoreButtonText());
    // The store button shows for UPDATE, FORCE_UPDATE and NO_UPDATE.
    if(this.updateType != UpdateType.NEW_IN_VERSION && this.updateType != UpdateType.ALERT) {
      this.storeButton.setVisibility(View.VISIBLE);
    } else {
      this.storeButton.setVisibility(View.GONE);
    }

    ButtonStyler.applyButtonStyle(this.updateInfo.getButtonShade(), this.storeButton);
    this.storeButton.setOnClickListener(new DialogStoreListener(this));
    this.seperatorView = (FrameLayout)this.findViewById(R.id.dialog_nversion_btn_seperator_fl);
    // The layout may lack a separator. When present, it shows only between two visible buttons:
    // visible for UPDATE, hidden for FORCE_UPDATE, whose cancel button is gone.
    if(this.seperatorView != null) {
      if(this.cancelButton.getVisibility() == View.VISIBLE && this.storeButton.getVisibility() == View.VISIBLE) {
        this.seperatorView.setVisibility(View.VISIBLE);
      } else {
        this.seperatorView.setVisibility(View.GONE);
      }
    }

  }
}
