package com.dalleria.util.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.apptour.AppTourItemFragment;
import com.dalleria.apptour.AppTourJoinCommunitiesItemFragment;
import com.dalleria.apptour.AppTourOneLinerItemFragment;

public class AppTourPagerAdapter extends FragmentPagerAdapter {

    /**
     * All pages are built when the adapter is constructed, reading texts from App.appData, so
     * those texts must already be loaded. Array order is the tour order.
     */
    Fragment[] fragments = new Fragment[] {
            AppTourItemFragment.newInstance(R.drawable.bg_apptour_step1, App.appData.getTexts().appTourStep1Title, App.appData.getTexts().appTourStep1Text, R.drawable.ic_indicator1),
            AppTourItemFragment.newInstance(R.drawable.bg_apptour_step2, App.appData.getTexts().appTourStep2Title, App.appData.getTexts().appTourStep2Text, R.drawable.ic_indicator2),
            AppTourItemFragment.newInstance(R.drawable.bg_apptour_step3, App.appData.getTexts().appTourStep3Title, App.appData.getTexts().appTourStep3Text, R.drawable.ic_indicator3),
            AppTourJoinCommunitiesItemFragment.newInstance(App.appData.getTexts().appTourStep4Title, App.appData.getTexts().appTourStep4Text, R.drawable.ic_indicator4),
            AppTourOneLinerItemFragment.newInstance(App.appData.getTexts().appTourStep5Title, App.appData.getTexts().appTourStep5Text, R.drawable.ic_indicator5)

    };

    public AppTourPagerAdapter(Context ctx, FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo keeps any position inside the array. For positions below getCount it returns
        // the same index.
        return fragments[position%fragments.length];
    }

    /**
     * Every page title is empty, so a title strip shows no labels.
     */
    @Override
    public CharSequence getPageTitle(int position){
        return "";
    }
}
