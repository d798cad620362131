/*
 * Screen that greets a newly registered community member and offers to connect a social account or
 * skip. onCreate reads the community and user details from the launch intent, fills the texts from
 * the app translations and attaches click listeners that each receive this activity. The
 * package-private methods here are what such same-package helpers can call back into. hideButtons
 * and onActivityResult take the connect buttons out of use, showLoginFailed puts them back, and
 * goToStartSwiping ends the screen by handing the community on to StartSwipingActivity.
 */
package com.dalleria.whitelabel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalleria.App;
import com.dalleria.app.R;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.util.DialogHelper;
import com.dalleria.util.SessionState;
import com.dalleria.util.request.community.CommunityAlbumTask;
import com.dalleria.util.request.community.CommunityDefaultTask;
import com.dalleria.util.login.FacebookLoginRequest;
import com.dalleria.util.login.UsersListRequest;
import com.facebook.AccessToken;

import dk.taltaren.base.NBaseFragmentActivity;

public class SocialMediaConnectActivity extends NBaseFragmentActivity
{
	private int communityId;

	private String userName;
	private String companyName;
	private String communityName;

	private TextView titleView,
			descriptionView,
			disclaimerView;

	private Button skipButton,
			linkedinButton;

	Button facebookButton;

	/**
	 * Created in onCreate and fed every activity result from onActivityResult.
	 */
	com.facebook.CallbackManager facebookCallbackManager;
	/**
	 * Read from the launch extras, 0 if missing; passed to the LinkedIn dialog and to the Facebook
	 * token request.
	 */
	int userRegistrationId;

	Animation pulseAnimation;
	ImageView loadingImage;
	FrameLayout animationLayout;

