/*
 * Splash and social login screen for the white-label build. onCreate copies config values into
 * SessionState and sets up the LinkedIn and Facebook connect buttons. loadStatus, an override of
 * the splash base class, fetches /me when a token is known. onSplashFinished moves to
 * MainFragmentActivity only when a token exists. Requests started here report to callback objects
 * given this activity. setLoading posts an AnimateViewRunnable to the UI thread.
 */
package com.dalleria.NRwhitelabel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.ConfigReader;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.SessionState;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.community.CommunityAlbumTask;
import com.dalleria.util.request.community.CommunityDefaultTask;
import com.dalleria.util.login.FacebookLoginRequest;
import com.dalleria.util.login.UsersListRequest;
import com.facebook.AccessToken;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.base.splashactivity.NBaseSplashSupportActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public class NRWhiteLabelMainActivity extends NBaseSplashSupportActivity {

    private static final String TAG = NRWhiteLabelMainActivity.class.getSimpleName();

    private TextView titleView;
    private TextView descriptionView;
    private TextView disclaimerView;
    private Button linkedInButton;
    /**
     * loadFacebookUser disables it while its request runs, and onActivityResult disables it
     * together with the LinkedIn button.
     */
    Button facebookButton;
    Animation pulseAnimation;
    ImageView loadingEdgeView;
    FrameLayout animationLayout;
    /**
     * Created in onCreate and given every activity result, so the Facebook SDK can complete a
     * login started from this screen.
     */
    com.facebook.CallbackManager facebookCallbackManager;

    void setLoading(boolean loading) {
        // runOnUiThread lets this be called from any thread; on the UI thread the runnable runs at
        // once.
        runOnUiThread(new AnimateViewRunnable(this, loading));
    }

    final boolean isPackageInstalled(String packageName, Context context) {
        // A package counts as installed when its info can be read; NameNotFoundException means it
        // is absent.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    final void showLinkedInDialog() {
        FragmentManager iFragManager = getSupportFragmentManager();
        // The transaction goes on the back stack without a name, so pressing Back pops it and
        // removes the dialog.
        FragmentTransaction transaction = iFragManager
                .beginTransaction()
                .addToBackStack(null);
        LinkedInDialogFragment linkedInDialog = new LinkedInDialogFragment();
        // The LinkedInLoginCallback is given the dialog it belongs to before show().
        linkedInDialog.setResultListener(new LinkedInLoginCallback(this, linkedInDialog));
        linkedInDialog.show(transaction, linkedInDialog.getClass().getSimpleName());
    }

    final void loadFacebookUser() {

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // No request is made when there is no current access token or when isExpired() returns true.
        if (accessToken != null && !accessToken.isExpired()) {
            // Coordinates default to 0.0 without a known location and are sent as strings, for
            // example "0.0".
            double latitude = 0.0;
            double longitude = 0.0;
            if (App.getInstance().getLocation() != null) {
                latitude = App.getInstance().getLocation().getLatitude();
                longitude = App.getInstance().getLocation().getLongitude();
            }

            // Disabled before the request so a second tap cannot start another login; nothing in
            // this method enables it again.
            facebookButton.setEnabled(false);
            // LoginResultCallback receives the login outcome.
            FacebookLoginRequest loginRequest = new FacebookLoginRequest(accessToken.getToken(), -1, String.valueOf(latitude), String.valueOf(longitude), new LoginResultCallback(this));
            loginRequest.execute();
        }
    }

    /**
     * This and the next two fetch methods each start one request and return at once; the callback
     * built with this activity receives the result.
     */
    final void fetchUserDetails() {
        CommunityDefaultTask profileRequest = new CommunityDefaultTask(new ProfileReceivedCallback(this));
        profileRequest.execute();
    }

    final void fetchCompanyInfo() {
        CommunityAlbumTask communityRequest = new CommunityAlbumTask(null, new ProfileUpdatedCallback(this));
        communityRequest.execute();
    }

    final void fetchProfileData() {
        UsersListRequest profileRequest = new UsersListRequest(new SettingsReceivedCallback(this));
        profileRequest.execute();
    }

    final void connectLinkedIn() {
        double latitude = 0.0;
        double longitude = 0.0;
        // Loading is shown before the LinkedIn session starts; the coordinates use the same 0.0
        // defaults as loadFacebookUser.
        setLoading(true);
        if (App.getInstance().getLocation() != null) {
            latitude = App.getInstance().getLocation().getLatitude();
            longitude = App.getInstance().getLocation().getLongitude();
        }
        // LISessionManager reports to LinkedInProfileRequest, which holds the coordinates;
        // onActivityResult must pass results to the manager for this to complete.
        com.linkedin.platform.LISessionManager.getInstance(getApplicationContext()).init(this, linkedInScopes(), new LinkedInProfileRequest(this, latitude, longitude), true);
    }

    /**
     * Asks LinkedIn for the basic profile and email address scopes only.
     */
    private static com.linkedin.platform.utils.Scope linkedInScopes() {
        return com.linkedin.platform.utils.Scope.build(com.linkedin.platform.utils.Scope.R_BASICPROFILE, com.linkedin.platform.utils.Scope.R_EMAILADDRESS);
    }

    final void openSwipingActivity() {
        Intent startSwipingIntent = new Intent(this, NRStartSwipingActivity.class);
        startSwipingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The loading state is cleared before leaving; finish() removes this screen, so Back does
        // not return to it.
        setLoading(false);
        startActivity(startSwipingIntent);
        finish();
    }


    final void hideButtons() {
        // INVISIBLE keeps each view's space in the layout, so nothing shifts when the buttons
        // disappear.
        disclaimerView.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.INVISIBLE);
        descriptionView.setVisibility(View.INVISIBLE);
        linkedInButton.setVisibility(View.INVISIBLE);
        facebookButton.setVisibility(View.INVISIBLE);
    }

    private void loadWhiteLabelConfig() {

        try {
            // GripAppId goes to SessionState.token, AppName to both email and name, and the two
            // flags to loggedIn and firstRun.
            String groupId = ConfigReader.getValue("GripAppId", this);
            String eventId = ConfigReader.getValue("AppName", this);
            String appName = ConfigReader.getValue("AppName", this);
            // Only the exact string YES counts as true; any other value, including lowercase yes,
            // is false.
            boolean isWhiteLabel = ConfigReader.getValue("GripIsAppWhiteLabel", this).equals("YES");
            boolean showSwipeView = ConfigReader.getValue("GripSwipesEnabled", this).equals("YES");
            SessionState.token = groupId;
            SessionState.email = eventId;
            SessionState.name = appName;
            SessionState.loggedIn = isWhiteLabel;
            SessionState.firstRun = showSwipeView;

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private int loadCurrentUser() {
        int statusCode;
        // A token counts as known if the stored user has one or the preferences hold ACCESS_TOKEN,
        // the key saveAccessToken writes; onSplashFinished() repeats this test.
        if ((App.appData.hasUser() && App.appData.getUser().getAccessToken() != null) || App.getInstance().getPreferences().contains("ACCESS_TOKEN")) {
            // Shows loading before the blocking GET, which runs on the calling thread.
            setLoading(true);
            dk.taltaren.http.model.ApiError response = ApiClient.getInstance().get(App.getInstance().baseUrl + "/me");
            // A non-success code is returned as is; for example, 401 for a rejected token, which
            // loadStatus turns into HTTP_OK.
            if (response != null && !dk.taltaren.http.ResponseHelper.isSuccess(response.getCode())) {
                statusCode = response.getCode();
            } else {
                // a missing response falls through to the generic error code below
                try {
                    // The profile is read from the data object of the JSON body; a JSON problem
                    // yields 998, and any other exception yields 999.
                    UserProfile user = UserProfile.fromJson(response.getJson().getJSONObject("data"));
                    App.appData.setUser(user);
                    statusCode = 200;
                } catch (JSONException e) {
                    e.printStackTrace();
                    statusCode = 998;
                } catch (Exception e) {
                    e.printStackTrace();
                    statusCode = 999;
                }
            }
        } else {
            // Without a known token this reports 401 and makes no network call.
            statusCode = 401;
        }
        return statusCode;
    }

    /**
     * error and noConnection both show a dismiss dialog on activity, a field from the base class,
     * each with a callback built from this activity.
     */
    @Override
    public void error(int requestCode) {
        DialogHelper.showDismissDialog(activity, false, new MainRefreshCallback(this));
    }

    public void saveAccessToken(String accessToken) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putString("ACCESS_TOKEN", accessToken);
        // commit() writes synchronously, so ACCESS_TOKEN is stored before the next check in
        // loadCurrentUser or onSplashFinished.
        editor.commit();
    }

    @Override
    public void noConnection(int requestCode) {
        DialogHelper.showDismissDialog(activity, false, new MainReloadCallback(this));
    }

    public void navigateToMain() {
        // Same hand-off as NRStartSwipingActivity.navigateToMain: extras and the data URI go along
        // so a deep link reaches the main screen.
        startActivity(new Intent(getBaseContext(), MainFragmentActivity.class).putExtras(getIntent()).setData(getIntent().getData()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public int loadStatus() {
        // Translations are refreshed before the user check when the app data says they need an
        // update.
        if (App.appData.needsTranslationUpdate()) {
            ApiClient.getInstance().fetchTranslation();
        }
        // Example: no token gives 401 and becomes 200, while a JSON failure gives 998 and is
        // returned unchanged.
        int status = loadCurrentUser();
        // 401 (also without a token) and 403 give HTTP_OK, and onSplashFinished() decides: the connect
        // screen, or the main screen, which asks for a new login. Other failures show a retry.
        return status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN ? HttpURLConnection.HTTP_OK : status;
    }

    @Override
    public void onSplashFinished() {
        // Without a token this does nothing, so the user stays on this connect screen.
        if ((App.appData.hasUser() && App.appData.getUser().getAccessToken() != null) || App.getInstance().getPreferences().contains("ACCESS_TOKEN")) {
            navigateToMain();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both buttons are disabled for every result before it is passed to the Facebook and
        // LinkedIn handlers.
        linkedInButton.setEnabled(false);
        facebookButton.setEnabled(false);
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        com.linkedin.platform.LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Config is read first, so SessionState is filled before the layout and the rest of
        // onCreate run.
        loadWhiteLabelConfig();
        setContentView(R.layout.white_label_social_media_connect_activity);
        // Created before any activity result can arrive, since onActivityResult uses it.
        facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
        titleView = findViewById(R.id.title_tv);
        descriptionView = findViewById(R.id.description_tv);
        disclaimerView = findViewById(R.id.discretion_tv);
        linkedInButton = findViewById(R.id.connect_linkedin_button);
        facebookButton = findViewById(R.id.connect_facebook_button);
        loadingEdgeView = findViewById(R.id.activity_main_loading_edge_iv);
        animationLayout = findViewById(R.id.animation_layout);
        pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        loadingEdgeView.setVisibility(View.VISIBLE);
        loadingEdgeView.startAnimation(pulseAnimation);
        linkedInButton.setOnClickListener(new LinkedInButtonListener(this));
        facebookButton.setOnClickListener(new FacebookLoginClickListener(this));
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{descriptionView, facebookButton, linkedInButton});
        dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.italicTypeface, new TextView[]{disclaimerView});
        // All texts come from the translations held in App.appData, not from string resources.
        titleView.setText(App.appData.getTranslations().networkrLabel);
        descriptionView.setText(App.appData.getTranslations().networkrIntroText);
        disclaimerView.setText(App.appData.getTranslations().noSpamPromiseText);
        facebookButton.setText(App.appData.getTranslations().logInWithFacebookButton);
        linkedInButton.setText(App.appData.getTranslations().logInWithLinkedInButton);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so navigateToMain forwards the newest extras and data.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends a Mixpanel event each time this screen pauses.
        MixpanelAPI.getInstance(this, getResources().getString(R.string.mixpanel_token)).track("Login - Time Spent");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // logs the base64 SHA hash of each signing certificate
        try {
            // The package name is fixed rather than taken from getPackageName(); if it does not
            // match an installed package, NameNotFoundException is logged.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.dalleria",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest for each signature keeps the hashes of several signers apart;
                // Base64 flag 0 is DEFAULT, which ends the text with a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(md.digest(), 0)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        // When Branch launched the app by auto deep link, the referring params are logged and the
        // method returns before the normal-flow log.
        if (io.branch.referral.Branch.isAutoDeepLinkLaunch(this)) {
            try {
                dk.taltaren.utils.Logger.info(TAG, "Launched by Branch\n" + io.branch.referral.Branch.getInstance().getLatestReferringParams().toString(3));
                // getString throws JSONException when the key is missing; it is printed and the
                // method still returns.
                String deeplink = io.branch.referral.Branch.getInstance().getLatestReferringParams().getString("auto_deeplink_key_1");
                dk.taltaren.utils.Logger.info(TAG, "Launched by Branch on auto deep linking!\n" + deeplink);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        dk.taltaren.utils.Logger.info(TAG, "Launched by normal application flow");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
