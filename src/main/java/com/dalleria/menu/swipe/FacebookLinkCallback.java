/*
 * Receives the link made for the Messenger share channel and stores it in the dialog's
 * facebookLink, which MessengerClickListener waits for and shareToMessenger falls back to.
 */
package com.dalleria.menu.swipe;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class FacebookLinkCallback implements Branch.BranchLinkCreateListener {

    //==============================================================================================
    final CommunityShareDialog parent;

    //==============================================================================================
    FacebookLinkCallback(
            CommunityShareDialog parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void onLinkCreate(
            String url,
            BranchError error) {

        // On error the field keeps its old value, so a null facebookLink keeps the Messenger icon
        // ignoring taps.
        if (error == null){
            parent.facebookLink = url;
        }
    }
}
