/*
 * Starts an email share through AppStoreLauncher.sendEmail with the fragment's activity, an empty
 * string, the translated use-at-event and share texts, and null.
 */
package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.App;

class ReferEventClickListener implements View.OnClickListener
{
    final ProfileFragment fragment;

    ReferEventClickListener(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        dk.taltaren.utils.AppStoreLauncher.sendEmail(fragment.getActivity(), "", App.appData.getTranslations().useGripAtEventText, App.appData.getTranslations().referAnEventShareText, null);
    }
}