	void setSkipVisible(boolean visible)
	{
		// The view is looked up in onCreate, so calls made before that are ignored instead of
		// failing.
		if (skipButton != null)
		{
			if (visible)
			{
				skipButton.setVisibility(View.VISIBLE);
			} else
			{
				skipButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Utility method for checking if an application is installed on the device
	 * 
	 *
	 * @param packageName
	 *            - packageName of the application
	 * @param context
	 *            - the context of activity
	 * @return boolean result - True if the package requested exists otherwise false
	 */
	final boolean isAppInstalled(String packageName, Context context)
	{
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try
		{
			// Only the exception matters: a missing package throws NameNotFoundException, which
			// maps to false; the returned info is discarded.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e)
		{
			installed = false;
		}
		return installed;
	}

	void showProgress(boolean show)
	{
		// Posting the work to the UI thread lets callers on any thread use this.
		runOnUiThread(new ProgressRunnable(this, show));
	}

	final void showLinkedInDialog()
	{
		FragmentManager fm = getSupportFragmentManager();

		FragmentTransaction ft = fm.beginTransaction();

		// Adding to the back stack lets Back dismiss the dialog through the fragment manager; the
		// fragment's tag is its class's simple name.
		ft.addToBackStack(null);
		final LinkedInDialogFragment dialog = new LinkedInDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("userRegistrationId", userRegistrationId);
		dialog.setArguments(bundle);
		// The listener gets both this activity and the dialog instance it reports for.
		dialog.setResultListener(new LinkedInDialogListener(this, dialog));
		dialog.show(ft, dialog.getClass().getSimpleName());
	}

	// sends the Facebook access token together with the current location
	final void sendFacebookToken()
	{
		// The request is sent only when a token exists and its isExpired() check is false. Otherwise
		// nothing happens.
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken != null)
		{
			if (!accessToken.isExpired())
			{
				double latitude = 0;
				double longitude = 0;
				if (App.getInstance().getLocation() != null)
				{
					latitude = App.getInstance().getLocation().getLatitude();
					longitude = App.getInstance().getLocation().getLongitude();
				}

				// Disabling the button before the request is sent keeps a second tap from sending
				// the token again while it runs.
				facebookButton.setEnabled(false);

				// Without a known location both coordinates are sent as "0.0", the String.valueOf
				// form of 0.
				final String lat = String.valueOf(latitude);
				final String lon = String.valueOf(longitude);
				new FacebookLoginRequest(accessToken.getToken(), userRegistrationId, lat, lon, new FacebookRequestListener(this)).execute();
			}
		}
	}

	final void loadLinkedInProfile()
	{
		// Only starts a CommunityDefaultTask whose results go to a CommunityListRequestListener
		// bound to this activity; nothing is read here.
		CommunityDefaultTask cdt = new CommunityDefaultTask(new CommunityListRequestListener(this));
		cdt.execute();
	}

	final void fetchUserInfo()
	{
		CommunityAlbumTask cat = new CommunityAlbumTask(null, new CommunityListRetryListener(this));
		cat.execute();
	}

	final void checkRegistration()
	{
		UsersListRequest request = new UsersListRequest(new MeetingSetRequestListener(this));
		request.execute();
	}



	final void loginWithFacebook()
	{
		showProgress(true);
		double latitude = 0, longitude = 0;
		if (App.getInstance().getLocation() != null)
		{
			latitude = App.getInstance().getLocation().getLatitude();
			longitude = App.getInstance().getLocation().getLongitude();
		}

		// Starts a LinkedIn session with the basic-profile and email scopes; the coordinates, 0
		// and 0 when no location is known, are fixed now and handed to the callback.
		com.linkedin.platform.LISessionManager.getInstance(getApplicationContext()).init(this, buildPermissions(), new LinkedInProfileCallback(this, latitude, longitude), true);
	}

	private static com.linkedin.platform.utils.Scope buildPermissions()
	{
		return com.linkedin.platform.utils.Scope.build(com.linkedin.platform.utils.Scope.R_BASICPROFILE, com.linkedin.platform.utils.Scope.R_EMAILADDRESS);
	}

	final void goToStartSwiping()
	{
		Intent startswipe = new Intent(this, StartSwipingActivity.class);
		startswipe.putExtra("communityId", communityId);
		startswipe.putExtra("communityName", communityName);
		startswipe.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		showProgress(false);
		startActivity(startswipe);
		// CLEAR_TOP plus finish() keeps Back from returning to this screen; progress is hidden
		// before leaving.
		finish();
	}

	final void hideButtons()
	{

		// INVISIBLE keeps the views' space in the layout so nothing shifts; the skip button is
		// left as it is.
		disclaimerView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.INVISIBLE);
		descriptionView.setVisibility(View.INVISIBLE);
		linkedinButton.setVisibility(View.INVISIBLE);
		facebookButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Undoes the loading state after a failed login: the overlay goes, the error shows, and the
	 * connect buttons come back for another try.
	 */
	final void showLoginFailed()
	{
		showProgress(false);
		// Restores exactly the five views hideButtons hides.
		for (View view : new View[] { disclaimerView, titleView, descriptionView, linkedinButton, facebookButton })
			view.setVisibility(View.VISIBLE);
		// Re-enabled because onActivityResult and sendFacebookToken disable them.
		linkedinButton.setEnabled(true);
		facebookButton.setEnabled(true);
		DialogHelper.showConfirmDialog(this, false, null);
	}

	public void saveAccessToken(String accessToken)
	{
		SharedPreferences preferences = App.getInstance().getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("ACCESS_TOKEN", accessToken);
		// commit() writes synchronously; any earlier token under the same key is replaced.
		editor.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		super.onActivityResult(requestCode, resultCode, data);

		// Both buttons are disabled on every activity result, whatever the request code, before
		// the result reaches either login library.
		linkedinButton.setEnabled(false);
		facebookButton.setEnabled(false);

		// Each result goes to both the Facebook callback manager and the LinkedIn session manager,
		// so either login flow can finish here.
		facebookCallbackManager.onActivityResult(requestCode, resultCode, data);

		com.linkedin.platform.LISessionManager.getInstance(getApplicationContext()).onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		Bundle extras = getIntent().getExtras();
		// The launch intent must carry extras; missing ints read as 0, and the three strings must
		// be present because replace is called with them below.
		communityId = extras.getInt("communityId");
		userRegistrationId = extras.getInt("userRegistrationId");
		userName = extras.getString("userName");
		companyName = extras.getString("companyName");
		communityName = extras.getString("communityName");

		setContentView(R.layout.white_label_social_media_connect_activity);
		facebookCallbackManager = com.facebook.CallbackManager.Factory.create();

		titleView = (TextView) findViewById(R.id.title_tv);
		skipButton = (Button) findViewById(R.id.skip_tv);
		descriptionView = (TextView) findViewById(R.id.description_tv);
		disclaimerView = (TextView) findViewById(R.id.discretion_tv);
		linkedinButton = (Button) findViewById(R.id.connect_linkedin_button);
		facebookButton = (Button) findViewById(R.id.connect_facebook_button);
		loadingImage = (ImageView) findViewById(R.id.activity_main_loading_edge_iv);
		animationLayout = (FrameLayout) findViewById(R.id.animation_layout);

		pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);
		loadingImage.setVisibility(View.VISIBLE);
		loadingImage.startAnimation(pulseAnimation);


		// Skipping is offered only when notifications are enabled in the session state.
		if (SessionState.notificationsEnabled)
		{
			skipButton.setVisibility(View.VISIBLE);
		} else
		{
			skipButton.setVisibility(View.GONE);
		}

		double latitude = 0, longitude = 0;
		if (App.getInstance().getLocation() != null)
		{
			latitude = App.getInstance().getLocation().getLatitude();
			longitude = App.getInstance().getLocation().getLongitude();
		}
		// The coordinates are read once here; the skip listener keeps these values, 0 and 0
		// without a location, even if the location changes later.
		skipButton.setOnClickListener(new LocationLoginListener(this, latitude, longitude));

		linkedinButton.setOnClickListener(new LinkedInClickListener(this));

		facebookButton.setOnClickListener(new FacebookClickListener(this));

		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.boldTypeface, new TextView[]{titleView, skipButton});
		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.regularTypeface, new TextView[]{descriptionView, facebookButton, linkedinButton});
		dk.taltaren.controllers.items.TextViewStyler.applyTypeface(App.italicTypeface, new TextView[]{disclaimerView});

		// Placeholders are replaced as literal text, so each occurrence of [name] becomes
		// userName.
		titleView.setText(App.appData.getTranslations().helloNameMessage.replace("[name]", userName));
		descriptionView.setText(App.appData.getTranslations().representingCompanyMessage.replace("[company_name]", companyName).replace("[event_name]", communityName));
		disclaimerView.setText(App.appData.getTranslations().noSpamPromiseText);
		facebookButton.setText(App.appData.getTranslations().connectWithFacebookButton);
		linkedinButton.setText(App.appData.getTranslations().connectWithLinkedInButton);
		skipButton.setText(App.appData.getTranslations().skipLabel);
	}
}
