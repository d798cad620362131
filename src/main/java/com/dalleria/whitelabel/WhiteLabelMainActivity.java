package com.dalleria.whitelabel;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;
import com.dalleria.util.ConfigReader;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.SessionState;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.Session;
import com.dalleria.util.model.UserProfile;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dk.taltaren.base.splashactivity.NBaseSplashSupportActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen for white-label builds. It shows a badge-id or email form, or only a pulsing
 * placeholder when an access token already exists.
 */
public class WhiteLabelMainActivity extends NBaseSplashSupportActivity {

  private ImageView sponsorImage;
  private Animation pulseAnimation;

  TextView titleView;
  TextView descriptionView;
  EditText badgeIdInput;
  EditText emailInput;
  TextView errorView;
  TextView sponsorView;
  Button loginButton;
  ImageView loadingEdge;

  String badgeId;

  int statusCode;

  int retryCount;

  String userName;
  String communityName;

  FrameLayout animationLayout;

  static final String TAG = WhiteLabelMainActivity.class.getSimpleName();

  int pendingResult = -1;

  /** Enable the login button only when a badge id has been entered */
  final void updateLoginButton() {
    // Only the badge id field counts here. Text in the email field never enables the button.
    if (badgeIdInput.getText().length() > 0) {
      loginButton.setTextColor(getResources().getColor(R.color.colorPrimary));
      loginButton.setEnabled(true);
    } else {
      loginButton.setTextColor(getResources().getColor(R.color.text_grey));
      loginButton.setEnabled(false);
    }
  }

  /**
   * Calls /me to check the stored session. Returns HTTP_OK after storing the refreshed profile in
   * App.appData, 998 when the data fails JSON parsing, 999 on any other exception, and the
   * response's own code otherwise. Returns HTTP_UNAUTHORIZED when no token is held in memory or
   * preferences.
   * A token the server refuses (401/403) is dropped, and the form hidden for the check shows again.
   */
  private int checkSession() {
    int statusCode;

    if ((App.appData.hasUser() && App.appData.getUser().getAccessToken() != null)
        || App.getInstance().getPreferences().contains("ACCESS_TOKEN")) {
      // do simple me call
      dk.taltaren.http.model.ApiError error = ApiClient.getInstance().get(App.getInstance().baseUrl + "/me");

      if (error == null || dk.taltaren.http.ResponseHelper.isSuccess(error.getCode())) {
        try {
          UserProfile profile = UserProfile.fromJson(error.getJson().getJSONObject("data"));

          App.appData.setUser(profile);

          statusCode = HttpURLConnection.HTTP_OK;
        } catch (JSONException e) {
          statusCode = 998;
          e.printStackTrace();
        } catch (Exception e) {
          statusCode = 999;
          e.printStackTrace();
        }
      } else {
        statusCode = error.getCode();
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
          App.appData = new Session();
          App.getInstance().saveData();
          App.getInstance().getPreferences().edit().remove("ACCESS_TOKEN").commit();
          runOnUiThread(new Runnable() {
            @Override public void run() {
              for (View view : new View[] { titleView, descriptionView, badgeIdInput, loginButton }) view.setVisibility(View.VISIBLE);
              emailInput.setVisibility(SessionState.notificationsEnabled ? View.VISIBLE : View.GONE);
              animationLayout.setVisibility(View.GONE);
            }
          });
        }
      }
    } else {
      statusCode = HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    return statusCode;
  }

