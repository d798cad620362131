/*
 * Introductory screen shown after joining a community: it loops a video from the app's assets on a
 * TextureView, shows a congratulation and swipe text naming the community, and leaves for
 * MainFragmentActivity through goToMainActivity. The MediaPlayer is tied to the texture's
 * lifetime: it is built and started when the surface becomes available, and stopped, released and
 * cleared when the surface is destroyed, so a new surface builds a new player.
 */
package com.dalleria.whitelabel;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.SessionState;

import dk.taltaren.base.NBaseFragmentActivity;

public class StartSwipingActivity extends NBaseFragmentActivity {

    public static final String TAG = StartSwipingActivity.class.getSimpleName();
    /**
     * Name of the asset opened through the asset manager in onSurfaceTextureAvailable.
     */
    private final String videoFileName = "grip_swipe_intro_final_2.mp4";
    TextureView gripVideoView;
    MediaPlayer mediaPlayer;
    int communityId;
    private String communityName;
    TextView titleView,
            descriptionView;
    Button startButton;

    public StartSwipingActivity() {
    }

    public void goToMainActivity() {
        Intent mainActivityIntent = new Intent(getBaseContext(), MainFragmentActivity.class)
                .putExtras(getIntent()).setData(getIntent().getData());
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(mainActivityIntent);
        // finish() with CLEAR_TOP keeps Back from returning to this intro.
        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.white_label_start_swiping_activity);

        Bundle extras = getIntent().getExtras();
        // Extras must be present, and communityName must be non-null because it is passed to
        // replace below.
        communityId = extras.getInt("communityId");
        communityName = extras.getString("communityName");

        gripVideoView = (TextureView) findViewById(R.id.gripexplain_animation_tex);
        titleView = (TextView) findViewById(R.id.title_tv);
        descriptionView = (TextView) findViewById(R.id.description_tv);
        startButton = (Button) findViewById(R.id.start_swiping_button);

        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{descriptionView, startButton});

        gripVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {

                    // A player that already exists is only restarted, not rebuilt.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                        Surface pictureSurface;
                        pictureSurface = new Surface(surface);
                        mediaPlayer.setSurface(pictureSurface);
                        // the intro video is read from the app's assets
                        AssetFileDescriptor descriptor = getAssets().openFd(videoFileName);
                        mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                                descriptor.getStartOffset(), descriptor.getLength());
                        // The player keeps its own hold on the file once setDataSource returns, so
                        // the asset descriptor can be closed here.
                        descriptor.close();
                        // prepare() is synchronous, so the video is loaded on the UI thread before
                        // playback starts.
                        mediaPlayer.prepare();
                        mediaPlayer.setLooping(true);
                    }
                    mediaPlayer.start();

                } catch (Exception e) {
                    // A missing asset or a player error only prints the trace; the screen stays
                    // usable without video.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                ViewGroup.LayoutParams lp = gripVideoView.getLayoutParams();
                lp.width = width;
                lp.height = height;
                // The view's layout size is set to the new size reported for the surface.
                gripVideoView.setLayoutParams(lp);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    // Clearing the field makes the next available surface build a fresh player
                    // instead of starting a released one.
                    mediaPlayer = null;
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        startButton.setOnClickListener(new StartButtonClickListener(this));

        titleView.setText(App.appData.getTranslations().joinedAppCongratsTitle.replace("[community_name]", communityName));
        // The translated text is rendered as HTML, so its markup shows as formatting.
        descriptionView.setText(Html.fromHtml(App.appData.getTranslations().joinedAppSwipeText.replace("[community_name]", communityName)));
        startButton.setText(App.appData.getTranslations().startSwipingTitle);

    }
}
