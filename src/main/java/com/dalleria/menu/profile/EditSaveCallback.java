package com.dalleria.menu.profile;

/**
 * Dialog answers. onConfirm() reloads the profile and onCancel() does nothing.
 */
class EditSaveCallback implements dk.taltaren.widgets.dialog.alert.options.AlertListener {
    final EditProfileFragment fragment;

    EditSaveCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        fragment.refreshProfile();
    }
}
