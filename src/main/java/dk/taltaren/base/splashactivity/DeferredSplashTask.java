package dk.taltaren.base.splashactivity;

import dk.taltaren.http.model.IntegerResultListener;

class DeferredSplashTask extends SplashLoadTask
{

	final NBaseSplashActivity	activity;

	DeferredSplashTask(
			NBaseSplashActivity activity, IntegerResultListener resultListener, StatusProvider statusProvider)
	{
		super(resultListener, statusProvider);
		this.activity = activity;
	}

	@Override
	protected void onResult(Integer result)
	{
		if (activity.isActivityResumed())
		{
			super.onResult(result);
		} else
		{

			// The task returned during pause, save the result for when the
			// activity returns
			activity.resultPending = true;
			activity.pendingResult = result;
		}
	}
}
