/*
 * Abstract splash screen base. In onStart it starts a DeferredSplashTask that calls loadStatus and
 * records the start time. The status code goes to success, noConnection or error. success
 * schedules a SplashTimerTask, which calls onSplashFinished once MINIMUM_TIMEOUT has passed since
 * the load began. A result that arrives while the activity is not resumed is stored in
 * resultPending/pendingResult and replayed in onResume. In debug builds with showDebugInfo set, an
 * overlay shows version, service URL and key warnings, and tapping it skips the wait.
 */
package dk.taltaren.base.splashactivity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dk.taltaren.base.NBaseActivity;
import dk.taltaren.base.NBaseApplication;
import dk.taltaren.utils.AppInfo;
import dk.taltaren.utils.Logger;
import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.IntegerResultListener;
import dk.taltaren.resources.LayoutIds;
import dk.taltaren.resources.ViewIds;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Delays the start of the next activity only to a certain minimum.
 */
public abstract class NBaseSplashActivity extends NBaseActivity implements StatusProvider,
		IntegerResultListener
{
	private static String		TAG3						=
																dk.taltaren.base.splashactivity.NBaseSplashActivity.class
																		.getSimpleName();

	// Handling debug
	protected boolean			showDebugInfo;
	/**
	 * DebugClickListener reads this; while it is true, a tap on the debug overlay skips the
	 * remaining splash delay.
	 */
	protected boolean			debugMode					= true;
	private TextView			debugTextView;
	private TextView			officeCloudTextView;
	private TextView			versionTextView;
	private TextView			keysTextView;
	private boolean				debugViewAdded				=
																													false;
	/**
	 * Applied to all four debug text views in initDebugViews, so a subclass must set it before
	 * onStart adds the overlay.
	 */
	protected int				textColor					=
																								Color.BLACK;
	/**
	 * Package-visible so DebugClickListener can cancel it; scheduleStart replaces it each time it
	 * runs.
	 */
	Timer						timer;
	// All variables below is to handle
	// job to be executed when activity is resumed
	boolean						resultPending;
	Integer						pendingResult;

	// Time related
	private long				startTime;
	/**
	 * Holds the current load task; registerFinishReceiver cancels it before starting a new one, so
	 * only one load is active.
	 */
	private AsyncTask	splashTask;


	private void applyTextColor(int color, TextView... tv)
	{
		for (TextView temp : tv)
		{
			temp.setTextColor(color);
		}
	}

	/**
	 * Uses the same routing as SplashLoadTask.onResult to replay a stored result: 0 or a success
	 * code goes to success, 997 to noConnection, and anything else to error.
	 */
	private void handleResultCode(int result)
	{
		if (ResponseHelper.isSuccess(result) || result == 0)
		{
			success(result);
		} else
		{
			if (result == 997)
			{
				noConnection(result);
			} else
			{
				error(result);
			}
		}
	}

	/**
	 * Call to initialize debug views. Needs to be called before
	 * updateDebugInfo
	 */
	private void initDebugViews()
	{
		debugTextView = (TextView)findViewById(ViewIds.splash_debug_tv);
		officeCloudTextView = (TextView)findViewById(ViewIds.splash_officecloud_tv);
		versionTextView = (TextView)findViewById(ViewIds.splash_version_tv);
		keysTextView = (TextView)findViewById(ViewIds.splash_keys_tv);
		applyTextColor(textColor, debugTextView, officeCloudTextView, versionTextView, keysTextView);
	}

	// Should be called after debug views has been instantiated using
	// initDebugViews()
	private void updateDebugInfo()
	{
		if (NBaseApplication.getInstance().isDebug)
		{
			debugTextView.setVisibility(View.VISIBLE);
			versionTextView.setVisibility(View.VISIBLE);
			versionTextView.setText("Version: " + AppInfo.getVersionName(getBaseContext()));

		} else
		{
			debugTextView.setVisibility(View.GONE);
			versionTextView.setVisibility(View.GONE);

		}
		// The service label shows the text "WEBSERVICE_URL is null" when the URL is missing. When
		// the URL equals the debug URL, the label is shown with its text unchanged and all four
		// URLs are logged. Otherwise the label is hidden.
		if (NBaseApplication.getInstance().WEBSERVICE_URL == null)
		{
			officeCloudTextView.setVisibility(View.VISIBLE);
			officeCloudTextView.setText("WEBSERVICE_URL is null");
		} else if (NBaseApplication.getInstance().WEBSERVICE_URL_DEBUG != null
				&& NBaseApplication.getInstance().WEBSERVICE_URL.equals(NBaseApplication.getInstance().WEBSERVICE_URL_DEBUG))
		{
			officeCloudTextView.setVisibility(View.VISIBLE);
			Logger.log("WEBSERVICE_URL", NBaseApplication.getInstance().WEBSERVICE_URL);
			Logger.log("WEBSERVICE_URL_DEBUG", NBaseApplication.getInstance().WEBSERVICE_URL_DEBUG);
			Logger.log("WEBSERVICE_URL_LIVE", NBaseApplication.getInstance().WEBSERVICE_URL_LIVE);
			Logger.log("WEBSERVICE_TRANSLATION_URL", NBaseApplication.getInstance().WEBSERVICE_TRANSLATION_URL);
		} else
		{
			officeCloudTextView.setVisibility(View.GONE);
		}

		// Collects the names of missing keys. When FLURRY_API is null, both names are appended and
		// the label reads "Missing keys: FLURRY_API GOOGLE_ANALYTICS_API ".
		String keys = "";
		if (NBaseApplication.getInstance().FLURRY_API == null
				&& NBaseApplication.getInstance().FLURRY_API == null)
		{
			keys += " FLURRY_API";
			keys += " GOOGLE_ANALYTICS_API ";
		}
		if (keys.length() == 0)
		{
			keysTextView.setVisibility(View.GONE);
		} else
		{
			keysTextView.setVisibility(View.VISIBLE);
			keysTextView.setText("Missing keys:" + keys);
		}
	}

	/**
	 * Cancels any earlier timer so that only one SplashTimerTask is ever pending. The new task
	 * fires once at now plus delay, on the Timer's own thread, not the UI thread.
	 */
	protected void scheduleStart(long delay)
	{
		if (timer != null)
		{
			timer.cancel();
		}
		timer = new Timer();
		TimerTask task = new SplashTimerTask(this);
		timer.schedule(task, new Date(System.currentTimeMillis() + delay));
	}

	/**
	 * Overridden to make sure scheduleStart is called
	 */
	@Override
	public void success(int result)
	{
		// Waits only for the part of the minimum time still left. With MINIMUM_TIMEOUT 3000 and
		// 1200 ms elapsed, the delay is 1800. With 5000 ms elapsed, max(-2000, 0) gives 0 and the
		// timer fires at once.
		long elapsedTime = System.currentTimeMillis() - startTime;
		scheduleStart(Math.max(NBaseApplication.getInstance().MINIMUM_TIMEOUT - elapsedTime, 0));
	}

	/**
	 * Starts a fresh load, cancelling a running one with interruption, and resets startTime, which
	 * success measures against.
	 */
	protected void registerFinishReceiver()
	{
		if (this.splashTask != null)
		{
			this.splashTask.cancel(true);
		}
		this.splashTask = new DeferredSplashTask(this, this, this).execute();
		startTime = System.currentTimeMillis();
	}

	// Called by timer
	public abstract void onSplashFinished();


	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dk.taltaren.base.NBaseActivity#onCreate(android.os.Bundle)
	 * 
	 * Disable Feedback
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the flag is already false while the base class's onCreate
		// runs.
		feedbackEnabled = false;
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The flag is cleared before handling the result, so a later resume does not deliver the
		// same result twice.
		if (resultPending)
		{
			resultPending = false;
			handleResultCode(pendingResult);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs on every onStart, so coming back from a stop restarts both the load and the
		// minimum-time count.
		registerFinishReceiver();
		// debugViewAdded makes sure the overlay is inflated only once per instance, even though
		// onStart repeats.
		if (!debugViewAdded && NBaseApplication.getInstance().isDebug && showDebugInfo)
		{
			// Create debug views
			LayoutInflater inflater = getLayoutInflater();
			View layout =
							inflater.inflate(LayoutIds.splash_debug_text,
									null, true);
			// addContentView layers the overlay full size on top of the existing content instead
			// of replacing it.
			this.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));

			// Update them with info
			initDebugViews();
			updateDebugInfo();
			debugViewAdded = true;

			// Handle click
			layout.setOnClickListener(new DebugClickListener(this));
		}
	}

}
