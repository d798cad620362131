/*
 * Runs one JSON request in the background and reports it to a RequestListener on the UI thread:
 * request yields an ApiError carrying the status, parse and handleData run only when that status
 * counts as success, and deliver maps the code to one listener callback followed by finish. A
 * single JsonTaskOutcome is created per task and reused by work, which clears it first.
 */
package dk.taltaren.tasks;

import android.os.AsyncTask;

import org.json.JSONException;

import dk.taltaren.utils.Logger;
import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.ApiError;

public abstract class JsonRequestTask extends AsyncTask<Void, Void, JsonTaskOutcome> {

	private RequestListener listener;
	private JsonTaskOutcome result;
	/**
	 * Volatile because work sets it on the background thread while isRunning may be read from
	 * another thread; deliver clears it.
	 */
	private volatile boolean running = false;

	public JsonRequestTask(RequestListener listener) {
		this.listener = listener;
		result = new JsonTaskOutcome();
	}

	protected JsonTaskOutcome work(Void... params) {
		running = true;
		result.data = null;
		result.error = null;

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
				// If parse threw, data stays null; if handleData threw, data keeps the parsed
				// value while the code still becomes 998.
				result.error.setCode(998);
			}
		}

		return result;
	}

	protected abstract ApiError request() throws JSONException;
	protected abstract Object parse(ApiError error) throws JSONException;
	protected abstract void handleData(Object data);

	protected void deliver(JsonTaskOutcome outcome) {
		running = false;
		if(listener != null) {
			if(ResponseHelper.isSuccess(outcome.error)) {
				listener.success(outcome.data);
			} else {
				// 401 and 403 go to unauthorized before the 997 check, so one of unauthorized,
				// noConnection or error fires per failure.
				if(outcome.error.getCode() == 401 || outcome.error.getCode() == 403) {
					listener.unauthorized(outcome.error.getCode());
				} else if(outcome.error.getCode() == 997) {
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
	protected JsonTaskOutcome doInBackground(Void... params) {
		return work(params);
	}

	@Override
	protected void onPostExecute(JsonTaskOutcome outcome) {
		deliver(outcome);
	}
}
