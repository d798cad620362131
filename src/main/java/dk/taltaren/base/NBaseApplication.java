package dk.taltaren.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The application base of this library; holds the settings the base activities, feedback,
 * analytics and update check read. The app's Application class extends it and fills them in.
 */
public class NBaseApplication extends Application
{

	private static NBaseApplication instance;

	public boolean isDebug;
	public boolean feedbackInDebug;
	public boolean feedbackInRelease;

	public String WEBSERVICE_URL;
	public String WEBSERVICE_URL_DEBUG;
	public String WEBSERVICE_URL_LIVE;
	public String WEBSERVICE_TRANSLATION_URL;
	public String FLURRY_API;
	public String GOOGLE_ANALYTICS_API;

	/**
	 * Minimum time in ms a splash screen stays up
	 */
	public long MINIMUM_TIMEOUT = 2000;

	public NBaseApplication()
	{
		instance = this;
	}

	public static NBaseApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
