/*
 * Builds the About and legal screen. After the layout is inflated, initViews binds the toolbar,
 * header and body text views, and fills them with translated strings from the app's shared data.
 * It then applies text styles, colours the scroll view's edge effect and records an analytics
 * view. The close button is wired to an AboutClickListener, and the toolbar's home item triggers
 * the activity's back navigation through onOptionsItemSelected.
 */
package com.dalleria.menu.profile;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectScrollView;

public class AboutFragment extends BaseFragment {

    private Toolbar toolbar;
    private ImageButton closeButton;
    private TextView aboutHeader, aboutBody, legalHeader, legalBody, toolbarTitle;
    private NEdgeEffectScrollView edgeScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_profile_about;
    }

    @Override
    public void initViews(View inflatedView) {
        // Needed so the fragment receives onOptionsItemSelected calls, including the home item
        // handled below.
        setHasOptionsMenu(true);

        toolbar = (Toolbar) inflatedView.findViewById(R.id.toolbar);
        aboutHeader = (TextView) inflatedView.findViewById(R.id.fragment_menu_profile_about_about_header_tv);
        aboutBody = (TextView) inflatedView.findViewById(R.id.fragment_menu_profile_about_about_body_tv);
        legalHeader = (TextView) inflatedView.findViewById(R.id.fragment_menu_profile_about_legal_header_tv);
        legalBody = (TextView) inflatedView.findViewById(R.id.fragment_menu_profile_about_legal_body_tv);
        // The title and close button are looked up inside the toolbar, so the toolbar must be
        // found first.
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        closeButton = (ImageButton) toolbar.findViewById(R.id.toolbar_close_ibtn);
        closeButton.setOnClickListener(new AboutClickListener(this));

        aboutHeader.setText(App.appData.getTranslations().aboutUsTitle);
        aboutBody.setText(App.appData.getTranslations().aboutUsDescription);
        legalHeader.setText(App.appData.getTranslations().legalTitle);
        legalBody.setText(App.appData.getTranslations().termsAgreement);
        toolbarTitle.setText(App.appData.getTranslations().aboutUsAndLegalLabel);


        edgeScrollView = (NEdgeEffectScrollView) inflatedView.findViewById(R.id.fragment_menu_profile_about_sv);
        edgeScrollView.setEdgeEffectColorRes(R.color.colorPrimary);
        // The headers and the toolbar title share one style code and the two body texts another;
        // the styler applies each code to every view in its array.
        dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('b', new TextView[]{aboutHeader, legalHeader, toolbarTitle});
        dk.taltaren.controllers.items.TextViewStyler.getInstance().applyStyle('r', new TextView[]{aboutBody, legalBody});

        dk.taltaren.controllers.analytics.AnalyticsController.trackView(this.getActivity(), "About");
    }

    @Override
    public void onResumeFragment() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Home is treated as back navigation and reported as handled; other items fall through
            // to the superclass.
            case android.R.id.home:
                getActivity().onBackPressed();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
