/*
 * Shows a profile-strength screen: translated explanation boxes, a close control, and a background
 * scroll view that follows the foreground with parallax. initViews wires StrengthScrollListener
 * and StrengthBackClickListener, which both hold this fragment and read its package-private
 * fields. onResumeFragment reads the "profile_strength" argument set by
 * OpenProfileStrengthClickListener and runs a one-second ValueAnimator whose updates go to
 * StrengthProgressUpdateListener.
 */
package com.dalleria.menu.profile;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import dk.taltaren.widgets.edgeeffect.NEdgeEffectScrollView;

public class ProfileStrengthFragment extends BaseFragment
{
    //region VARIABLES
    private TextView strengthLabelView, boxOneView, boxTwoTitleView,
            boxTwoDescriptionView, boxThreeTitleView, boxThreeDescriptionView,
            boxFourTitleView, boxFourDescriptionView;
    /**
     * Package-private, like the scroll views and strength, so listeners given this fragment can
     * reach them.
     */
    TextView strengthValueView;
    NEdgeEffectScrollView backgroundScrollView, foregroundScrollView;
    private LinearLayout closeLayout;
    /**
     * Static and reassigned in every initViews; StrengthScrollListener reads it through the class,
     * so all instances share one value.
     */
    static float scrollFactor;
    /**
     * Stays 0 when no arguments are set, so the animation then runs from 0 to 0.
     */
    int strength;
    //endregion

    //region LIFECYCLE
    private void populateTexts()
    {
        strengthLabelView.setText(App.appData.getTranslations().profileStrengthLabel);
        boxOneView.setText(App.appData.getTranslations().threeWaysTitle);
        boxTwoTitleView.setText(App.appData.getTranslations().standOutTitle);
        boxTwoDescriptionView.setText(App.appData.getTranslations().fillProfileMessage);
        boxThreeTitleView.setText(App.appData.getTranslations().engageLabel);
        boxThreeDescriptionView.setText(App.appData.getTranslations().getHandshakesIntro);
        boxFourTitleView.setText(App.appData.getTranslations().leadLabel);
        boxFourDescriptionView.setText(App.appData.getTranslations().startGrowCommunityText);
    }

    private void applyTextColors()
    {
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{strengthLabelView, strengthValueView,
                boxOneView, boxTwoTitleView, boxTwoDescriptionView, boxThreeTitleView, boxThreeDescriptionView,
                boxFourTitleView, boxFourDescriptionView});
    }

    @Override
    public void initViews(View view)
    {
        backgroundScrollView = (NEdgeEffectScrollView) view.findViewById(R.id.background_scroll_view);
        foregroundScrollView = (NEdgeEffectScrollView) view.findViewById(R.id.foreground_scroll_view);

        closeLayout = (LinearLayout) view.findViewById(R.id.close_button_ll);
        strengthValueView = (TextView) view.findViewById(R.id.profile_strength_value_tv);
        strengthLabelView = (TextView) view.findViewById(R.id.profile_strength_label_tv);
        boxOneView = (TextView) view.findViewById(R.id.box_one_tv);
        boxTwoTitleView = (TextView) view.findViewById(R.id.box_two_title_tv);
        boxTwoDescriptionView = (TextView) view.findViewById(R.id.box_two_description_tv);
        boxThreeTitleView = (TextView) view.findViewById(R.id.box_three_title_tv);
        boxThreeDescriptionView = (TextView) view.findViewById(R.id.box_three_description_tv);
        boxFourTitleView = (TextView) view.findViewById(R.id.box_four_title_tv);
        boxFourDescriptionView = (TextView) view.findViewById(R.id.box_four_description_tv);

        // The background moves 1.3 times as far as the foreground: a foreground scrollY of 100
        // scrolls the background to 130.
        scrollFactor = 1.3F;

        // Registered on the foreground's view tree observer, which reports scroll changes anywhere
        // in that view tree, not only in the foreground view.
        foregroundScrollView.getViewTreeObserver().addOnScrollChangedListener(new StrengthScrollListener(this));
        closeLayout.setOnClickListener(new StrengthBackClickListener(this));

        // Typeface and text are set independently, so their order does not change the result.
        applyTextColors();
        populateTexts();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.profile_strength_dialog;
    }

    @Override
    public void onResumeFragment()
    {
        // Arguments are read on every resume, so the animation replays each time the fragment
        // resumes.
        Bundle args = getArguments();
        if(args != null)
        {
            strength = args.getInt("profile_strength");
        }

        // Animates integers from 0 up to strength over 1000 ms; a strength of 80 steps through 0
        // to 80 in one second.
        ValueAnimator strengthAnimator = ValueAnimator.ofInt(0, strength);
        strengthAnimator.setDuration(1000);
        strengthAnimator.start();
        strengthAnimator.addUpdateListener(new StrengthProgressUpdateListener(this));
    }
    //endregion
}
