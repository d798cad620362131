package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Callbacks for saving the profile. Only a() clears the loading state; the three error methods all
 * show the same failure message.
 */
class EditProfileCallbacks implements dk.taltaren.f.d
{
    final EditProfileFragment fragment;

    EditProfileCallbacks(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a()
    {
        fragment.setLoadingState(false);
    }

    @Override
    public void a(int code)
    {
        dk.taltaren.g.c.a(code);
        dk.taltaren.g.e.a(fragment.getContext(), App.appData.getTranslations().profileUpdateFailed);
    }

    /**
     * The user is stored and persisted before the form is refilled. The access token comes from
     * the returned profile.
     */
    public void onProfileSaved(UserProfile profile)
    {
        App.appData.setUser(profile);
        App.getInstance().saveData();
        fragment.populateForm(profile);
        fragment.saveAccessToken(profile.getAccessToken());
        dk.taltaren.g.e.a(fragment.getContext(), App.appData.getTranslations().profileUpdated);
    }

    @Override
    public void a(Object result)
    {
        // The result must be a UserProfile, or the cast throws.
        onProfileSaved((UserProfile)result);
    }

    @Override
    public void b(int code)
    {
        dk.taltaren.g.c.a(code);
        dk.taltaren.g.e.a(fragment.getContext(), App.appData.getTranslations().profileUpdateFailed);
    }

    @Override
    public void c(int code)
    {
        dk.taltaren.g.c.a(code);
        dk.taltaren.g.e.a(fragment.getContext(), App.appData.getTranslations().profileUpdateFailed);
    }
}
