/*
 * Settles one optimistic send started by sendMessage. On success the placeholder's temporary id is
 * replaced with the server's id, the list refreshes and a local UPDATE_CHAT_LIST broadcast goes
 * out. On a lost connection or an error, removeSwiped is called on the cached chat and the adapter
 * reloads; only the lost connection offers a retry. These three paths each lower pendingSends so
 * polling can resume.
 */
package com.dalleria.menu.chat;

import android.app.Activity;
import android.content.Intent;

import com.dalleria.App;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.model.Meeting;
import dk.taltaren.tasks.RequestListener;

class MessageSendCallback implements RequestListener<Meeting> {
    final ChatFragment fragment;
    /**
     * Holds the placeholder's temporary id from sendMessage; the chat itself is fragment.chatId.
     */
    final long chatId;
    final String text;

    MessageSendCallback(ChatFragment fragment, long tempId, String theMessage) {
        this.fragment = fragment;
        this.chatId = tempId;
        this.text = theMessage;
    }
    @Override
    public void finish() {
        // Unlocks the input that sendMessage locked. Since the input was cleared, the button comes
        // back on only if text was typed in the meantime.
        if (fragment.getActivity() != null) {
            fragment.updateSendButton();
            fragment.messageInput.setEnabled(true);
        }
    }

    @Override
    public void noConnection(final int tag) {
        if (fragment.getActivity() != null) {
            App.appData.getChats().findById(fragment.chatId).removeSwiped();
            fragment.adapter.reload();
            DialogHelper.showDismissDialog(fragment.getActivity(), true,
                    new MessageRetryAction(this));
            fragment.pendingSends--;
        }
    }

    public void onLoaded(final Meeting result) {
        if (fragment.getActivity() != null) {
            // updateId finds the placeholder by its temporary id and gives it the id the server
            // returned.
            App.appData
                    .getChats()
                    .findById(fragment.chatId)
                    .getCards()
                    .updateId(chatId, result.getId());
            fragment.refreshMessages();
            fragment.pendingSends--;
            final Intent intent = new Intent("UPDATE_CHAT_LIST");
            android.support.v4.content.LocalBroadcastManager.getInstance(
                    fragment.getActivity()
            ).sendBroadcast(intent);
        }
    }

    @Override
    public void success(final Meeting result) {
        onLoaded(result);
    }

    @Override
    public void error(final int tag) {
        if (fragment.getActivity() != null) {
            App.appData.getChats().findById(fragment.chatId).removeSwiped();
            fragment.adapter.reload();
            DialogHelper.showConfirmDialog((Activity) fragment.getActivity(), true, null);
            fragment.pendingSends--;
        }
    }

    @Override
    public void unauthorized(final int tag) {
        if (fragment.getActivity() != null) {
            DialogHelper.handleAuthError(fragment.getMainActivity(), tag, null);
        }
    }
}
