/*
 * Screen shown after joining a community: it plays a looping intro video in a TextureView,
 * requests details for a fixed community id and offers a start button. onCreate opens in the
 * loading state. The start button's listener sends a ProfileRequest with swipeState.
 * navigateToMain hands the launching intent on to MainFragmentActivity.
 */
package com.dalleria.NRwhitelabel;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Community;
import com.dalleria.util.request.community.CommunityDetailTask;
import dk.taltaren.base.NBaseFragmentActivity;

public class NRStartSwipingActivity extends NBaseFragmentActivity {

    public static final String TAG = NRStartSwipingActivity.class.getSimpleName();
    TextureView animationTexture;
    TextView titleView;
    TextView descriptionView;
    Button startButton;
    private FrameLayout animationLayout;
    private ImageView loadingEdgeView;
    private Animation pulseAnimation;
    /**
     * Created by IntroSurfaceListener when the texture becomes available; null until then.
     */
    MediaPlayer mediaPlayer;
    private final String introVideoName = "grip_swipe_intro_final_2.mp4";
    /**
     * Read by StartSwipingClickListener for its ProfileRequest; nothing in this class assigns it.
     */
    Community swipeState;

    /**
     * true shows the loading layout and hides the title, description, start button and video;
     * false shows those four and hides the loading layout.
     */
    void setControlsVisible(boolean isVisible) {
        if (isVisible) {
            titleView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            animationTexture.setVisibility(View.GONE);
            animationLayout.setVisibility(View.VISIBLE);

        } else {
            titleView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.VISIBLE);
            animationTexture.setVisibility(View.VISIBLE);
            animationLayout.setVisibility(View.GONE);
        }
    }

    public void navigateToMain() {
        setControlsVisible(false);
        // Forwards this intent's extras and data URI so MainFragmentActivity sees the same deep
        // link; CLEAR_TOP closes activities above an existing MainFragmentActivity instead of
        // stacking a new one.
        startActivity(new Intent(getBaseContext(), MainFragmentActivity.class).putExtras(getIntent()).setData(getIntent().getData()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.white_label_start_swiping_activity);

        animationTexture = findViewById(R.id.gripexplain_animation_tex);
        titleView = findViewById(R.id.title_tv);
        descriptionView = findViewById(R.id.description_tv);
        startButton = findViewById(R.id.start_swiping_button);
        animationLayout = findViewById(R.id.animation_layout);
        loadingEdgeView = findViewById(R.id.activity_main_loading_edge_iv);

        pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        loadingEdgeView.setVisibility(View.VISIBLE);
        loadingEdgeView.startAnimation(pulseAnimation);

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{descriptionView, startButton});

        // Starts with the controls hidden behind the loading layout while the community request
        // runs.
        setControlsVisible(true);

        // Playback waits for the surface: the listener builds the MediaPlayer only once the
        // texture exists.
        animationTexture.setSurfaceTextureListener(new IntroSurfaceListener(this));

        startButton.setOnClickListener(new StartSwipingClickListener(this));

        // CommunityInfoCallback receives the result for community 245.
        new CommunityDetailTask(245, new CommunityInfoCallback(this)).execute();

        // The [community_name] placeholder is filled with SessionState.email, which
        // NRWhiteLabelMainActivity sets from the AppName config value.
        titleView.setText(App.appData.getTranslations().joinedAppCongratsTitle.replace("[community_name]", SessionState.email));

        startButton.setText(App.appData.getTranslations().startSwipingButton);
    }

}
