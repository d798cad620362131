/*
 * Calls StatusProvider.loadStatus in work and passes the integer status to an
 * IntegerResultListener in onResult. The listener's success is called when
 * ResponseHelper.isSuccess holds or the code is 0, noConnection is called for 997, and error for
 * anything else. The progress, cancel and pre-execute hooks do nothing. DeferredSplashTask and
 * SupportSplashTask extend it to hold back results while their activity is paused.
 */
package dk.taltaren.base.splashactivity;

import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.IntegerResultListener;
import dk.taltaren.tasks.StringTask;

/**
 * Task that gets the status from the StatusProvider and depending on the result notifies the
 * IntegerResultListener
 */
public class SplashLoadTask extends StringTask
{
  private IntegerResultListener resultListener;
  private StatusProvider statusProvider;

  public SplashLoadTask(IntegerResultListener resultListener, StatusProvider statusProvider)
  {
    this.resultListener = resultListener;
    this.statusProvider = statusProvider;
  }

  @Override
  protected Integer work(String... parameters)
  {
    return statusProvider.loadStatus();
  }

  @Override
  protected void onResult(Integer result)
  {
    if (ResponseHelper.isSuccess(result) || result == 0)
    {
      resultListener.success(result);
    }
    else
    {
      if (result == 997)
      {
        resultListener.noConnection(result);
      }
      else
      {
        resultListener.error(result);
      }
    }
  }

  @Override
  protected void onProgress(Void... values)
  {
  }

  @Override
  protected void onCancelled()
  {
  }

  @Override
  protected void onPreExecute()
  {
  }
}
