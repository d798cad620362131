package dk.taltaren.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Class for finish activity broadcasting
 */
class FinishActivityReceiver extends BroadcastReceiver
{
	final NBaseActivity activity;

	FinishActivityReceiver(NBaseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Callback for when a broadcast is received
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any broadcast delivered here finishes the held activity; the intent's contents are not
		// read.
		activity.finish();
	}
}
