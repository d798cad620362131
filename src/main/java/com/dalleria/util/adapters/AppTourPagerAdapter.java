/*
 * Supplies the five app-tour pages to a ViewPager: three illustrated steps, a community-joining
 * page and a one-liner page, each with its own indicator drawable. The pages are built once per
 * adapter, when it is constructed, from the translations loaded at that moment.
 */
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
     * Field initializers run before the constructor body, so App.appData's translations must be
     * loaded before an adapter is created.
     */
    Fragment[] fragments = new Fragment[] {
            AppTourItemFragment.newInstance(R.drawable.bg_apptour_step1, App.appData.getTranslations().joinCommunitiesTitle, App.appData.getTranslations().communitiesDescription, R.drawable.ic_indicator1),
            AppTourItemFragment.newInstance(R.drawable.bg_apptour_step2, App.appData.getTranslations().getHandshakesTitle, App.appData.getTranslations().swipeInstructions, R.drawable.ic_indicator2),
            AppTourItemFragment.newInstance(R.drawable.bg_apptour_step3, App.appData.getTranslations().startCollaboratingTitle, App.appData.getTranslations().shareYourPassionText, R.drawable.ic_indicator3),
            AppTourJoinCommunitiesItemFragment.newInstance(App.appData.getTranslations().joinCommunitiesYouLike, App.appData.getTranslations().joinMoreLaterText, R.drawable.ic_indicator4),
            AppTourOneLinerItemFragment.newInstance(App.appData.getTranslations().addOneLinerButton, App.appData.getTranslations().whoToMeetPrompt, R.drawable.ic_indicator5)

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
        // The modulo keeps any non-negative position inside the array, e.g. 7 maps to page 2; for
        // positions below getCount it changes nothing.
        return fragments[position%fragments.length];
    }

    @Override
    public CharSequence getPageTitle(int position){
        // Pages carry no titles.
        return "";
    }
}
