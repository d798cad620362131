/*
 * Task whose work returns 0 without loading anything. onResult passes the code to
 * ResponseHelper.isSuccess and calls the listener's success or error. So the outcome depends only
 * on how 0 is judged. The other hooks do nothing.
 */
package dk.taltaren.map.v2;

import dk.taltaren.http.ResponseHelper;
import dk.taltaren.http.model.IntegerResultListener;
import dk.taltaren.tasks.StringTask;

public class PoiLoadTask extends StringTask{
	private IntegerResultListener listener;
	final NMapFragmentExample fragment;

	public PoiLoadTask(NMapFragmentExample fragment, IntegerResultListener listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	protected Integer work(String...value)
	{
		return 0;
	}

	@Override
	protected void onResult(Integer value) {
		// With no listener the result is dropped.
		if (listener != null) {
			if (ResponseHelper.isSuccess(value)) {
				listener.success(value);
			}
			else {
				listener.error(value);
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
