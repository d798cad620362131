package com.dalleria.menu.chat.list;

import com.dalleria.util.DismissAction;

/**
 * Retries a full load, which also resets any search.
 */
class RetryCallback implements DismissAction {
    final LoadCallback owner;

    RetryCallback(LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.fragment.loadChats();
    }
}
