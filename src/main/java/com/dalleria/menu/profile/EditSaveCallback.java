package com.dalleria.menu.profile;

/**
 * Dialog answers. b() reloads the profile and a() does nothing.
 */
class EditSaveCallback implements dk.taltaren.widgets.a.a.a.d {
    final EditProfileFragment fragment;

    EditSaveCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {}

    @Override
    public void b() {
        fragment.refreshProfile();
    }
}
