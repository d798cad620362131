/*
 * Stores the link made for the textAndroid channel in the dialog's textLink, which
 * TextClickListener waits for and shareToSms falls back to.
 */
package com.dalleria.menu.swipe;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class TextLinkCallback implements Branch.BranchLinkCreateListener {

    //==============================================================================================
    final CommunityShareDialog parent;

    //==============================================================================================
    TextLinkCallback(
            CommunityShareDialog parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void onLinkCreate(
            String url,
            BranchError error) {

        // A reported error leaves textLink untouched, so the text icon keeps ignoring taps while
        // it is null.
        if (error == null){
            parent.textLink = url;
        }
    }
}
