/*
 * Full-width popup anchored to the bottom of the screen, offering actions for one community shown
 * in a profile fragment: edit, invite, leave, deactivate and cancel. The constructor inflates the
 * layout, positions the window and then wires every row, so the view fields are set only after
 * setupViews runs. Each row gets its own listener object that holds this dialog and reads the
 * shared community, context, fragment and listener fields. Deactivate and leave open a red
 * two-button confirmation alert whose listener carries the flow on. The pick listener must be set
 * before the leave row is tapped, because that row calls it directly.
 */
package com.dalleria.menu.swipe;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Community;

public class CommunitySettingsDialog extends Dialog {
    /**
     * Receives the community when the leave row is tapped; it stays null until setListener is
     * called.
     */
    CommunityPickListener listener;
    Community community;
    Context context;
    CommunityProfileDialogFragment fragment;

    View editView;
    View inviteView;
    View cancelView;
    View deactivateView;
    View leaveView;
    TextView editText;
    TextView inviteText;
    TextView cancelText;
    TextView deactivateText;
    TextView leaveText;

    public CommunitySettingsDialog(CommunityProfileDialogFragment fragment, Context context, Community community) {
        super(context, R.style.DialogPopupStyle);
        this.context = context;
        this.community = community;
        this.fragment = fragment;

        setContentView(R.layout.dialog_fragment_community_settings);
        // Size and gravity are applied after setContentView, so the popup spans the screen width,
        // wraps its content height and sits at the bottom.
        getWindow().setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        setupViews();
    }

    /**
     * Hides edit and deactivate when a user is present and the owner is someone else, or when the
     * community has no owner. Example: owner id 5 and user id 7 hide both rows, while owner id 7
     * and user id 7 leave them visible. With no user and a known owner, the rows keep their layout
     * visibility.
     */
    private void updateVisibility() {
        if((App.appData.hasUser() && (
                community.getOwner() != null
                        && community.getOwner().getId() != App.appData.getUser().getId()))
                || community.getOwner() == null) {
            editView.setVisibility(View.GONE);
            deactivateView.setVisibility(View.GONE);
        }
    }

    /**
     * Touching outside does not close this alert. Confirming hands off to
     * DeactivateConfirmListener, which sends the request for this dialog's community.
     */
    final void confirmDeactivate() {
        dk.taltaren.widgets.alert.options.AlertOptions options = new dk.taltaren.widgets.alert.options.AlertOptions();
        options.setCanceledOnTouchOutside(false);
        options.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
        options.setStyle(R.layout.dialog_two_buttons_red_confirm);
        options.setTexts(null, App.appData.getTranslations().deactivateCommunityMessage, App.appData.getTranslations().cancelButton, App.appData.getTranslations().yesButton);
        dk.taltaren.widgets.alert.AlertDialog d = new dk.taltaren.widgets.alert.AlertDialog(context, options, new DeactivateConfirmListener(this));
        d.applyOptions();
        d.show();
    }

    final void confirmLeave() {
        dk.taltaren.widgets.alert.options.AlertOptions options = new dk.taltaren.widgets.alert.options.AlertOptions();
        options.setCanceledOnTouchOutside(false);
        options.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
        options.setStyle(R.layout.dialog_two_buttons_red_confirm);
        options.setTexts(null, App.appData.getTranslations().leaveConfirmationMessage, App.appData.getTranslations().cancelButton, App.appData.getTranslations().leaveButton);
        dk.taltaren.widgets.alert.AlertDialog d = new dk.taltaren.widgets.alert.AlertDialog(context, options, new LeaveConfirmListener(this));
        d.applyOptions();
        d.show();
    }

    public void setupViews() {
        editView = findViewById(R.id.edit_community);
        inviteView = findViewById(R.id.invite_network);
        cancelView = findViewById(R.id.cancel);
        deactivateView = findViewById(R.id.deactivate_community);
        leaveView = findViewById(R.id.leave_community);

        editText = (TextView) findViewById(R.id.edit_community_text);
        inviteText = (TextView) findViewById(R.id.invite_network_text);
        cancelText = (TextView) findViewById(R.id.cancel_text);
        deactivateText = (TextView) findViewById(R.id.deactivate_community_text);
        leaveText = (TextView) findViewById(R.id.leave_community_text);

        // Runs after the lookups above, because it changes the edit and deactivate rows.
        updateVisibility();

        // The invite row appears only when SessionState.loggedIn is false.
        if(SessionState.loggedIn) {
            inviteView.setVisibility(View.GONE);
        } else {
            inviteView.setVisibility(View.VISIBLE);
        }

        // Leave is offered only for a community already marked as joined.
        if(community.isJoined()) {
            leaveView.setVisibility(View.VISIBLE);
        } else {
            leaveView.setVisibility(View.GONE);
        }

        cancelView.setOnClickListener(new CloseDialogClickListener(this));
        inviteView.setOnClickListener(new InviteClickListener(this));
        editView.setOnClickListener(new EditCommunityClickListener(this));
        leaveView.setOnClickListener(new LeaveCommunityClickListener(this));
        deactivateView.setOnClickListener(new DeactivateClickListener(this));

        editText.setText(App.appData.getTranslations().editCommunityButton);
        inviteText.setText(App.appData.getTranslations().inviteNetworkHeading);
        cancelText.setText(App.appData.getTranslations().cancelButton);
        deactivateText.setText(App.appData.getTranslations().deactivateCommunityButton);
        leaveText.setText(App.appData.getTranslations().leaveCommunityTitle);
    }

    public void setListener(CommunityPickListener listener) {
        this.listener = listener;
    }

    /**
     * With an owner activity attached, forces the soft keyboard hidden before closing. Without
     * one, the dialog simply dismisses.
     */
    @Override
    public void dismiss() {
        if (this.getOwnerActivity() != null) {
            this.getOwnerActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dk.taltaren.controllers.KeyboardController.hideKeyboard(this.getOwnerActivity());
        }
        super.dismiss();
    }
}
