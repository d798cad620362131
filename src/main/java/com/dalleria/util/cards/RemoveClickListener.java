/*
 * Click listener for the remove-handshake button: it keeps the profile and RemoveCallback from
 * bindHandshakeButtons and on click opens the confirmation dialog with the profile's id.
 */
package com.dalleria.util.cards;

import android.view.View;

import com.dalleria.util.model.UserProfile;

final class RemoveClickListener implements View.OnClickListener {
    final UserProfile connection;
    final RemoveCallback callback;

    RemoveClickListener(UserProfile userProfile, RemoveCallback removeCallback) {
        this.connection = userProfile;
        this.callback = removeCallback;
    }

    @Override
    public void onClick(View view) {
        ProfileCards.showRemoveDialog(this.connection.getId(), this.callback);
    }
}
