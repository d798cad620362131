package com.dalleria.menu.profile;

/**
 * Answers for the sign-out dialog. onConfirm() logs out and onCancel() does nothing.
 */
class SettingsCallback implements dk.taltaren.widgets.dialog.alert.options.AlertListener {
    final SettingsFragment fragment;

    SettingsCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        fragment.getMainActivity().logout();
    }
}
