/*
 * Full-screen dialog shown after a community is joined. It puts the community name into the title
 * and shows a looping intro video on a TextureView. Its button sends a request for the community,
 * and the result callback closes the dialog. Video setup waits until GripIntroSurfaceListener gets
 * a surface, and that listener stores the player in this dialog's mediaPlayer field. On dismiss,
 * the owner activity's soft keyboard is hidden.
 */
package com.dalleria.menu.communities;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.model.Community;
import dk.taltaren.controllers.KeyboardController;
import dk.taltaren.controllers.items.TextViewStyler;

public class CommunityGripIntroDialog extends Dialog {

    /**
     * Names
     */
    public static final String TAG = CommunityGripIntroDialog.class.getSimpleName();

    /**
     * Fields
     */
    Context context;
    /**
     * Read by the title text and by GripIntroButtonListener, which sends the request for this
     * community.
     */
    Community community;

    /**
     * Views
     */
    TextureView videoView;
    TextView titleView;
    TextView descriptionView;
    Button actionButton;

    /**
     * Videoplayers
     */
    MediaPlayer mediaPlayer;
    private final String videoFileName = "grip_swipe_intro_final_2.mp4";

    /**
     * Constructor
     */
    public CommunityGripIntroDialog(Context context, Community community) {
        // The full-screen style, together with the MATCH_PARENT window layout below, makes the
        // dialog cover the whole screen.
        super(context, R.style.DialogFullScreen);
        this.context = context;
        this.community = community;
        // The content view must be set before initViews, because findViewById returns null for
        // views that are not inflated.
        setContentView(R.layout.dialog_fragment_joined_referral);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initViews();
    }

    /**
     * InitViews()
     */
    public void initViews() {
        videoView = (TextureView) findViewById(R.id.gripexplain_animation_tex);
        titleView = (TextView) findViewById(R.id.gripexplain_title_tv);
        descriptionView = (TextView) findViewById(R.id.gripexplain_tv);
        actionButton = (Button) findViewById(R.id.gripexplain_btn);

        // Playback cannot start here, because a TextureView's surface exists only after the view
        // is attached and laid out; the listener creates the player when the surface arrives.
        videoView.setSurfaceTextureListener(new GripIntroSurfaceListener(this));
        actionButton.setOnClickListener(new GripIntroButtonListener(this));

        TextViewStyler.applyTypeface(App.boldTypeface, titleView);
        TextViewStyler.applyTypeface(App.regularTypeface, descriptionView, actionButton);

        // Replaces the literal "<community_name>" placeholder in the translated title; for
        // example, "Welcome to <community_name>" with name "Chess" becomes "Welcome to Chess".
        titleView.setText(App.appData.getTranslations().joinedCongratulationsTitle.replace("<community_name>", community.getName()));
        // The message is parsed as HTML, so its markup renders as styled text instead of raw tags.
        descriptionView.setText(Html.fromHtml(App.appData.getTranslations().anonymousSwipeMessage));
        actionButton.setText(App.appData.getTranslations().startSwipingButton);
    }

    @Override
    public void dismiss() {
        // getOwnerActivity is null when no owner activity was set; then the keyboard steps are
        // skipped and only the base dismiss runs.
        if (getOwnerActivity() != null) {
            // Setting the activity's soft input mode to always hidden, as well as hiding the
            // keyboard now, stops it from reappearing when focus returns to the activity.
            getOwnerActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            KeyboardController.hideKeyboard(getOwnerActivity());
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
