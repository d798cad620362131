/*
 * Runs request in the background, then parse and handleData only when ResponseHelper accepts the
 * returned ApiError, storing both in one reused TaskOutcome; deliver then picks success,
 * noConnection for 997, or error, and calls finish. running is true from the start of work until
 * deliver or onCancelled.
 */
package dk.taltaren.tasks;

import android.os.AsyncTask;

import org.json.JSONException;

import dk.taltaren.utils.Logger;
import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.ApiError;

public abstract class ResultTask extends AsyncTask<Void, Void, TaskOutcome> {

	private ResultListener listener;
	private TaskOutcome result;
	private volatile boolean running = false;

	public ResultTask(ResultListener listener) {
		this.listener = listener;
		result = new TaskOutcome();
	}

	protected TaskOutcome work(Void... params) {
		running = true;
		result.error = null;
		result.data = null;

		// 997 marks a request that failed or returned nothing
		try {
			result.error = request();
			if(result.error == null) {
				result.error = new ApiError(997);
			}
		} catch (Exception e) {
			Logger.log(e);
			result.error = new ApiError(997);
		}

		// 998 marks a response that could not be parsed
		if(ResponseHelper.isSuccess(result.error)) {
			try {
				result.data = parse(result.error);
				handleData(result.data);
			} catch (Exception e) {
				Logger.log(e);
				// A failed parse leaves data null; a failed handleData leaves the parsed data in
				// place, but either way the code becomes 998.
				result.error.setCode(998);
			}
		}

		return result;
	}

	protected abstract ApiError request() throws JSONException;
	protected abstract Object parse(ApiError error) throws JSONException;
	protected abstract void handleData(Object data);

	protected void deliver(TaskOutcome outcome) {
		running = false;
		if(listener != null) {
			if(ResponseHelper.isSuccess(outcome.error)) {
				listener.success(outcome.data);
			} else {
				// With no unauthorized callback on ResultListener, 401 and 403 fall through to
				// error here.
				if(outcome.error.getCode() == 997) {
					listener.noConnection(outcome.error.getCode());
				} else {
					listener.error(outcome.error.getCode());
				}
			}
			listener.finish();
		}
	}

	public boolean isRunning() {
		return running;
	}

	@Override
	protected TaskOutcome doInBackground(Void... params) {
		return work(params);
	}

	@Override
	protected void onPostExecute(TaskOutcome outcome) {
		deliver(outcome);
	}

	/**
	 * AsyncTask calls onCancelled instead of onPostExecute after cancel, so deliver does not run;
	 * clearing running here keeps isRunning from staying true.
	 */
	@Override
	protected void onCancelled(TaskOutcome outcome) {
		running = false;
	}
}
