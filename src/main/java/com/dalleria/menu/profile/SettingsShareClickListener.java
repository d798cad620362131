package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.App;

class SettingsShareClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SettingsShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The title, subject and message all come from the loaded texts.
        dk.taltaren.utils.AppStoreLauncher.sendEmail(fragment.getActivity(), App.appData.getTranslations().shareLabel, App.appData.getTranslations().shareGripWithNetworkTitle, App.appData.getTranslations().shareGripMessage, null);
    }
}