  /**
   * Field names differ from what they hold: email gets AppName, loggedIn the white-label flag,
   * notificationsEnabled the email-registration flag, firstRun the swipes flag. A flag is true
   * only for the exact string "YES". If a read throws IOException, no field is changed, since
   * every assignment comes after all the reads.
   */
  private void loadAppConfig() {
    try {
      String gripAppId = ConfigReader.getValue("GripAppId", this);
      String gripAppName = ConfigReader.getValue("AppName", this);
      String communityName = ConfigReader.getValue("AppName", this);
      boolean isAppWhiteLabel = ConfigReader.getValue("GripIsAppWhiteLabel", this).equals("YES");
      boolean isSwipesEnabled = ConfigReader.getValue("GripSwipesEnabled", this).equals("YES");
      boolean isEmailRegistrationEnabled = ConfigReader.getValue("GripIsAppWhiteLabelEmailRegistration", this).equals("YES");

      SessionState.token = gripAppId;
      SessionState.email = gripAppName;
      SessionState.name = communityName;
      SessionState.loggedIn = isAppWhiteLabel;
      SessionState.notificationsEnabled = isEmailRegistrationEnabled;
      SessionState.firstRun = isSwipesEnabled;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * This is the same session test as in checkSession and onSplashFinished(). The views change on the UI thread.
   */
  private void hideFormIfLoggedIn() {
    // hide the login form if we already have a session
    if ((App.appData.hasUser() && App.appData.getUser().getAccessToken() != null)
        || App.getInstance().getPreferences().contains("ACCESS_TOKEN")) {
      runOnUiThread(new HideFormRunnable(this));
    }
  }

  @Override public void error(int statusCode) {
    // show error and retry or quit
    DialogHelper.showDismissDialog(activity, false, new RetryLoginAction(this));
  }

  public void openSocialMediaConnect(int communityId, int registrationId, String firstName,
      String speaker, String company) {
    Intent socialMediaConnectIntent = new Intent(this, SocialMediaConnectActivity.class);
    // Extra keys follow argument position, not parameter names. The fourth argument is sent as
    // companyName and the fifth as communityName.
    socialMediaConnectIntent.putExtra("communityId", communityId);
    socialMediaConnectIntent.putExtra("userRegistrationId", registrationId);
    socialMediaConnectIntent.putExtra("userName", firstName);
    socialMediaConnectIntent.putExtra("companyName", speaker);
    socialMediaConnectIntent.putExtra("communityName", company);
    socialMediaConnectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(socialMediaConnectIntent);
    // Finishing keeps the back button from returning to the login form.
    finish();
  }

  @Override public void noConnection(int statusCode) {
    DialogHelper.showDismissDialog(activity, false, new RetryLoginErrorAction(this));
  }

  /** Start the main activity of the app */
  public void goToMainActivity() {
    Intent mainActivity = new Intent(this.getBaseContext(), MainFragmentActivity.class);
    // Extras and data come from the latest intent, which onNewIntent keeps current, so deep-link
    // data reaches the main screen.
    mainActivity.putExtras(getIntent());
    mainActivity.setData(getIntent().getData());
    mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(mainActivity);
    finish();
  }

  /**
   * Refreshes the translations if needed and checks the current session against the server
   */
  @Override public int loadStatus() {
    if (App.appData.needsTranslationUpdate()) {
      ApiClient.getInstance().fetchTranslation();

      // Text views may only be touched on the UI thread, so the new translations are applied
      // there.
      runOnUiThread(new RefreshLoginTextRunnable(this));
    }
    // 401 (also without a token) and 403 give HTTP_OK. onSplashFinished() then decides from the session
    // state that this call may have refreshed. Other failures show a retry.
    int status = checkSession();
    return status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN ? HttpURLConnection.HTTP_OK : status;
  }

  /** Stops the loading animation and continues to the main activity when a session exists */
  @Override public void onSplashFinished() {
    // This only stops the pulse started in onCreate. The form visibility is left as it is.
    runOnUiThread(new ClearLoadingRunnable(this));

    if ((App.appData.hasUser() && App.appData.getUser().getAccessToken() != null) || App
        .getInstance()
        .getPreferences()
        .contains("ACCESS_TOKEN")) {
      // everything loaded continue to mainActivity
      goToMainActivity();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This must run before the view setup below, which reads SessionState.notificationsEnabled and
    // SessionState.email.
    loadAppConfig();

    setContentView(R.layout.white_label_main_activity);

    com.facebook.FacebookSdk.sdkInitialize(this);

    // input form and login
    titleView = (TextView) findViewById(R.id.title_tv);
    descriptionView = (TextView) findViewById(R.id.description_tv);
    errorView = (TextView) findViewById(R.id.error_tv);
    loginButton = (Button) findViewById(R.id.toolbar_login_button);
    sponsorView = (TextView) findViewById(R.id.sponsor_tv);

    badgeIdInput = (EditText) findViewById(R.id.badge_id_et);
    emailInput = (EditText) findViewById(R.id.email_et);

    // we have a flag for registrations to be done via email or badgeId
    if (SessionState.notificationsEnabled) { // default is badge id
      // show e-mail form
      emailInput.setVisibility(View.VISIBLE);
    } else {
      emailInput.setVisibility(View.GONE);
    }

    // global container
    animationLayout = (FrameLayout) findViewById(R.id.animation_layout);
    // layer view at top of layout
    loadingEdge = (ImageView) findViewById(R.id.activity_main_loading_edge_iv);

    // set up the view for our empty loading placeholder screen
    // it is active when the user is already logged in and the loadStatus()
    // method gets executed
    sponsorImage = (ImageView) findViewById(R.id.sponsor_iv);

    pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);

    // The edge pulses from the start. ClearLoadingRunnable stops it once onSplashFinished() runs.
    loadingEdge.setVisibility(View.VISIBLE);
    loadingEdge.startAnimation(pulseAnimation);

    MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, getResources().getString(R.string.mixpanel_token));
    try {
      JSONObject props = new JSONObject();
      props.put("GripAppId", SessionState.token);
      mixpanel.registerSuperProperties(props);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // track arrival on the login screen and the time spent there
    mixpanel.track("Login - Arrived");
    mixpanel.timeEvent("Login - Time Spent");
    // error hidden by default
    errorView.setVisibility(View.INVISIBLE);
    // make sure the button state is correctly set
    updateLoginButton();

    // This runs after every view lookup, because HideFormRunnable touches those fields.
    hideFormIfLoggedIn();

    // styling
    dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[] {
        titleView, loginButton
    });
    dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[] {
        descriptionView, errorView, badgeIdInput, sponsorView
    });

    App.networkConfig
        .load(R.drawable.spinner_sponsor_with_background)
        .placeholder(R.drawable.shape_dark_circle)
        .into(sponsorImage);

    // set listeners
    loginButton.setOnClickListener(new LoginClickListener(this));

    badgeIdInput.addTextChangedListener(new BadgeIdTextWatcher(this));

    titleView.setText(App.appData.getTranslations().loginLabel);
    // Example: with AppName "Summit", "Welcome to [community_name]" becomes "Welcome to Summit".
    descriptionView.setText(App.appData.getTranslations().welcomeNetworkingAppText.replace("[community_name]", SessionState.email));
    // the error text depends on the registration mode
    if (SessionState.notificationsEnabled) {
      errorView.setText(App.appData.getTranslations().validEmailMessage);
    } else {
      errorView.setText(App.appData.getTranslations().wrongBadgeIdMessage);
    }
    badgeIdInput.setHint(App.appData.getTranslations().badgeIdHint);
    loginButton.setText(App.appData.getTranslations().loginActionLabel);
    emailInput.setHint("Email");
    sponsorView.setText(App.appData.getTranslations().partnershipLabel);

    debugMode = false;
  }

