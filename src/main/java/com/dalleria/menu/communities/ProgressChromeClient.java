/*
 * Mirrors the WebView's load progress on the fragment's progress bar. The bar is shown again when
 * progress is below 100 and it is hidden, it takes each value, and it hides at 100. For example,
 * 30 shows the bar at 30, and 100 sets it full and then hides it.
 */
package com.dalleria.menu.communities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final TileButtonWebviewFragment fragment;

    ProgressChromeClient(final TileButtonWebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress < 100 && fragment.progressBar.getVisibility() == View.GONE) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        fragment.progressBar.setProgress(newProgress);
        if(newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
