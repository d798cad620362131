package com.dalleria.menu.profile.detailed;

import dk.taltaren.tasks.ResultListener;

/**
 * Takes the connection type with the user ("connected", "already_swiped", "not_yet_swiped") as the
 * swipe state and shows the matching action area.
 */
class TextCallback implements ResultListener<String> {
    final DetailedProfileFragment fragment;

    TextCallback(DetailedProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String connectionType) {
        fragment.swipeState = connectionType;
        if (fragment.getView() != null) {
            fragment.updateSwipeState();
        }
    }

    @Override
    public void noConnection(int errorCode) {
    }

    @Override
    public void error(int errorCode) {
    }

    @Override
    public void finish() {
    }
}
