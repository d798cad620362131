package dk.taltaren.controllers.update.model;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import dk.taltaren.controllers.update.UpdateChecker;
import dk.taltaren.utils.AppInfo;

/**
 * Compares the installed version code with the one in the checker's UpdateInfo and, when UpdateInfo
 * holds an update URL, with the version document found there (GET, with app_id when set), e.g.
 * {"data": {"version_code": 12, "min_version_code": 10, "new_in_version": "...",
 * "alert": {"title": "...", "message": "...", "button_text": "..."}}}.
 * Reports one outcome: a forced update below min_version_code, else an update below the latest
 * version code (once per version code), else the alert (once per button text), else the
 * new-in-version note (once per installed version), else no update. A failed request counts as
 * an empty document.
 */
public class VersionCheckTask extends AsyncTask<Void, Void, JSONObject> {
	private final Activity activity;
	private final String message;
	private final UpdateCallback callback;
	private final UpdateInfo updateInfo;

	public VersionCheckTask(Activity activity, String message, UpdateCallback callback) {
		this.activity = activity;
		this.message = message;
		this.callback = callback;
		this.updateInfo = UpdateChecker.getInstance().getUpdateInfo();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		if (TextUtils.isEmpty(updateInfo.getUpdateUrl()))
			return null;

		try {
			HttpUrl.Builder url = HttpUrl.parse(updateInfo.getUpdateUrl()).newBuilder();
			if (!TextUtils.isEmpty(updateInfo.getAppId()))
				url.addQueryParameter("app_id", updateInfo.getAppId());

			Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute();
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
	protected void onPostExecute(JSONObject document) {
		if (callback == null)
			return;

		int installed = getInstalledVersionCode();
		int latest = updateInfo.getVersionCode();
		int minimum = 0;
		JSONObject alert = null;
		String newInVersion = null;
		if (document != null) {
			latest = Math.max(latest, document.optInt("version_code"));
			minimum = document.optInt("min_version_code");
			alert = document.optJSONObject("alert");
			newInVersion = document.has("new_in_version") ? document.optString("new_in_version") : null;
		}
		String latestKey = String.valueOf(latest);
		String alertButton = alert != null ? alert.optString("button_text") : null;
		String currentVersion = AppInfo.getAppVersion(activity);

		if (installed < minimum) {
			callback.onForceUpdate(message);
		} else if (installed < latest && !UpdateTracker.isUpdateShown(activity, latestKey)) {
			callback.onUpdateAvailable(message, latestKey);
		} else if (alert != null && !UpdateTracker.isAlertShown(activity, alertButton)) {
			callback.onAlert(alert.optString("title", null), alert.optString("message", null), alertButton);
		} else if (newInVersion != null && !UpdateTracker.isNewInVersionShown(activity, currentVersion)) {
			callback.onNewInVersion(newInVersion);
		} else {
			callback.onNoUpdate();
		}
	}

	private int getInstalledVersionCode() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
