/*
 * Keeps tapped links inside the fragment's WebView: each requested URL is loaded into the same
 * view, and returning false lets the WebView go on loading it.
 */
package com.dalleria.menu.communities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkWebViewClient extends WebViewClient {
    final TileButtonWebviewFragment fragment;

    LinkWebViewClient(final TileButtonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return false;
    }
}
