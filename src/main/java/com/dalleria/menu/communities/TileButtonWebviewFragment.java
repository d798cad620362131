/*
 * Shows a web page from the "url" argument under a toolbar titled by the "title" argument.
 * ProgressChromeClient drives a progress bar, and LinkWebViewClient keeps links in the view. The
 * back arrow steps back through the page history before leaving, while the close button leaves at
 * once.
 */
package com.dalleria.menu.communities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import dk.taltaren.controllers.items.TextViewStyler;

public class TileButtonWebviewFragment extends BaseFragment {

    private LinearLayout backLayout;
    private LinearLayout closeLayout;
    private String url;
    private String title;

    /**
     * Package-visible so the chrome client and the listeners can reach the bar and the view.
     */
    ProgressBar progressBar;

    WebView webView;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_tilebutton_webview;
    }

    @Override
    public void onResumeFragment() {
    }

    @Override
    public void initViews(View rootView)
    {
        Bundle args = getArguments();

        // The arguments must be non-null. A missing key leaves its field null, and a null title
        // gives an empty toolbar title.
        if (args.getString("url") != null) {
            url = args.getString("url");
        }

        if (args.getString("title") != null) {
            title = args.getString("title");
        }

        webView = (WebView) rootView.findViewById(R.id.webview);
        TextView titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        backLayout = (LinearLayout) rootView.findViewById(R.id.toolbar_back_arrow_ll);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.toolbar_close_button_ll);
        progressBar = (ProgressBar) rootView.findViewById(R.id.webview_progress_bar);
        TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});

        closeLayout.setOnClickListener(new WebviewCloseListener(this));
        backLayout.setOnClickListener(new WebviewBackListener(this));

        titleView.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new LinkWebViewClient(this));
    }
}
