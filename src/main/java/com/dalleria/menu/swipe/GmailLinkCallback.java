/*
 * Stores the link made for the gmail channel in the dialog's gmailLink, the field
 * GmailClickListener waits for and shareToEmail falls back to.
 */
package com.dalleria.menu.swipe;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class GmailLinkCallback implements Branch.BranchLinkCreateListener {

    //==============================================================================================
    final CommunityShareDialog parent;

    //==============================================================================================
    GmailLinkCallback(
            CommunityShareDialog parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void onLinkCreate(
            String url,
            BranchError error) {

        // A reported error leaves gmailLink untouched, so a null field keeps the mail icon inert.
        if (error == null){
            parent.gmailLink = url;
        }
    }
}
