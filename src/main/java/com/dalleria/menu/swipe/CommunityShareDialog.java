/*
 * Shows a centered invite dialog for one community, with share targets for Messenger, WhatsApp,
 * email, SMS and a general chooser. The constructor loads the layout and then calls setupViews.
 * setupViews tracks the arrival event, binds the views and builds one BranchUniversalObject for
 * the community. It hands that object five LinkProperties, each paired with a callback that writes
 * its url into facebookLink, whatsappLink, gmailLink, textLink or moreLink. Each click listener
 * stays idle until its link field is non-null, then calls the matching share method here, which
 * fills an invite template from the translations and starts an external app.
 */
package com.dalleria.menu.swipe;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Community;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.controllers.KeyboardController;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.utils.AppStoreLauncher;
import dk.taltaren.utils.Toaster;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectScrollView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class CommunityShareDialog extends Dialog {

    //==============================================================================================
    // VARIABLES
    //==============================================================================================
    Context context;
    /**
     * Community being shared; its name, description, id and refCode feed both the link object and
     * the invite text.
     */
    Community community;
    /**
     * The link fields start null and are set only by the link callbacks when no error is reported;
     * while a field is null, its share target ignores taps.
     */
    String facebookLink;
    String whatsappLink;
    String gmailLink;
    String textLink;
    String moreLink;

    // Branch
    private BranchUniversalObject branchObject;

    // Data
    private boolean suppressDismiss;

    // Views
    ImageButton leftButton;
    /**
     * The More button, whose listener builds its own chooser intent instead of calling a share
     * method here.
     */
    Button rightButton;
    NEdgeEffectScrollView aboutScrollView;
    ImageView facebookMessengerIcon;
    ImageView whatsappIcon;
    ImageView gmailIcon;
    ImageView textIcon;
    TextView headerText;
    TextView messageText;
    TextView facebookMessengerText;
    TextView whatsappText;
    TextView gmailText;
    TextView textText;

    //==============================================================================================
    // LIFECYCLE
    //==============================================================================================
    //==============================================================================================================
    public CommunityShareDialog(Context context, final Community aCommunity) {
        super(context, R.style.DialogPopupStyle);

        this.context = context;
        this.community = aCommunity;

        // The content must be set before setupViews, because setupViews looks up every view with
        // findViewById and would get null otherwise.
        setContentView(R.layout.dialog_create_community_share);
        // The window wraps its content and is centered through the gravity attribute written back
        // with setAttributes.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        setupViews();
    }

    //==============================================================================================
    // CALLBACKS
    //==============================================================================================
    //==============================================================================================
    void shareToMessenger() {
        // A non-null refCode selects the private short template with the code filled in; otherwise
        // the plain short template is used. When logged in, <branch_link> becomes communityUrl
        // followed by the session email instead of facebookLink. String.replace swaps every
        // occurrence of each placeholder.
        String textMessage;
        if (community.refCode != null) {
            textMessage = App.appData.getTranslations().privateShortInviteTemplate.replace("<community_name>", community.getName()).replace("<reference_code>", community.refCode).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : facebookLink);
        } else {
            textMessage = App.appData.getTranslations().shortInviteTemplate.replace("<community_name>", community.getName()).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : facebookLink);
        }
        Intent txtIntent = new Intent();
        txtIntent.setAction(android.content.Intent.ACTION_SEND);
        txtIntent.putExtra(Intent.EXTRA_TEXT, textMessage);
        txtIntent.setType("text/plain");
        // setPackage limits the send intent to that package; if it is not installed, startActivity
        // throws ActivityNotFoundException and a toast asks the user to install Messenger.
        txtIntent.setPackage("com.facebook.orca");
        try {
            context.startActivity(txtIntent);
        } catch (ActivityNotFoundException e) {
            Toaster.showError(context, App.appData.getTranslations().installMessengerMessage);
        }
    }

    //==============================================================================================
    void shareToWhatsApp(){
        // Same template choice as shareToMessenger, with whatsappLink as the fallback for
        // <branch_link>.
        String textMessage;
        if (community.refCode != null) {
            textMessage = App.appData.getTranslations().privateShortInviteTemplate.replace("<community_name>", community.getName()).replace("<reference_code>", community.refCode).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : whatsappLink);
        } else {
            textMessage = App.appData.getTranslations().shortInviteTemplate.replace("<community_name>", community.getName()).replace("<branch_link>",  SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : whatsappLink);
        }
        // Targets the WhatsApp contact picker component directly, so the component name alone
        // selects the activity; a missing app surfaces as ActivityNotFoundException and an error
        // toast.
        ComponentName whatsAppComponent = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        Intent txtIntent = new Intent();
        txtIntent.setComponent(whatsAppComponent);
        txtIntent.setType("text/plain");
        txtIntent.putExtra(Intent.EXTRA_TEXT, textMessage);
        try {
            context.startActivity(txtIntent);
        } catch (ActivityNotFoundException e) {
            Toaster.showError(context, App.appData.getTranslations().installWhatsAppMessage);
        }
    }

    //==============================================================================================
    void shareToEmail(){
        // Email uses the longer invite templates, which also fill <my_name> from the current user;
        // gmailLink is the fallback for <branch_link>.
        String textMessage;
        if (community.refCode != null) {
            textMessage = App.appData.getTranslations().inviteWithReferenceCodeTemplate.replace("<community_name>", community.getName()).replace("<reference_code>", community.refCode).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : gmailLink).replace("<my_name>", App.appData.getUser().getName());
        } else {
            textMessage = App.appData.getTranslations().inviteMessageTemplate.replace("<community_name>", community.getName()).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : gmailLink).replace("<my_name>", App.appData.getUser().getName());
        }

        try {
            // The subject comes from inviteToMyCommunityTitle; an ActivityNotFoundException from
            // sendEmail becomes an install-Gmail toast.
            AppStoreLauncher.sendEmail(context, "", App.appData.getTranslations().inviteToMyCommunityTitle, textMessage, null);
        } catch (ActivityNotFoundException e) {
            Toaster.showError(context, App.appData.getTranslations().installGmailMessage);
        }
    }

    //==============================================================================================
    void shareToSms() {
        // Same short-template choice as the other short shares, with textLink as the fallback
        // link.
        String textMessage;
        if (community.refCode != null) {
            textMessage = App.appData.getTranslations().privateShortInviteTemplate.replace("<community_name>", community.getName()).replace("<reference_code>", community.refCode).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : textLink);
        } else {
            textMessage = App.appData.getTranslations().shortInviteTemplate.replace("<community_name>", community.getName()).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : textLink);
        }
        // Builds an sms: view intent with the text in the sms_body extra; FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work even when the context is not an activity.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("sms:"));
        i.putExtra("sms_body", textMessage);
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No messaging app is available, so the share is skipped.
        }
    }

    //==============================================================================================
    public void setupViews() {
        // A Mixpanel handle is fetched with the app's token and tracked once per setupViews call.
        // The same handle is shared with every click listener below.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, context.getResources().getString(R.string.mixpanel_token));
        mixpanel.track("Invite Network - Arrived");

        // Load views
        headerText = (TextView) findViewById(R.id.dialog_nalert_header_tv);
        messageText = (TextView) findViewById(R.id.dialog_nalert_message_tv);
        facebookMessengerText = (TextView) findViewById(R.id.facebook_messenger_text);
        whatsappText = (TextView) findViewById(R.id.whatsapp_text);
        gmailText = (TextView) findViewById(R.id.gmail_text);
        textText = (TextView) findViewById(R.id.text_text);
        leftButton = (ImageButton) findViewById(R.id.dialog_nalert_left_btn);
        rightButton = (Button) findViewById(R.id.dialog_nalert_right_btn);
        facebookMessengerIcon = (ImageView) findViewById(R.id.facebook_messenger_icon);
        whatsappIcon = (ImageView) findViewById(R.id.whatsapp_icon);
        gmailIcon = (ImageView) findViewById(R.id.gmail_icon);
        textIcon = (ImageView) findViewById(R.id.text_icon);
        aboutScrollView = (NEdgeEffectScrollView) findViewById(R.id.fragment_menu_profile_about_sv);

        // Tints the scroll view's overscroll edge with the primary color.
        aboutScrollView.setEdgeEffectColorRes(R.color.colorPrimary);

        // Built once from the community's name, description and id, and reused for all five
        // channels below.
        branchObject = new BranchUniversalObject()
                .a("")
                .b(community.getName())
                .c(community.getDescription())
                .a(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .a("CommunityProfile", String.valueOf(community.getId()));

        // The five LinkProperties differ only in their channel string; each is paired below with
        // its own callback, so the results land in separate fields.
        LinkProperties facebookProperties = new LinkProperties()
                .b("facebook")
                .a("sharing");
        LinkProperties whatsappProperties = new LinkProperties()
                .b("whatsapp")
                .a("sharing");
        LinkProperties gmailProperties = new LinkProperties()
                .b("gmail")
                .a("sharing");
        LinkProperties textProperties = new LinkProperties()
                .b("textAndroid")
                .a("sharing");
        LinkProperties moreProperties = new LinkProperties()
                .b("more")
                .a("sharing");

        // Each callback writes its url into this dialog only when no error is reported; until then
        // the matching field stays null and its icon does nothing.
        branchObject.a(context, facebookProperties, new FacebookLinkCallback(this));
        branchObject.a(context, whatsappProperties, new WhatsAppLinkCallback(this));
        branchObject.a(context, gmailProperties, new GmailLinkCallback(this));
        branchObject.a(context, textProperties, new TextLinkCallback(this));
        branchObject.a(context, moreProperties, new MoreLinkCallback(this));


        // Set listeners
        leftButton.setOnClickListener(new DismissClickListener(this, mixpanel));
        // Every listener shares this dialog and the same Mixpanel handle; each share listener
        // checks its own link field before acting.
        rightButton.setOnClickListener(new MoreClickListener(this, mixpanel));
        facebookMessengerIcon.setOnClickListener(new MessengerClickListener(this, mixpanel));
        whatsappIcon.setOnClickListener(new WhatsAppClickListener(this, mixpanel));
        gmailIcon.setOnClickListener(new GmailClickListener(this, mixpanel));
        textIcon.setOnClickListener(new TextClickListener(this, mixpanel));

        // Style views
        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{messageText});
        // The header, channel labels and More button use the bold typeface; only the message uses
        // the regular one.
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{headerText, facebookMessengerText, gmailText, whatsappText, textText, rightButton});

        rightButton.setText(App.appData.getTranslations().moreLabel);
        facebookMessengerText.setText(App.appData.getTranslations().messengerLabel);
        whatsappText.setText(App.appData.getTranslations().whatsAppLabel);
        gmailText.setText(App.appData.getTranslations().mailLabel);
        textText.setText(App.appData.getTranslations().textLabel);

        // A private community shows its entrance code by replacing <ENTRANCE_CODE> with refCode; a
        // public one shows the plain live message.
        if (community.isPrivate()){
            messageText.setText(App.appData.getTranslations().privateCommunityLiveMessage.replace("<ENTRANCE_CODE>", community.refCode));
        } else {
            messageText.setText(App.appData.getTranslations().communityLiveMessage);
        }
        headerText.setText(App.appData.getTranslations().inviteNetworkTitle);
    }

    //==============================================================================================
    // METHODS
    //==============================================================================================
    //==============================================================================================
    public void setMessage(String message) {
        // Replaces the message chosen in setupViews; messageText exists because the constructor
        // has already run setupViews.
        messageText.setText(message);
    }

    //==============================================================================================
    public void setSuppressDismiss(boolean suppress) {
        suppressDismiss = suppress;
    }

    //==============================================================================================
    @Override
    public void dismiss() {
        // An owner activity is present only when one has been set; in that case the soft keyboard
        // is hidden on it before the dialog closes.
        if (getOwnerActivity() != null) {
            getOwnerActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            KeyboardController.hideKeyboard(getOwnerActivity());
        }
        super.dismiss();
        if (suppressDismiss) {
            return;
        }
    }

    //==============================================================================================
    @Override
    public void show() {
        super.show();
    }
}
