/*
 * Leaves the web page screen at once by popping the top fragment, whatever history the WebView
 * holds.
 */
package com.dalleria.menu.communities;

import android.view.View;

class WebviewCloseListener implements View.OnClickListener {
    final TileButtonWebviewFragment fragment;

    WebviewCloseListener(final TileButtonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getMainActivity().popTopFragment();
    }
}
