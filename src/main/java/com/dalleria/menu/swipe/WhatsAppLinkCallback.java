/*
 * Receives the link made for the whatsapp share channel and stores it in the dialog's
 * whatsappLink, which WhatsAppClickListener waits for and shareToWhatsApp falls back to.
 */
package com.dalleria.menu.swipe;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class WhatsAppLinkCallback implements Branch.BranchLinkCreateListener {

    //==============================================================================================
    final CommunityShareDialog parent;

    //==============================================================================================
    WhatsAppLinkCallback(
            CommunityShareDialog parent) {

        this.parent = parent;
    }

    //==============================================================================================
    @Override
    public void onLinkCreate(
            String url,
            BranchError error) {

        // On error the field keeps its old value, so a null whatsappLink keeps the WhatsApp icon
        // ignoring taps.
        if (error == null){
            parent.whatsappLink = url;
        }
    }
}
