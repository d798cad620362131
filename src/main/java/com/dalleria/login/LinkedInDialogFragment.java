/*
 * Full-screen dialog that signs a user in through LinkedIn in an embedded WebView, using the OAuth
 * 2.0 authorization-code flow. onCreateView shows a pulsing loading overlay and loads the
 * authorization page with a LinkedInWebViewClient. requestAccessToken turns an authorization code
 * into a token request that LinkedInLoginCallback handles, and registerUser passes the token,
 * registration id and location to LinkedInLoginTask. The caller must set the listener through
 * setResultListener before registerUser runs.
 */
package com.dalleria.login;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.util.request.AccessTokenTask;
import com.dalleria.util.login.LinkedInLoginTask;

import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.tasks.RequestListener;

public class LinkedInDialogFragment extends DialogFragment {

    public static final String LOG_TAG = LinkedInDialogFragment.class.getSimpleName();


	WebView webView;
    FrameLayout loadingLayout;
    private RequestListener resultListener;
    private TextView loadingTitle, loadingSubtitle;
    /**
     * Static, so the last URL built is shared by every instance of this dialog; accessTokenUrl
     * below is static too.
     */
    private static String authorizationUrl;

    /**
     * Read from the userRegistrationId argument in onCreate; stays 0 when there are no arguments
     * or the key is missing.
     */
    private int userRegistrationId;

    boolean loginInProgress = false;



    final void requestAccessToken(String authorizationCode) {
        // The authorization code goes in the code query parameter, and the redirect URI must equal
        // the one sent with the authorization request.
        accessTokenUrl = App.getInstance().linkedInUrl + "/uas/oauth2/accessToken?grant_type=authorization_code"
                + "&code=" + authorizationCode
                + "&redirect_uri=http://www.redirect.example&client_id=YOUR_LINKEDIN_CLIENT_ID&client_secret=YOUR_LINKEDIN_CLIENT_SECRET";

        fetchAccessToken(accessTokenUrl);
    }

    private static String accessTokenUrl;

    final void fetchAccessToken(String requestUrl) {
        // The callback also receives this fragment and the request URL.
        AccessTokenTask accessTokenTask = new AccessTokenTask(requestUrl, new LinkedInLoginCallback(this, requestUrl));
        accessTokenTask.execute();
    }

    public void loadAuthorizationPage() {
		authorizationUrl = App.getInstance().linkedInUrl + "/uas/oauth2/authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID&scope=r_emailaddress%20r_basicprofile&state=OAUTH_STATE&redirect_uri=http://www.redirect.example";
		webView.requestFocus(View.FOCUS_DOWN);
		webView.setWebViewClient(new LinkedInWebViewClient(this));

		webView.loadUrl(authorizationUrl);
	}

    public void setResultListener(RequestListener resultListener) {
        this.resultListener = resultListener;
    }


    public void registerUser(String accessToken) {
        // Without a known location both coordinates stay 0 and are sent as "0.0"; a latitude of
        // 55.68 is sent as "55.68".
        double lat = 0, lng = 0;
        if (App.getInstance().getLocation() != null) {
            lat = App.getInstance().getLocation().getLatitude();
            lng = App.getInstance().getLocation().getLongitude();
        }
        LinkedInLoginTask liTask = new LinkedInLoginTask(accessToken, userRegistrationId, String.valueOf(lat),
                String.valueOf(lng),
                resultListener);
        liTask.execute();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            userRegistrationId = args.getInt("userRegistrationId");
        }
        // STYLE_NO_FRAME drops the dialog frame, so only the inflated layout is drawn with the app
        // theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NAppTheme);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getActivity().getMenuInflater();
        // Fills the context menu with the items from the activity's main_actions menu.
        inflater.inflate(R.menu.main_actions, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_linkedin, container, false);

        webView = (WebView) v.findViewById(R.id.fragment_login_wv);
        loadingLayout = (FrameLayout) v.findViewById(R.id.activity_main_loading_fl);
        loadingTitle = (TextView) v.findViewById(R.id.loading_title_tv);
        loadingSubtitle = (TextView) v.findViewById(R.id.loading_title_line1_tv);

        loadingTitle.setText(App.appData.getTranslations().loadingMessage);
        loadingSubtitle.setText(App.appData.getTranslations().justAHandshakeAway);

        ImageView loadingEdge = (ImageView) v.findViewById(R.id.activity_main_loading_edge_iv);
        Animation pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);

        loadingEdge.startAnimation(pulseAnimation);

        // The page loads only after webView has been looked up above, because
        // loadAuthorizationPage uses that field.
        loadAuthorizationPage();

        TextViewStyler.getInstance().applyStyle('r', new TextView[]{loadingTitle});
        TextViewStyler.getInstance().applyStyle('i', new TextView[]{loadingSubtitle});


        return v;
    }

}
