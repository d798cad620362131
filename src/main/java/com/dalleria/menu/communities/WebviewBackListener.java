/*
 * Goes back one page in the fragment's WebView while it has history, and pops the fragment off the
 * main activity only once no history is left.
 */
package com.dalleria.menu.communities;

import android.view.View;

class WebviewBackListener implements View.OnClickListener {
    final TileButtonWebviewFragment fragment;

    WebviewBackListener(final TileButtonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            fragment.getMainActivity().popTopFragment();
        }
    }
}
