/*
 * Centered popup where the user names a new community and picks public or private before creating
 * it. The constructor inflates the layout, sizes the window to its content and calls setupViews.
 * setupViews logs an analytics arrival event, finds the views, attaches the click and text
 * listeners and fills each label from the translation table. Creation runs a CommunityJoinTask
 * whose callback gets this dialog and the chosen privacy. closeAndOpenCommunities then replaces
 * this dialog with a pending-community dialog.
 */
package com.dalleria.menu.swipe;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.menu.communities.CommunityPendingDialog;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.community.CommunityJoinTask;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectScrollView;

public class CreateCommunityDialog extends Dialog {
    TextView headerText;
    TextView privacyTitle;
    TextView privateHint;
    TextView publicHint;
    TextView emptyNameError;

    EditText nameEdit;

    RadioGroup radioGroup;
    RadioButton publicRadio;
    RadioButton privateRadio;

    Button leftButton;
    Button rightButton;
    NEdgeEffectScrollView scrollView;
    /**
     * A fresh, empty community is assigned to this field each time setupViews runs.
     */
    Community community;
    /**
     * The context passed to the constructor; it is reused for the analytics client and for the
     * follow-up pending dialog.
     */
    Context context;

    public CreateCommunityDialog(Context context) {
        super(context, R.style.DialogSlideStyle);
        setContentView(R.layout.dialog_create_new_community);
        this.context = context;
        getWindow().setLayout(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setupViews();
    }

    /**
     * Starts the request asynchronously and gives the privacy value both to the task and to the
     * callback, together with this dialog.
     */
    void createCommunity(String name, String privacy) {
        CommunityJoinTask task = new CommunityJoinTask(name, privacy, new CreateCommunityCallback(this, privacy));
        task.execute();
    }

    void checkNameError() {
        if (emptyNameError.getVisibility() == View.INVISIBLE) {

        }
    }

    /**
     * Dismisses first, so the keyboard handling in dismiss runs, then shows a
     * CommunityPendingDialog on the same context.
     */
    void closeAndOpenCommunities() {
        dismiss();
        CommunityPendingDialog d = new CommunityPendingDialog(context);
        d.show();
    }

    public void setupViews() {
        // The analytics client is looked up by the token in the string resources; the same
        // instance goes to the cancel and name-field listeners.
        MixpanelAPI tracker = MixpanelAPI.getInstance(context, context.getResources().getString(R.string.mixpanel_token));
        tracker.track("Create Comm - Arrived");

        headerText = (TextView) findViewById(R.id.dialog_nalert_header_tv);
        privacyTitle = (TextView) findViewById(R.id.dialog_privacy_setting_title);
        privateHint = (TextView) findViewById(R.id.private_hint);
        publicHint = (TextView) findViewById(R.id.public_hint);
        emptyNameError = (TextView) findViewById(R.id.empty_name_error);

        nameEdit = (EditText) findViewById(R.id.dialog_name_edit_text);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        publicRadio = (RadioButton) findViewById(R.id.radio_button_public);
        privateRadio = (RadioButton) findViewById(R.id.radio_button_private);

        leftButton = (Button) findViewById(R.id.dialog_nalert_left_btn);
        rightButton = (Button) findViewById(R.id.dialog_nalert_right_btn);

        // The scroll view's edge glow is tinted with colorPrimary.
        scrollView = (NEdgeEffectScrollView) findViewById(R.id.fragment_menu_profile_about_sv);
        scrollView.setEdgeEffectColorRes(R.color.colorPrimary);

        checkNameError();
        community = new Community();

        headerText.setText(App.appData.getTranslations().createCommunityTitle);

        leftButton.setOnClickListener(new CancelClickListener(this, tracker));
        rightButton.setOnClickListener(new CreateCommunityClickListener(this));
        nameEdit.setOnClickListener(new CreateCommunityNameClickListener(this, tracker));
        nameEdit.addTextChangedListener(new CreateCommunityNameWatcher(this));

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{headerText, privacyTitle});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{publicHint, privateHint,
                nameEdit});

        nameEdit.setHint(App.appData.getTranslations().communityNameHint);
        privacyTitle.setText(App.appData.getTranslations().privacySettingPrompt);
        privateRadio.setText(App.appData.getTranslations().privateLabel);
        publicRadio.setText(App.appData.getTranslations().publicLabel);
        publicHint.setText(App.appData.getTranslations().publicCommunityDescription);
        // The private-option hint depends on the session: the description when
        // SessionState.loggedIn is true, the premium information text otherwise.
        privateHint.setText(SessionState.loggedIn ? App.appData.getTranslations().privateCommunityDescription : App.appData.getTranslations().privateCommunityPremiumInfo);
        rightButton.setText(App.appData.getTranslations().createButton);
        leftButton.setText(App.appData.getTranslations().cancelButton);
    }

    /**
     * Same keyboard handling as the settings dialog: the input mode is forced hidden and the
     * keyboard closed only when an owner activity exists.
     */
    @Override
    public void dismiss() {
        if (this.getOwnerActivity() != null) {
            this.getOwnerActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dk.taltaren.controllers.KeyboardController.hideKeyboard(this.getOwnerActivity());
        }
        super.dismiss();
    }

    // Back press only logs; the dialog stays open.
    @Override
    public void onBackPressed() {
        // Super is never called, so the default cancel is skipped. The event is logged only while
        // the name field has focus; otherwise the press has no effect.
        MixpanelAPI tracker = MixpanelAPI.getInstance(context, context.getResources().getString(R.string.mixpanel_token));
        if (nameEdit.isFocused()) {
            tracker.track("Create Comm - Dismiss keyboard");
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
