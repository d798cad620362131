/*
 * Stores the link made for the "more" channel in the dialog's moreLink, the field
 * MoreClickListener waits for before sharing.
 */
package com.dalleria.menu.swipe;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class MoreLinkCallback implements Branch.BranchLinkCreateListener {

    //==============================================================================================
    final CommunityShareDialog parent;

    //==============================================================================================
    MoreLinkCallback(
            CommunityShareDialog parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void onLinkCreate(
            String url,
            BranchError error) {

        // A reported error leaves moreLink untouched, so the More button keeps ignoring taps while
        // it is null.
        if (error == null){
            parent.moreLink = url;
        }
    }
}
