/*
 * Welcome explainer shown after a gripcode login or account completion. initViews fills the title,
 * HTML body and button from the translations. It hands the TextureView to VideoSurfaceListener,
 * which creates the looping intro video player in mediaPlayer, and gives the button an
 * ExplainerNextListener that closes the screen. onDestroyView stops and releases that player.
 */
package com.dalleria.login;

import android.media.MediaPlayer;
import android.text.Html;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;

import dk.taltaren.controllers.items.TextViewStyler;

public class GripcodeExplainerFragment extends BaseFragment {
    public static final String LOG_TAG = GripcodeExplainerFragment.class.getSimpleName();

    TextureView animationView;
    /**
     * Created by VideoSurfaceListener once the texture is available and released in onDestroyView;
     * null before then.
     */
    MediaPlayer mediaPlayer;

    TextView titleView, bodyView;
    Button actionButton;

    @Override
    public void initViews(View v) {

        animationView = (TextureView) v.findViewById(R.id.gripexplain_animation_tex);
        titleView = (TextView) v.findViewById(R.id.gripexplain_title_tv);
        bodyView = (TextView) v.findViewById(R.id.gripexplain_tv);
        actionButton = (Button) v.findViewById(R.id.gripexplain_btn);

        titleView.setText(App.appData.getTranslations().welcomeTitle);
        // Html.fromHtml turns the message's markup into styled text instead of showing the tags.
        bodyView.setText(Html.fromHtml(App.appData.getTranslations().anonymousSwipeMessage));
        actionButton.setText(App.appData.getTranslations().gotItButton);


        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});
        TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{bodyView, actionButton});

        animationView.setSurfaceTextureListener(new VideoSurfaceListener(this));
        actionButton.setOnClickListener(new ExplainerNextListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_gripcode_explainer_wef;
    }

    @Override
    public void onResumeFragment() {

    }


    private final String videoFileName = "grip_swipe_intro_final_2.mp4";

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field makes a repeated destroy skip the already released player.
            mediaPlayer = null;
        }
    }

}
