/*
 * Acts as the splash and login screen. In the background, loadStatus checks a stored token against
 * /me: it refreshes the user on success, or wipes the session and token when the server rejects
 * it. onSplashFinished then either opens the main screen or shows the login choices. The login
 * paths for LinkedIn (SDK or web dialog), Facebook and the login code all hand their results to
 * callback classes. After a login, those callbacks run the preload chain loadEvents →
 * loadCompanies → loadSpeakers before openMainFragment. Branch referral parameters, refreshed in
 * onStart, can supply the login code, email and name.
 */
package com.dalleria;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.app.R;
import com.dalleria.base.BaseFragment;
import com.dalleria.login.GripcodeCompleteFragment;
import com.dalleria.login.GripcodeLoginFragment;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.ConfigReader;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.SessionState;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.login.FacebookLoginRequest;
import com.dalleria.util.login.UsersListRequest;
import com.dalleria.util.model.Session;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.community.CommunityAlbumTask;
import com.dalleria.util.request.community.CommunityDefaultTask;
import com.facebook.AccessToken;

import dk.taltaren.base.splashactivity.NBaseSplashSupportActivity;
import dk.taltaren.controllers.items.TextViewStyler;
import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.ApiError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The default launcher. With a stored token it loads the user (/me) and opens the main screen;
 * without one it shows the login choices (login code, LinkedIn, Facebook) and holds the
 * login-code fragments. After a login the communities are preloaded before the main screen opens.
 */
public class MainActivity extends NBaseSplashSupportActivity
{
	public static final String TAG = MainActivity.class.getSimpleName();

	View loginContainer;
	ImageView backgroundImage;
	ImageView logoImage;
	ImageView splashIcon;
	ImageView loadingEdgeImage;
	TextView loginTextView;
	Button loginButton;
	Button loginFbButton;
	Animation pulseAnimation;

	com.facebook.CallbackManager callbackManager;

	boolean showGripcodeLogin;
	int pendingResultCode = -1;

	/**
	 * getPackageInfo throws NameNotFoundException for an unknown package, so reaching the return
	 * means the package is installed.
	 */
	final boolean isPackageInstalled(String packageName, Context context)
	{
		try
		{
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	/**
	 * Returns {latitude, longitude}, or {0.0, 0.0} when the application has no location yet.
	 */
	private double[] currentLocation()
	{
		double[] location = new double[] { 0.0, 0.0 };
		if (App.getInstance().getLocation() != null)
		{
			location[0] = App.getInstance().getLocation().getLatitude();
			location[1] = App.getInstance().getLocation().getLongitude();
		}
		return location;
	}

	/**
	 * LinkedIn sign-in through the LinkedIn app's SDK.
	 */
	final void requestWithLocation()
	{
		double[] location = currentLocation();
		// Asks for basic profile and email scopes; the callback receives the current coordinates
		// so the login request can send them.
		com.linkedin.platform.LISessionManager.getInstance(getApplicationContext()).init(this, com.linkedin.platform.utils.Scope.build(com.linkedin.platform.utils.Scope.R_BASICPROFILE, com.linkedin.platform.utils.Scope.R_EMAILADDRESS),
				new LinkedInAuthCallback(this, location[0], location[1]), true);
	}

	/**
	 * LinkedIn sign-in through the web view dialog.
	 */
	final void showLinkedInDialog()
	{
		// The back stack entry lets the back button dismiss the dialog and return to the login
		// choices.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().addToBackStack(null);
		LinkedInDialogFragment linkedInDialog = new LinkedInDialogFragment();
		linkedInDialog.setResultListener(new MainLoginCallback(this, linkedInDialog));
		linkedInDialog.show(transaction, linkedInDialog.getClass().getSimpleName());
	}

	final void loadFacebookUser()
	{
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Only an existing, unexpired Facebook token leads to a server login; otherwise nothing
		// happens here.
		if (accessToken != null && !accessToken.isExpired())
		{
			double[] location = currentLocation();
			// Disabled so a second tap cannot start another login request while this one runs.
			loginFbButton.setEnabled(false);
			new FacebookLoginRequest(accessToken.getToken(), -1, String.valueOf(location[0]), String.valueOf(location[1]),
					new LoginCallback(this)).execute();
		}
	}

	/**
	 * Without a code from the link the user types the one given to them; an empty code goes nowhere.
	 */
	final void askGripcode()
	{
		final EditText codeField = new EditText(this);
		codeField.setHint(App.appData.getTranslations().writeGripCodeHint);
		new AlertDialog.Builder(this).setTitle(App.appData.getTranslations().gripCodeSignInTitle)
				.setMessage(App.appData.getTranslations().gripCodeInfoText).setView(codeField)
				.setPositiveButton(App.appData.getTranslations().nextButton, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Surrounding spaces are trimmed, so a code of only spaces counts as empty
						// and the dialog just closes.
						String code = codeField.getText().toString().trim();
						if (code.length() > 0)
							openGripcodeLogin(code);
					}
				}).show();
	}

