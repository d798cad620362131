/*
 * Load task for NBaseSplashSupportActivity that delivers the status through SplashLoadTask only
 * while the activity is resumed. Otherwise it stores the code in the activity's resultPending and
 * pendingResult fields and leaves it for later.
 */
package dk.taltaren.base.splashactivity;

import dk.taltaren.http.model.IntegerResultListener;

class SupportSplashTask extends SplashLoadTask
{
	final NBaseSplashSupportActivity	supportActivity;

	SupportSplashTask(
			NBaseSplashSupportActivity activity, IntegerResultListener resultListener, StatusProvider statusProvider)
	{
		super(resultListener, statusProvider);
		this.supportActivity = activity;
	}

	@Override
	protected void onResult(Integer result)
	{
		if (supportActivity.isActivityResumed())
		{
			super.onResult(result);
		} else
		{
			// The task returned during pause, save the result for when the
			// activity returns
			supportActivity.resultPending = true;
			supportActivity.pendingResult = result;
		}
	}
}
