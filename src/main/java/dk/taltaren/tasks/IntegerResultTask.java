/*
 * Runs a subclass's work on a background thread with string parameters and routes the Integer it
 * returns to a listener on the UI thread: success, 997 as no connection, anything else as error,
 * then finish.
 */
package dk.taltaren.tasks;

import android.os.AsyncTask;

import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.IntegerResultListener;

public abstract class IntegerResultTask extends AsyncTask<String, Void, Integer> {

	protected IntegerResultListener listener;

	public IntegerResultTask(IntegerResultListener listener) {
		this.listener = listener;
	}
	
	protected abstract Integer work(String... params);

	protected void onResult(Integer result) {
		if(listener != null) {
            if(ResponseHelper.isSuccess(result.intValue())) {
                listener.success(result);
            } else if(result.intValue() == 997) {
                listener.noConnection(result);
            } else {
                listener.error(result);
            }
            listener.finish();
		}
	}

	@Override
	protected Integer doInBackground(String... params) {
		return work(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onResult(result);
	}
}
