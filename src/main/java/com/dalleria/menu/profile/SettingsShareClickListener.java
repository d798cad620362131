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
        dk.taltaren.g.a_2.a(fragment.getActivity(), App.dataManager.getTexts().shareTitle, App.dataManager.getTexts().shareSubject, App.dataManager.getTexts().shareMessage, null);
    }
}
