/*
 * Base for action-bar activities: onCreate registers a receiver for the local
 * "<package>.finish_all" broadcast and onDestroy unregisters it. Shake feedback detection starts
 * on resume when feedbackEnabled is set and stops on pause, and start and stop are reported to
 * analytics.
 */
package dk.taltaren.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.content.LocalBroadcastManager;

import dk.taltaren.controllers.analytics.AnalyticsController;
import dk.taltaren.controllers.feedback.FeedbackManager;

/**
 * The action bar (AppCompatActivity) counterpart of NBaseActivity.
 */
public class NBaseActionBarActivity extends AppCompatActivity
{

	/**
	 * Reference to this activity
	 */
	public Activity activity;

	/**
	 * Flag for feedback detection while the activity is resumed
	 */
	protected boolean feedbackEnabled = true;

	private BroadcastReceiver finishReceiver;
	/**
	 * True only between onResume and onPause; isActivityResumed reports it.
	 */
	private boolean resumed = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;

		// The same ".finish_all" local broadcast that finishes every NBaseActivity
		IntentFilter finishFilter = new IntentFilter(getPackageName() + ".finish_all");
		finishReceiver = new FinishActionBarReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, finishFilter);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Unregisters only when onCreate got as far as creating the receiver.
		if (finishReceiver != null)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
	}

	public boolean isActivityResumed()
	{
		return resumed;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Detection stops on every pause, even if feedbackEnabled kept it from starting.
		FeedbackManager.getInstance().stopShakeDetection();
		resumed = false;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// feedbackEnabled is read at each resume, so a subclass can change it before then.
		if (feedbackEnabled)
			FeedbackManager.getInstance().maybeStartDetection(this);
		resumed = true;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AnalyticsController.onActivityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AnalyticsController.onActivityStop(this);
	}
}
