/*
 * Keeps one progress dialog in a static field shared with AutoDismissTask; showProgress first
 * dismisses any earlier dialog and cancels its timer, then shows a new indeterminate dialog with
 * the stored title and message. When autoDismiss is set, a fresh Timer runs AutoDismissTask after
 * timeoutMs. show always passes a non-cancelable dialog with no cancel listener.
 */
package dk.taltaren.controllers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import dk.taltaren.utils.Logger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows a single shared progress dialog, optionally dismissed automatically after a timeout.
 */
public class ProgressController
{
	/**
	 * Static so AutoDismissTask can reach the current dialog without holding it itself.
	 */
	static ProgressDialog		progressDialog;
	private String				tag					= ProgressController.class.getName();
	private static ProgressController	instance;
	private boolean				enabled				= true;
	boolean						autoDismiss			= false;
	private boolean				cancelOnTouchOutside	= false;
	/**
	 * Delay before auto dismissal, in milliseconds; the default of 30000 gives 30 seconds.
	 */
	int							timeoutMs			= 30000;
	private String				title				= "";
	private String				message				= "Loading";
	private Timer				timer;

	public static ProgressController getInstance()
	{
		if ( instance == null )
			instance = new ProgressController();
		return instance;
	}

	private void showProgress( Activity activity, boolean cancelable, DialogInterface.OnCancelListener onCancel )
	{
		if ( activity == null )
		{
			Logger.debug( tag + " showProgress", "Activity was null" );
			return;
		}

		// Dismissing first leaves at most one dialog and stops an earlier timer from closing the
		// new one.
		dismiss();
		progressDialog = ProgressDialog.show( activity, title, message, true, cancelable );
		if ( onCancel != null )
			progressDialog.setOnCancelListener( onCancel );
		progressDialog.setCanceledOnTouchOutside( cancelOnTouchOutside );
		if ( autoDismiss )
		{
			// a cancelled Timer cannot schedule again, so always start a fresh one
			if ( timer != null )
				timer.cancel();
			timer = new Timer();
			TimerTask task = new AutoDismissTask( this );
			// The deadline is now plus timeoutMs, so with the default the task fires 30000 ms
			// after the dialog appears.
			timer.schedule( task, new Date( System.currentTimeMillis() + timeoutMs ) );
		}
	}

	public void show( Activity activity )
	{
		showProgress( activity, false, null );
	}

	public void dismiss()
	{
		// Failures while closing are logged, not thrown, so callers can call dismiss at any time.
		try
		{
			if ( progressDialog != null )
				progressDialog.dismiss();
			if ( timer != null )
				timer.cancel();
		}
		catch ( Exception e )
		{
			Logger.error( tag + " dismiss", e );
		}
	}
}
