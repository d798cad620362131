/*
 * Runs the splash flow on a FragmentActivity. Each onStart reloads the status through
 * SupportSplashTask, and the result code is sorted into success, noConnection or error. Success
 * schedules the timer task, so the splash stays up at least MINIMUM_TIMEOUT counted from the load
 * start.
 */
package dk.taltaren.base.splashactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import dk.taltaren.base.NBaseApplication;
import dk.taltaren.base.NBaseFragmentActivity;
import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.IntegerResultListener;
import dk.taltaren.resources.LayoutIds;
import dk.taltaren.resources.ViewIds;

import java.util.Date;
import java.util.Timer;

/**
 * The support-library variant of NBaseSplashActivity: loads the status in the background, keeps
 * the splash up for at least MINIMUM_TIMEOUT, then calls onSplashFinished.
 */
public abstract class NBaseSplashSupportActivity extends NBaseFragmentActivity implements StatusProvider,
		IntegerResultListener
{
	protected boolean	showDebugInfo;
	protected boolean	debugMode	= true;
	private boolean		debugViewAdded;
	Timer				timer;
	boolean				resultPending;
	Integer				pendingResult;

	private long		startTime;

	private void handleResultCode(int result)
	{
		// A zero code also counts as success, and only 997 is routed to noConnection.
		if (ResponseHelper.isSuccess(result) || result == 0)
			success(result);
		else if (result == 997)
			noConnection(result);
		else
			error(result);
	}

	protected void scheduleStart(long delay)
	{
		// Cancelling the old timer leaves at most one pending start.
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		timer.schedule(new SupportSplashTimerTask(this), new Date(System.currentTimeMillis() + delay));
	}

	@Override
	public void success(int result)
	{
		long elapsedTime = System.currentTimeMillis() - startTime;
		// With MINIMUM_TIMEOUT 2000 and 500 ms elapsed, the start waits 1500 ms; after 2500 ms it
		// runs at once.
		scheduleStart(Math.max(NBaseApplication.getInstance().MINIMUM_TIMEOUT - elapsedTime, 0));
	}

	/**
	 * Starts loading the status again, e.g. after an error
	 */
	public void reloadMainPage()
	{
		new SupportSplashTask(this, this, this).execute();
		startTime = System.currentTimeMillis();
	}

	// Called by timer
	public abstract void onSplashFinished();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Cleared before super.onCreate, so onResume never starts shake detection on the splash.
		feedbackEnabled = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (resultPending)
		{
			// The flag is cleared before handling, so a stored code is handled once.
			resultPending = false;
			handleResultCode(pendingResult);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		reloadMainPage();
		// debugViewAdded keeps later onStart calls from adding the debug overlay again.
		if (!debugViewAdded && NBaseApplication.getInstance().isDebug && showDebugInfo)
		{
			View layout = getLayoutInflater().inflate(LayoutIds.splash_debug_text, null, true);
			addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			layout.findViewById(ViewIds.splash_debug_tv).setVisibility(View.VISIBLE);
			debugViewAdded = true;
			layout.setOnClickListener(new SupportDebugClickListener(this));
		}
	}
}
