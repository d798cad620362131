/*
 * Replaces the settings dialog with a share dialog for the same community, whose message is the
 * translated invite text with the community name filled in.
 */
package com.dalleria.menu.swipe;

import android.view.View;

import com.dalleria.App;

class InviteClickListener implements View.OnClickListener {
    final CommunitySettingsDialog dialog;

    InviteClickListener(CommunitySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CommunityShareDialog d = new CommunityShareDialog(dialog.context, dialog.community);
        // Example: the template "Join <community_name>" for a community named "Runners" becomes
        // "Join Runners"; every placeholder occurrence is replaced.
        d.setMessage(App.appData.getTranslations().inviteNetworkMessage.replace("<community_name>", dialog.community.getName()));
        d.setSuppressDismiss(false);
        d.show();
    }
}