	/**
	 * The login-code forms take the code (and, for an account to complete, the email and name) from
	 * the referral link the app was opened with, else the typed code: with an email the password
	 * form, else the email form.
	 */
	final void openGripcodeLogin(String code)
	{
		JSONObject referral = io.branch.referral.Branch.getInstance().getLatestReferringParams();
		Bundle args = new Bundle();
		// The referral's code wins over the argument; for example, with a referral code and a
		// typed one, the form gets the referral code. With neither, the value is null.
		args.putString("GRIPCODE_CODE", referral.optString("code", code));
		args.putString("GRIPCODE_EMAIL", referral.optString("email", null));
		args.putString("GRIPCODE_NAME", referral.optString("name", ""));
		// The email key decides the form: if it is present, the account-completion form is used,
		// even when its value is empty.
		BaseFragment form = referral.has("email") ? new GripcodeCompleteFragment() : new GripcodeLoginFragment();
		form.setArguments(args);
		// Added on top of the login container, not replaced, and put on the back stack, so back
		// returns to the login choices.
		getSupportFragmentManager().beginTransaction()
				.add(getLoginContainerId(), form)
				.addToBackStack(null)
				.commit();
	}

	public int getLoginContainerId()
	{
		return R.id.activity_main_fragment_holder_fl;
	}

	public void saveAccessToken(String accessToken)
	{
		SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
		editor.putString("ACCESS_TOKEN", accessToken);
		// commit writes synchronously, so the token is on disk before the next step reads the
		// preferences.
		editor.commit();
	}

	/**
	 * Preload chain: joined communities, then recommended communities, then the first member cards,
	 * then the main screen.
	 */
	final void loadEvents()
	{
		new CommunityDefaultTask(new CompanyLoadCallback(this)).execute();
	}

	final void loadCompanies()
	{
		new CommunityAlbumTask(null, new SpeakerLoadCallback(this)).execute();
	}

	final void loadSpeakers()
	{
		new UsersListRequest(new MainActivityCallback(this)).execute();
	}

