package com.dalleria.menu.profile;

/**
 * Answers for the sign-out dialog. b() logs out and a() does nothing.
 */
class SettingsCallback implements dk.taltaren.widgets.a.a.a.d {
    final SettingsFragment fragment;

    SettingsCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {}

    @Override
    public void b() {
        fragment.getMainActivity().logout();
    }
}
