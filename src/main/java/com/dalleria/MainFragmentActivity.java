/*
 * Hosts the signed-in screens in one fragment holder. onCreate puts MenuFragment at the bottom of
 * the back stack, and later screens such as chats and detailed profiles are added on top with
 * animations and named back-stack entries that popBackStackTo and showMenu return to. A static
 * instance field, set in onCreate, lets other classes open profiles without holding a reference.
 * Lifecycle methods register local broadcast receivers, handle deeplink extras, save data, count
 * starts and fetch tokens, and logout clears preferences and the session before restarting the
 * launcher activity.
 */
package com.dalleria;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.dalleria.NRwhitelabel.NRWhiteLabelMainActivity;
import com.dalleria.app.R;
import com.dalleria.login.LinkedInDialogFragment;
import com.dalleria.menu.MenuFragment;
import com.dalleria.menu.chat.ChatFragment;
import com.dalleria.menu.profile.detailed.DetailedProfileFragment;
import com.dalleria.menu.profile.detailed.DismissListener;
import com.dalleria.menu.profile.detailed.DetachListener;
import com.dalleria.util.login.LinkedInLoginTask;
import com.dalleria.util.login.TokenFetchTask;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.Session;
import com.dalleria.util.model.UserProfile;
import com.dalleria.whitelabel.WhiteLabelMainActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.onesignal.OneSignal;

import dk.taltaren.base.NBaseActionBarActivity;
import dk.taltaren.base.NBaseFragment;

/**
 * This class is the main application activity. All fragments are held within this instance.
 * 
 */
public class MainFragmentActivity extends NBaseActionBarActivity
{
	/**
	 * Added to the holder by addMenuFragment under the MenuFragment class name, which is the
	 * back-stack entry that showMenu pops back to.
	 */
	private MenuFragment menuFragment = new MenuFragment();
	private static final String logTag = MainFragmentActivity.class.getSimpleName();
	private int fragmentHolderId;
	/**
	 * Replaced on each showLinkedInDialog call, so it refers to the most recently shown dialog.
	 */
	LinkedInDialogFragment linkedInDialog;
	/**
	 * Set in onCreate to the most recently created activity and not cleared anywhere in this
	 * class. The static profile helpers are ignored only before the first onCreate.
	 */
	private static MainFragmentActivity instance;
	
	/**
	 * Registered in onStart for OPEN_REFERRAL_DIALOG broadcasts, such as the one
	 * BranchInitCallback sends, and unregistered in onDestroy.
	 */
	private BroadcastReceiver referralReceiver = new LogoutReceiver(this);
	
	
	/**
	 * Listens for CHECK_DEEPLINKING. onCreate registers it, and onResume unregisters and registers
	 * it again, so it is registered only once at any time.
	 */
	private BroadcastReceiver deeplinkReceiver = new MenuToggleReceiver(this);
	/**
	 * Builds a DetailedProfileFragment that slides up from the bottom under its class name. Its
	 * arguments always carry the user id and the swipe flag, and carry the user, the community and
	 * the artificial-match flag only when they are given.
	 */
	public static void showDetailedProfile(long userId, UserProfile user, Community community, boolean showSwipeButtons, DetachListener detachListener, DismissListener dismissListener, boolean artificial)
	{
		if(getInstance() != null)
		{
			DetailedProfileFragment fragment = new DetailedProfileFragment();
			fragment.setDetachListener(detachListener);
			fragment.setDismissListener(dismissListener);
			Bundle bundle = new Bundle();
			bundle.putLong("USER_ID", userId);
			
			bundle.putBoolean("BUNDLE_SHOW_SWIPE_BUTTONS", showSwipeButtons);
			
			if(user != null)
				bundle.putSerializable("BUNDLE_USER", user);
			
			
			
			if(community != null)
				bundle.putSerializable("BUNDLE_COMMUNITY", community);
			
			if(artificial)
				bundle.putBoolean("BUNDLE_ARTIFICIAL_MATCH", true);
			
			
			getInstance().addFragment(fragment, bundle, DetailedProfileFragment.class.getName(), "Bottom", "Bottom");
		}
		
		
	}
	
