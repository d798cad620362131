/*
 * Shares a community invite through the system chooser from the dialog's More button. It waits for
 * moreLink from MoreLinkCallback and picks the same short template as the dialog's other short
 * shares. It then starts a chooser, so the user can pick any app that handles plain text.
 */
package com.dalleria.menu.swipe;

import android.content.Intent;
import android.view.View;

import com.dalleria.App;
import com.dalleria.util.SessionState;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

class MoreClickListener implements View.OnClickListener {

    //==============================================================================================
    final CommunityShareDialog parent;
    final MixpanelAPI mixpanel;

    //==============================================================================================
    MoreClickListener(
            CommunityShareDialog parent,
            MixpanelAPI mixpanel) {

        this.parent = parent;
        this.mixpanel = mixpanel;
    }

    //==============================================================================================
    @Override
    public void onClick(final View v) {

        if (parent.moreLink != null) {
            mixpanel.track("Invite Network - More");

            String textMessage;
            // A non-null refCode selects the private template with the code filled in; when logged
            // in, <branch_link> gets communityUrl plus the session email instead of moreLink.
            if (parent.community.refCode != null) {
                textMessage = App.appData.getTranslations().privateShortInviteTemplate.replace("<community_name>", parent.community.getName()).replace("<reference_code>", parent.community.refCode).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : parent.moreLink);
            } else {
                textMessage = App.appData.getTranslations().shortInviteTemplate.replace("<community_name>", parent.community.getName()).replace("<branch_link>", SessionState.loggedIn ? App.appData.getTranslations().communityUrl.concat(SessionState.email) : parent.moreLink);
            }

            Intent txtIntent = new Intent();
            txtIntent.setAction(android.content.Intent.ACTION_SEND);
            txtIntent.putExtra(Intent.EXTRA_TEXT, textMessage);
            txtIntent.setType("text/plain");
            // Wrapping the intent in createChooser makes the system show a pick list titled "Share
            // to..." instead of going straight to a default app.
            parent.context.startActivity(Intent.createChooser(txtIntent, "Share to..."));
        }
    }
}
