package com.dalleria.login;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client for the LinkedIn dialog. It hands the login redirect to the dialog instead of
 * loading it.
 */
class LinkedInWebViewClient extends WebViewClient {

    final LinkedInDialogFragment dialog;

    LinkedInWebViewClient(LinkedInDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * The loading layout stays up while a login is in progress, so a page finishing behind it does
     * not reveal the web view during the token exchange.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // Hide loading layout
        if (!dialog.loginInProgress && dialog.loadingLayout != null && dialog.loadingLayout.isShown())
            dialog.loadingLayout.setVisibility(View.GONE);

        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (dialog.loadingLayout != null)
            dialog.loadingLayout.setVisibility(View.VISIBLE);


		/*
         * Only the redirect URL starts the login process, every other URL is loaded in the web view.
		 */
        if (url.startsWith("http://www.redirect.example")) {

            // This is set before the token request so that onPageFinished keeps the loading layout
            // shown.
            dialog.loginInProgress = true;

			/*
			 * Extracts the parameters from the URL.
			 */
            Uri uri = Uri.parse(url);
            String error = uri.getQueryParameter("NODES2014CONCAN");
            String code = uri.getQueryParameter("code");

			/*
			 * If we got the parameters needed to request the access token, we do it.
			 */
            if (code != null) {
                // Only a "code" parameter starts the token request; otherwise the login ends here.
                dialog.requestAccessToken(code);
            } else {
                dialog.loginInProgress = false;
                if (dialog.loadingLayout != null)
                    dialog.loadingLayout.setVisibility(View.GONE);
            }

        } else {
            dialog.loginInProgress = false;
            // shouldOverrideUrlLoading returns true, so the web view never navigates by itself.
            // Every URL that is not the redirect must be loaded here.
            dialog.webView.loadUrl(url);
        }

        return true;
    }


}