	/**
	 * These three wrappers take the id from user, so user must be non-null. They differ only in
	 * which listeners and flags they pass on.
	 */
	public static void showDetailedProfileBasic(UserProfile user, Community community, boolean showSwipeButtons, DetachListener detachListener)
	{
		
		showDetailedProfile(user.getId(), user, community, showSwipeButtons, detachListener, null, false);
	}
	
	public static void showDetailedProfileWithCallback(UserProfile user, Community community, boolean showSwipeButtons, DetachListener detachListener, DismissListener dismissListener)
	{
		showDetailedProfile(user.getId(), user, community, showSwipeButtons, detachListener, dismissListener, false);
	}
	
	public static void showDetailedProfileFull(UserProfile user, Community community, boolean showSwipeButtons, DetachListener detachListener, DismissListener dismissListener, boolean artificial)
	{
		
		showDetailedProfile(user.getId(), user, community, showSwipeButtons, detachListener, dismissListener, artificial);
	}
	
	
	
	public static MainFragmentActivity getInstance()
	{
		return instance;
	}
	
	/**
	 * Uses add under an entry named after MenuFragment, so that entry is the bottom of the stack.
	 * onBackPressed treats a count of 1 as the menu alone.
	 */
	private void addMenuFragment()
	{
		dk.taltaren.utils.Logger.debug(logTag, "applyFirstFragment()");
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.add(this.fragmentHolderId, menuFragment);
		ft.addToBackStack(MenuFragment.class.getName());
		ft.commit();
	}
	/**
	 * Opens a chat when the launch intent carries type 1001 or 1002, using BUNDLE_ID, which reads
	 * as 0 when missing. A missing type reads as -1 and does nothing. Both keys are then removed
	 * and the intent stored back, so later resumes do not open the same chat again.
	 */
	final void handleDeeplinkExtras()
	{
		
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			
			Long id = extras.getLong("BUNDLE_ID");
			
			int deeplinkType = extras.getInt("BUNDLE_DEEPLINK_TYPE", -1);
			
			// Chat (1001) and match (1002) deeplinks both open the chat
			switch (deeplinkType)
			{
				case 1001:
					openChat(id, true);
					break;
				case 1002:
					openChat(id, true);
					break;
				default:
					break;
			}
			extras.remove("BUNDLE_ID");
			extras.remove("BUNDLE_DEEPLINK_TYPE");
			
			// replaceExtras copies the trimmed bundle into the intent, and setIntent makes
			// getIntent return it from now on.
			setIntent(getIntent().replaceExtras(extras));
		}
	}
	/**
	 * Only a deeplinked chat first switches the menu to page 1. The chat fragment then slides in
	 * from the right with its id stored under CHAT_ID.
	 */
	public void openChat(long chatId, boolean fromDeeplink)
	{
		if(this.menuFragment != null && fromDeeplink)
			MenuFragment.selectPage(1);
		
		ChatFragment newFragment = new ChatFragment();
		
		Bundle bundle = new Bundle();

		bundle.putLong("CHAT_ID", chatId);
		
		addFragment(newFragment, bundle, ChatFragment.class.getName(), "Right", "Right");
		
	}
	
	/**
	 * The transaction gets an unnamed back-stack entry before show, so Back dismisses the dialog.
	 * FragmentLoginCallback receives the dialog's result together with the caller's callback.
	 */
	public void showLinkedInDialog(ActionCallback callback)
	{
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.addToBackStack(null);

		linkedInDialog = new LinkedInDialogFragment();
		FragmentLoginCallback loginCallback = new FragmentLoginCallback(this, callback);
		linkedInDialog.setResultListener(loginCallback);
		
		linkedInDialog.show(ft, linkedInDialog.getClass().getSimpleName());
	}
	/**
	 * Unlike addFragment, replace removes the current holder fragment and uses fixed animations.
	 * Any exception during setup or commit is logged and swallowed, which leaves the screen
	 * unchanged.
	 */
	public void replaceFragment(NBaseFragment fragment, Bundle bundle, String backStackName)
	{
		try
		{
			if(bundle != null)
				fragment.setArguments(bundle);
			
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
		
			ft.setCustomAnimations(R.anim.transition_drag_right, R.anim.transition_push_left, R.anim.transition_drag_left, R.anim.transition_push_right); 
			
			
			
			ft.replace(this.fragmentHolderId, fragment);
			ft.addToBackStack(backStackName);
			ft.commit();
		}
		catch(Exception e)
		{
			dk.taltaren.utils.Logger.log(logTag + " addFragment", e);
		}
	}
	
	/**
	 * The pairs Right/Right, Bottom/Bottom and Right/Bottom choose the enter, exit, pop-enter and
	 * pop-exit animations; any other pair adds the fragment without custom animation. A null
	 * animFrom makes equals throw, and that exception is caught and logged below.
	 */
	public void addFragment(NBaseFragment fragment, Bundle bundle, String backStackName, String animFrom, String animTo)
	{
		try
		{
			if(bundle != null)
				fragment.setArguments(bundle);
			
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
		
			
			
			if(animFrom.equals("Right") && animTo.equals("Right"))
				ft.setCustomAnimations(R.anim.transition_drag_right, R.anim.transition_push_right, R.anim.transition_drag_right, R.anim.transition_push_right); 
			else if(animFrom.equals("Bottom") && animTo.equals("Bottom"))
				ft.setCustomAnimations(R.anim.transition_drag_up, R.anim.transition_push_down, R.anim.transition_drag_up, R.anim.transition_push_down);
			else if(animFrom.equals("Right") && animTo.equals("Bottom"))
				ft.setCustomAnimations(R.anim.transition_drag_right, R.anim.transition_push_right, R.anim.transition_drag_up, R.anim.transition_push_down); 
			
			
			// add keeps the fragment underneath in place, and the named entry lets popBackStackTo
			// return here.
			ft.add(this.fragmentHolderId, fragment);
			ft.addToBackStack(backStackName);
			ft.commit();
		}
		catch(Exception e)
		{
			dk.taltaren.utils.Logger.log(logTag + " addFragment", e);
		}
		
	}
	
	
	/**
	 * With includeFragment true, POP_BACK_STACK_INCLUSIVE also pops the named entry itself; with
	 * flags 0 the pop stops just above it. The pop is queued, unlike in popBackStackImmediateTo.
	 */
	public void popBackStackTo(String backStackName, boolean includeFragment)
	{
		if(includeFragment)
			getSupportFragmentManager().popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		else
			getSupportFragmentManager().popBackStack(backStackName, 0);
	}
	
	
	/**
	 * Falls back to 0 for both coordinates when App has no location, so the task receives "0.0"
	 * twice. The stored LinkedIn token goes along, and FragmentUserCallback wraps the caller's
	 * callback.
	 */
	public void sendLocationRequest(final ActionCallback callback)
	{
		double latitude = 0, longitude = 0;
		
		if(App.getInstance().getLocation() != null)
		{
			latitude = App.getInstance().getLocation().getLatitude();
			longitude = App.getInstance().getLocation().getLongitude();
		}
		LinkedInLoginTask task = new LinkedInLoginTask(App.appData.getLinkedInToken(), -1, String.valueOf(latitude), String.valueOf(longitude), new FragmentUserCallback(this, callback));
		task.execute();
	}
	
	/**
	 * Uses the same flags as popBackStackTo but runs pending transactions synchronously, so the
	 * stack has changed when it returns.
	 */
	public void popBackStackImmediateTo(String backStackName, boolean includeFragment)
	{
		if(includeFragment)
			getSupportFragmentManager().popBackStackImmediate(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		else
			getSupportFragmentManager().popBackStackImmediate(backStackName, 0);
	}
	
	/**
	 * Returns the top fragment in the holder cast to NBaseFragment, or null when the holder is
	 * empty. Any other fragment type there throws ClassCastException.
	 */
	public NBaseFragment getCurrentFragment()
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		return (NBaseFragment)fragmentManager.findFragmentById(this.fragmentHolderId);
		
	}
	
	/**
	 * Nothing happens when isActivityResumed() returns false. Otherwise it pops to the menu entry, keeping it, and
	 * selects page 0.
	 */
	public void showMenu()
	{
		if(this.isActivityResumed())
		{
			popBackStackTo(MenuFragment.class.getName(), false);
			if(menuFragment != null)
				MenuFragment.selectPage(0);
			
		}
	}
	
	public int getFragmentHolderId()
	{
		return this.fragmentHolderId;
	}
	
	/**
	 * Only when a user is stored does it subscribe with OneSignal and tag the device with that
	 * user's id.
	 */
	public void registerUserForPush()
	{
		if(App.appData.getUser() != null)
		{
			OneSignal.setSubscription(true);
			OneSignal.sendTag("userID", String.valueOf(App.appData.getUser().getId()));
		}
		
	}
	
	public void disablePush()
	{
		OneSignal.setSubscription(false);
	}
	public void popTopFragment()
	{
		FragmentManager fm = getSupportFragmentManager();
		fm.popBackStack();
	}
	
	/**
	 * Push is disabled and preferences are cleared before the session is replaced and saved. The
	 * launcher activity's class name then picks which start activity opens. If it matches none of
	 * the three names, no activity starts, but this one still finishes.
	 */
	public void logout()
	{
		disablePush();
		
		clearPreferences();
		
		App.appData = new Session();
		App.getInstance().saveData();
		
		Intent i;
		String packageName = getPackageName();
		
		String className = getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName();
		if(className.equals("com.dalleria.MainActivity"))
		{
			i = new Intent(getBaseContext(), MainActivity.class);
			startActivity(i);
		}
		else if(className.equals("com.dalleria.whitelabel.WhiteLabelMainActivity"))
		{
			i = new Intent(getBaseContext(), WhiteLabelMainActivity.class);
			startActivity(i);
		}
		else if(className.equals("com.dalleria.NRwhitelabel.NRWhiteLabelMainActivity"))
		{
			i = new Intent(getBaseContext(), NRWhiteLabelMainActivity.class);
			startActivity(i);
		}
		
		
		finish();
	}
	
	/**
	 * commit writes synchronously. It also removes NUMBER_OF_USES, so the app tour shows again on
	 * the next onStart.
	 */
	public void clearPreferences()
	{
		SharedPreferences preferences = App.getInstance().getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}
	
	/**
	 * When allowsBackNavigation() on the current fragment returns false, the top entry is popped while more than one
	 * remains. With only the menu entry left, dk.taltaren.g.AppCloser takes over. If the holder is empty,
	 * nothing happens.
	 */
	@Override
	public void onBackPressed()
	{
		FragmentManager fm = getSupportFragmentManager();
		int backStackCount = fm.getBackStackEntryCount();
		
		// A count of 0 means even the menu entry is gone, so the app closes straight away.
		if( backStackCount >= 1)
		{
			NBaseFragment currentFragment = (NBaseFragment) fm.findFragmentById(this.fragmentHolderId);
			if(currentFragment != null)
				if( !currentFragment.allowsBackNavigation() )
				{
					if( backStackCount > 1)
						popTopFragment();
					else
					{
						dk.taltaren.g.AppCloser.getInstance().closeApp(getBaseContext());
					}
				}
		}
		else
			dk.taltaren.g.AppCloser.getInstance().closeApp(getBaseContext());
	}
	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		
		Window w = getWindow();
		// The translucent status bar is requested before the layout is set, and again on every
		// resume.
		w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		
		setContentView(R.layout.activity_main_fragment);
		
		// Set only after the layout exists, so the static helpers have a holder to add fragments
		// into.
		instance = this;
		
		
		//Make sure there is something to add the fragments into in the layout
		this.fragmentHolderId = R.id.activity_fragment_main_fragment_holder_fl;
		
		// After recreation the restored back stack is not empty, so this check keeps a second menu
		// from being added.
		if(getSupportFragmentManager().getBackStackEntryCount() == 0)
			addMenuFragment();
				
		registerUserForPush();
		
		
		if(dk.taltaren.controllers.SystemBarUtils.isStatusBarTranslucent(this.activity))
		{
			new KeyboardResizer(this, this.activity).attachTo(this);
		}
		
		// The update dialog's layout, fonts and translated texts are set up here, before onResume
		// calls checkUpdate with the same key.
		dk.taltaren.controllers.update.UpdateChecker.getInstance().getUpdateInfo().setLayoutResId(R.layout.dialog_nversion_control);
		dk.taltaren.controllers.update.UpdateChecker.getInstance().getUpdateInfo().setStyles(App.boldTypeface, App.regularTypeface, App.regularTypeface);
		dk.taltaren.controllers.update.UpdateChecker.getInstance().getUpdateInfo().setDetails(App.getInstance().hockeyAppKey, App.appData.getTranslations().updateAvailableTitle,
				App.appData.getTranslations().updateAvailableDownloadMessage,
				App.appData.getTranslations().yesButton,
				App.getInstance().updateUrl, App.getInstance().updateVersionCode);
		IntentFilter deeplinkFilter = new IntentFilter();
		deeplinkFilter.addAction("CHECK_DEEPLINKING");
		android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(deeplinkReceiver, deeplinkFilter);
	}
	
	@Override
	public void onDestroy()
	{
		// Pending Mixpanel events are flushed before teardown. Both local receivers are
		// unregistered so the broadcast manager no longer refers to this activity.
		MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, getResources().getString(R.string.mixpanel_token));
		mixpanel.flush();
		
				
		if(deeplinkReceiver != null)
			android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(deeplinkReceiver);
		
		android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(referralReceiver);
		
		
		super.onDestroy();
		
	}
	
	@Override
	protected void onPause()
	{
		// Data is saved each time the activity leaves the foreground.
		App.getInstance().saveData();
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		Window w = getWindow();
		w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		
		// Runs on every resume. Because it strips the deeplink keys afterwards, each deeplink is
		// acted on once.
		handleDeeplinkExtras();
		
		TokenFetchTask tokenTask = new TokenFetchTask(null);
		tokenTask.execute();
		dk.taltaren.controllers.update.UpdateChecker.getInstance().checkUpdate(this, App.getInstance().hockeyAppKey);
		
		// Unregistering first keeps the registration made in onCreate from being doubled.
		android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(deeplinkReceiver);
		IntentFilter deeplinkFilter = new IntentFilter();
		deeplinkFilter.addAction("CHECK_DEEPLINKING");
		android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(deeplinkReceiver, deeplinkFilter);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Unregistering first leaves a single registration after repeated starts. It stays
		// registered through onStop until onDestroy.
		android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(referralReceiver);
		IntentFilter offline = new IntentFilter();
		offline.addAction("OPEN_REFERRAL_DIALOG");
		android.support.v4.content.LocalBroadcastManager.getInstance(this).registerReceiver(referralReceiver, offline);
		
		// NUMBER_OF_USES counts starts: the tour shows only at 0, and the count then becomes 1, 2
		// and so on.
		int uses = App.getInstance().getPreferences().getInt("NUMBER_OF_USES", 0);
		if (uses == 0)
			new com.dalleria.apptour.ApptourFragment().show(getSupportFragmentManager(), "Apptour");
		
		SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
		editor.putInt("NUMBER_OF_USES", uses + 1);
		editor.commit();
		
	}
}
