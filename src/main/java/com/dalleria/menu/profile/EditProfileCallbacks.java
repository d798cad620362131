/*
 * Handles the outcome of a profile-save request for EditProfileFragment: a successful result
 * becomes the app's stored user and is persisted, then it is pushed back into the form and the
 * saved access token before a success toast.
 */
package com.dalleria.menu.profile;

import com.dalleria.App;
import com.dalleria.util.model.UserProfile;

/**
 * Callbacks for saving the profile. Only finish() clears the loading state; the three error methods all
 * show the same failure message.
 */
class EditProfileCallbacks implements dk.taltaren.tasks.RequestListener
{
    final EditProfileFragment fragment;

    EditProfileCallbacks(EditProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void finish()
    {
        fragment.setLoadingState(false);
    }

    @Override
    public void noConnection(int code)
    {
        dk.taltaren.utils.Logger.log(code);
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }

    public void onProfileSaved(UserProfile profile)
    {
        // Store, then persist, then refill the form and token from the same returned profile
        // object.
        App.appData.setUser(profile);
        App.getInstance().saveData();
        fragment.populateForm(profile);
        fragment.saveAccessToken(profile.getAccessToken());
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshSuccessMessage);
    }

    @Override
    public void success(Object result)
    {
        // The request must deliver a UserProfile; any other type fails this cast with a
        // ClassCastException.
        onProfileSaved((UserProfile)result);
    }

    @Override
    public void error(int code)
    {
        dk.taltaren.utils.Logger.log(code);
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }

    @Override
    public void unauthorized(int code)
    {
        dk.taltaren.utils.Logger.log(code);
        dk.taltaren.utils.Toaster.show(fragment.getContext(), App.appData.getTranslations().refreshFailedMessage);
    }
}
