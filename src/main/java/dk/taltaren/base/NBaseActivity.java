package dk.taltaren.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import com.library.ui.ActivityCleaner;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.feedback.FeedbackManager;
import dk.taltaren.utils.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An activity to be used with this base project, eliminates boilerplate code and provide an easier way to get things done.
 *
 */
public class NBaseActivity extends Activity
{

	private static String TAG = NBaseActivity.class.getSimpleName();
	
	/**
	 * Reference to this activity
	 */
	public Activity activity;

	/**
	 * Broadcast receiver to finish the activity
	 */
	private BroadcastReceiver finishReceiver;

	/**
	 * Flag for feedback detection while the activity is resumed
	 */
	protected boolean feedbackEnabled = true;
	
	/**
	 * List with receivers
	 */
	private ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
	private ArrayList<BroadcastReceiver> legacyReceivers = new ArrayList<BroadcastReceiver>();
	
	/**
	 * Callback for when the back button is pressed
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/**
	 * Callback for when the configuration is changed
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Creates the activity
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		activity = this;

		// Register broadcast to finish activity
		registerFinishReceiver();
	}

	private void registerFinishReceiver()
	{
		// Register broadcast to finish activity
		IntentFilter finishFilter = new IntentFilter();
		// The action is the app's package name plus ".finish_all", so one local broadcast with
		// that action finishes every NBaseActivity still registered.
		finishFilter.addAction(AppInfo.getPackageName(getBaseContext()) + ".finish_all");
		finishReceiver = new FinishActivityReceiver(this);

		// A failed registration is only printed. finishReceiver is already set, so onDestroy still
		// tries to unregister it.
		try
		{
			// Register broadcast receiver
			LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, finishFilter);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Callback for when the screen is destroyed
	 */

	public void onDestroy()
	{
		super.onDestroy();

		// unregister receivers
		if(finishReceiver != null)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
		unregisterLegacyReceivers();
		unregisterReceivers();
		
		// Cleanup runs only when this activity is the root of its task, and only after all
		// receivers are unregistered.
		if (isTaskRoot())
			ActivityCleaner.clear(this);
	}
	
	/**
	 * True after onResume completes and false after onPause.
	 */
	private boolean resumed = false;
	
	public boolean isActivityResumed()
	{
		return resumed;
	}
	
	@Deprecated
	public void unregisterLegacyReceivers()
	{
		// Unregisters each receiver with LocalBroadcastManager, then empties the list, so a second
		// call does nothing.
		Iterator<BroadcastReceiver> itr = legacyReceivers.iterator();
		while(itr.hasNext())
		{
			BroadcastReceiver element = itr.next();
			LocalBroadcastManager.getInstance(this).unregisterReceiver(element);
		}
		legacyReceivers.clear();
	}
	
	/**
	 * Unregisters all receivers in the receiver list and clears it
	 */
	public void unregisterReceivers()
	{
		Iterator<BroadcastReceiver> itr = receivers.iterator();
		while(itr.hasNext())
		{
			BroadcastReceiver element = itr.next();
			LocalBroadcastManager.getInstance(this).unregisterReceiver(element);
		}
		receivers.clear();
	}

	/**
	 * Callback for intercepting key down events
	 */
	public boolean onKeyDown(int atKeyCode, KeyEvent atKeyEvent)
	{
		// Menu, search and home keys are reported as handled (true) and never reach the
		// superclass; all other keys go to it.
		boolean result = true;

		if (atKeyCode == KeyEvent.KEYCODE_MENU)
			onMenuKey();
		else if (atKeyCode == KeyEvent.KEYCODE_SEARCH)
			onSearchKey();
		else if (atKeyCode == KeyEvent.KEYCODE_HOME)
			onHomeKey();
		else
			result = super.onKeyDown(atKeyCode, atKeyEvent);

		return result;
	}

	/**
	 * Callback for when the home key on the device is pushed
	 */
	public void onHomeKey()
	{
	}

	/**
	 * Callback for when the menu key on the device is pushed
	 */
	public void onMenuKey()
	{
	}

	/**
	 * Callback for when a new intent is received
	 */
	protected void onNewIntent(Intent atIntent)
	{
		super.onNewIntent(atIntent);
		// Replaces the stored intent so that a later getIntent() returns this newest intent rather
		// than the one that started the activity.
		setIntent(atIntent);
	}

	/**
	 * Callback for when the activity is paused
	 */
	protected void onPause()
	{
		super.onPause();

		// Stop detecting shakes
		FeedbackManager.getInstance().stopShakeDetection();
		
		resumed = false;
	}

	/**
	 * Callback for when the activity is resumed
	 */
	protected void onResume()
	{
		super.onResume();

		// Start detecting shake, for feedback
		if (feedbackEnabled)
			FeedbackManager.getInstance().maybeStartDetection(this);
		
		resumed = true;
	}

	/**
	 * Callback for when the activity is in start state, for analytics
	 */
	protected void onStart()
	{
		super.onStart();
		AnalyticsController.onActivityStart(this);
	}

	/**
	 * Callback for when the activity is in stop state, for analytics
	 */
	protected void onStop()
	{
		super.onStop();
		AnalyticsController.onActivityStop(this);
	}

	/**
	 * Callback for when the search key on the device is pushed
	 */
	public void onSearchKey()
	{
	}

}