	public void openMainFragment()
	{
		Intent intent = new Intent(getBaseContext(), MainFragmentActivity.class);
		// Copies the launch intent's extras and data, so a deep link or notification extras reach
		// the main screen; finish keeps back from returning to the splash.
		intent.putExtras(getIntent());
		intent.setData(getIntent().getData());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	final void updateLoginVisibility()
	{
		runOnUiThread(new UiToggleRunnable(this, false));
	}

	final void reload()
	{
		reloadMainPage();
	}

	/**
	 * Either the in-memory session holds a user with a token, or the preferences still hold
	 * ACCESS_TOKEN from a previous login.
	 */
	private boolean hasStoredToken()
	{
		return (App.appData.hasUser() && App.appData.getUser().getAccessToken() != null)
				|| App.getInstance().getPreferences().contains("ACCESS_TOKEN");
	}

	/**
	 * Runs in the background. Without a stored token there is nothing to load; a token the server
	 * no longer accepts is dropped so that the login choices show.
	 */
	@Override
	public int loadStatus()
	{
		if (!hasStoredToken())
			return 200;
		// loadStatus runs off the UI thread, so view changes must be posted with runOnUiThread.
		runOnUiThread(new UiToggleRunnable(this, true));
		ApiError response = ApiClient.getInstance().get(App.getInstance().baseUrl + "/me");
		// No response at all is reported as status 997; a body without a valid "data" object gives
		// 998 below.
		if (response == null)
			return 997;
		// When the server rejects the token, the session file and the stored token are both
		// cleared and 200 is returned. The splash then ends normally, hasStoredToken is now false
		// and the login choices show.
		if (response.getCode() == 401 || response.getCode() == 403)
		{
			App.appData = new Session();
			App.getInstance().saveData();
			App.getInstance().getPreferences().edit().remove("ACCESS_TOKEN").commit();
			return 200;
		}
		// Any other failure code is returned unchanged for the base class to handle.
		if (!ResponseHelper.isSuccess(response.getCode()))
			return response.getCode();
		try
		{
			// The fresh profile replaces the stored user and is saved at once, so the next launch
			// starts from it.
			App.appData.setUser(UserProfile.fromJson(response.getJson().getJSONObject("data")));
			App.getInstance().saveData();
		} catch (JSONException e)
		{
			e.printStackTrace();
			return 998;
		}
		return 200;
	}

	@Override
	public void onSplashFinished()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Both checks are needed: a token in the preferences with no loaded user still
				// falls through to the login choices.
				if (hasStoredToken() && App.appData.hasUser())
				{
					openMainFragment();
					return;
				}
				updateLoginVisibility();
				// Passing null means only a code from the referral link can fill the form.
				if (showGripcodeLogin)
					openGripcodeLogin(null);
			}
		});
	}

	@Override
	public void error(int statusCode)
	{
		DialogHelper.showDismissDialog(activity, false, new MainActivityRefreshHandler(this));
	}

	@Override
	public void noConnection(int statusCode)
	{
		DialogHelper.showDismissDialog(activity, false, new MainActivityNavigateHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Both SDKs are given every result, each handling only its own request codes;
		// callbackManager must already exist from onCreate.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		com.linkedin.platform.LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		try
		{
			// Reads the app's identifiers from the config file; an IOException stops at the
			// failing key, leaving the later fields unset.
			SessionState.token = ConfigReader.getValue("GripAppId", this);
			SessionState.email = ConfigReader.getValue("AppName", this);
			SessionState.name = SessionState.email;
			// Only the exact value "YES" turns this on; a missing value or any other text gives
			// false.
			SessionState.firstRun = "YES".equals(ConfigReader.getValue("GripSwipesEnabled", this));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		callbackManager = com.facebook.CallbackManager.Factory.create();

		loginContainer = findViewById(R.id.activity_main_login_container_ll);
		backgroundImage = (ImageView) findViewById(R.id.activity_main_background_iv);
		logoImage = (ImageView) findViewById(R.id.activity_main_logo_iv);
		splashIcon = (ImageView) findViewById(R.id.activity_main_splash_icon_iv);
		loadingEdgeImage = (ImageView) findViewById(R.id.activity_main_loading_edge_iv);
		loginTextView = (TextView) findViewById(R.id.activity_main_login_code_tv);
		loginButton = (Button) findViewById(R.id.activity_main_login_linkedin_btn);
		loginFbButton = (Button) findViewById(R.id.activity_main_login_facebook_btn);
		pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);

		TextViewStyler.applyTypeface(App.boldTypeface, loginButton, loginFbButton);
		TextViewStyler.applyTypeface(App.regularTypeface, loginTextView);
		loginTextView.setText(App.appData.getTranslations().signInWithGripCode);
		loginButton.setText(App.appData.getTranslations().logInWithLinkedInButton);
		loginFbButton.setText(App.appData.getTranslations().logInWithFacebookButton);

		loginButton.setOnClickListener(new LinkedInButtonClickListener(this));
		loginFbButton.setOnClickListener(new FacebookLoginClickListener(this));
		loginTextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// With a code already in the referral link, the form opens directly; otherwise the
				// user is asked to type one.
				if (io.branch.referral.Branch.getInstance().getLatestReferringParams().has("code"))
					openGripcodeLogin(null);
				else
					askGripcode();
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent so that onStart passes the new intent's data to Branch
		// instead of the old launch's.
		setIntent(intent);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		io.branch.referral.Branch.getInstance().initSession(new BranchInitCallback(this), getIntent().getData(), this);
	}
}
