/*
 * Starts a profile refresh from the chosen social network: the fragment enters its loading state,
 * then FACEBOOK calls refreshFacebookProfile and LINKEDIN calls refreshLinkedInProfile.
 */
package com.dalleria.menu.profile;

import android.view.View;

import com.dalleria.util.model.ProfileSource;

class SocialConnectClickListener implements View.OnClickListener
{
    final EditProfileFragment fragment;
    final ProfileSource socialNetwork;

    SocialConnectClickListener(EditProfileFragment fragment, ProfileSource network)
    {
        this.fragment = fragment;
        socialNetwork = network;
    }

    @Override
    public void onClick(View view)
    {
        fragment.setLoadingState(true);
        // Two separate checks, but the field holds a single value, so at most one refresh runs.
        if(socialNetwork == ProfileSource.FACEBOOK)
        {
            fragment.refreshFacebookProfile();
        }
        if(socialNetwork == ProfileSource.LINKEDIN)
        {
            fragment.refreshLinkedInProfile();
        }
    }
}