  @Override protected void onNewIntent(Intent intent) {
    // This keeps getIntent() current for goToMainActivity and the data passed in onStart.
    setIntent(intent);
  }

  @Override protected void onPause() {
    super.onPause();
    MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, getResources().getString(R.string.mixpanel_token));
    // The event name must stay identical to the one used in onCreate.
    mixpanel.track("Login - Time Spent");
  }

  @Override protected void onResume() {
    super.onResume();
    PackageInfo info;
    try {
      info = getPackageManager().getPackageInfo("com.seatrade", PackageManager.GET_SIGNATURES);
      for (Signature signature : info.signatures) {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        String something = new String(Base64.encode(md.digest(), 0));
        Log.e("hash key", something);
      }
    } catch (PackageManager.NameNotFoundException e1) {
      Log.e("name not found", e1.toString());
    } catch (NoSuchAlgorithmException e) {
      Log.e("no such an algorithm", e.toString());
    } catch (Exception e) {
      Log.e("exception", e.toString());
    }

    if (io.branch.referral.Branch.isAutoDeepLinkLaunch(this)) {
      try {
        dk.taltaren.utils.Logger.info(TAG, "Launched by Branch\n" + io.branch.referral.Branch.getInstance().getLatestReferringParams().toString(3));
        // getString throws JSONException when the key is absent. That case only prints a stack
        // trace.
        String deepLinkParam = io.branch.referral.Branch.getInstance().getLatestReferringParams().getString("auto_deeplink_key_1");
        dk.taltaren.utils.Logger.info(TAG, "Launched by Branch on auto deep linking!\n" + deepLinkParam);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // If it was not launched by a Branch link
    else {
      dk.taltaren.utils.Logger.info(TAG, "Launched by normal application flow");
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // This passes the current intent's data, so a relaunch through onNewIntent is seen here.
    io.branch.referral.Branch.getInstance().initSession(new BranchInitListener(this), getIntent().getData(), this);
  }
}
