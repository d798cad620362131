package dk.taltaren.controllers.update.model;

import android.app.Activity;
import android.os.AsyncTask;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import dk.taltaren.base.NBaseApplication;
import dk.taltaren.utils.AppInfo;

/**
 * Reads the version information from GET {WEBSERVICE_URL}/app_version, e.g.
 * {"data": {"version": "1.3", "min_version": "1.1", "new_in_version": "...",
 * "alert": {"title": "...", "message": "...", "button_text": "..."}}}, and reports one outcome:
 * a forced update below min_version, else an update below version (once per version), else the
 * alert (once per button text), else the new-in-version note (once per installed version), else
 * no update. Any failure counts as no update.
 */
public class VersionCheckTask extends AsyncTask<Void, Void, JSONObject> {
	private final Activity activity;
	private final String message;
	private final UpdateCallback callback;

	public VersionCheckTask(Activity activity, String message, UpdateCallback callback) {
		this.activity = activity;
		this.message = message;
		this.callback = callback;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			Request request = new Request.Builder()
					.url(NBaseApplication.getInstance().WEBSERVICE_URL + "/app_version")
					.get()
					.build();
			Response response = new OkHttpClient().newCall(request).execute();
			String body = response.body().string();
			if (!response.isSuccessful())
				return null;

			JSONObject json = new JSONObject(body);
			JSONObject data = json.optJSONObject("data");
			return data != null ? data : json;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject data) {
		if (callback == null)
			return;
		if (data == null) {
			callback.onNoUpdate();
			return;
		}

		String current = AppInfo.getAppVersion(activity);
		String latest = data.optString("version", null);
		String minimum = data.optString("min_version", null);
		JSONObject alert = data.optJSONObject("alert");
		String newInVersion = data.optString("new_in_version", null);

		if (minimum != null && compareVersions(current, minimum) < 0) {
			callback.onForceUpdate(message);
		} else if (latest != null && compareVersions(current, latest) < 0 && !UpdateTracker.isUpdateShown(activity, latest)) {
			callback.onUpdateAvailable(message, latest);
		} else if (alert != null && !UpdateTracker.isAlertShown(activity, alert.optString("button_text", null))) {
			callback.onAlert(alert.optString("title", null), alert.optString("message", null), alert.optString("button_text", null));
		} else if (newInVersion != null && !UpdateTracker.isNewInVersionShown(activity, current)) {
			callback.onNewInVersion(newInVersion);
		} else {
			callback.onNoUpdate();
		}
	}

	/**
	 * Compares dotted version numbers part by part, e.g. "1.9" < "1.10"; a missing part counts as 0.
	 */
	static int compareVersions(String first, String second) {
		String[] a = first == null ? new String[0] : first.split("\\D+");
		String[] b = second.split("\\D+");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
			if (x != y)
				return x < y ? -1 : 1;
		}
		return 0;
	}
}
