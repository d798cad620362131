/*
 * Request listener that fills the suggested message of a SwipeMatchDialogFragment. Success shows
 * the returned string unchanged. No connection, error and unauthorized all show the translated
 * greeting with the matched user's name.
 */
package com.dalleria.menu.swipe;

import com.dalleria.App;

import dk.taltaren.tasks.RequestListener;

class SwipeMatchDialogCallback implements RequestListener {
    final SwipeMatchDialogFragment fragment;

    SwipeMatchDialogCallback(SwipeMatchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finish() {

    }

    // On any error fall back to the default match message
    @Override
    public void noConnection(int i) {
        // String.replace substitutes every <NAME> placeholder with the user's name, and finish
        // leaves the text as it is.
        this.fragment.suggestedView.setText(App.appData.getTranslations().greetingMessage.replace("<NAME>", this.fragment.user.getName()));
    }

    @Override
    public void error(int i) {
        this.fragment.suggestedView.setText(App.appData.getTranslations().greetingMessage.replace("<NAME>", this.fragment.user.getName()));
    }

    @Override
    public void unauthorized(int i) {
        this.fragment.suggestedView.setText(App.appData.getTranslations().greetingMessage.replace("<NAME>", this.fragment.user.getName()));
    }

    public void setName(String data) {
        this.fragment.suggestedView.setText(data);
    }

    @Override
    public void success(Object o) {
        this.setName((String) o);
    }
}
