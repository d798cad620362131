/*
 * Sets up process-wide state when the application starts, kept in static fields and the single
 * instance: service URLs, fonts, the image loader, push setup and the stored session. onCreate
 * resolves the base URL first, because every derived URL and the base class's web-service fields
 * are built from it. It then loads the fonts and finally replaces the empty session with the one
 * saved on disk. saveData and loadData share one private file holding the serialized session;
 * other screens replace App.appData directly and call saveData to keep it.
 */
package com.dalleria;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.util.Log;

import com.dalleria.util.ConfigReader;
import com.dalleria.util.model.Session;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import dk.taltaren.base.NBaseApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The application: holds the session store, the base URL, fonts, the image loader and the app-wide
 * settings. The session is written to a private file by saveData and read back at creation.
 */
public class App extends NBaseApplication
{
	private static final String TAG = App.class.getSimpleName();
	private static final String DATA_FILE = "app_data";
	private static final String PREFERENCES = "my_shared_pref";

	private static App instance;

	/**
	 * Starts as an empty session and is replaced as a whole by loadData or by callers; if no file
	 * exists or reading fails, the empty one stays.
	 */
	public static Session appData = new Session();

	public static Typeface boldTypeface;
	public static Typeface regularTypeface;
	public static Typeface italicTypeface;

	public static Picasso networkConfig;

	public static float aspectRatio = 0.5f;
	public static float cameraDistance = 8000;
	public static long splashDelayMs = 5000;
	public static int maxAttempts = 3;
	public static long sessionTimeoutMs = 300000;
	public static int screenDensity;
	public static int retryCount;

	public static String nstackAppKey = "";
	public static String nstackAppSecret = "";
	public static String defaultLanguage = "en-GB";
	public static String cacheControlHeader = "no-cache";
	public static String appUuid = "";

	public String baseUrl;
	public String linkedInUrl;
	public String translationUrl;
	public String hockeyAppKey = "";
	public String updateUrl;
	public int updateVersionCode;
	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	public long profileMaxAge = 24 * 60 * 60 * 1000L;
	public int pendingRequestId = -1;

	private Location location;

	public static App getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		feedbackInDebug = feedbackInRelease = true;

		// A system property, when set, wins over the config file; the file is read only when the
		// property is absent.
		baseUrl = System.getProperty("dalleria.baseUrl");
		try
		{
			if (baseUrl == null)
				baseUrl = ConfigReader.getValue("dalleria.baseUrl", this);
			GOOGLE_ANALYTICS_API = ConfigReader.getValue("GoogleAnalyticsId", this);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		linkedInUrl = System.getProperty("dalleria.linkedInUrl", baseUrl);
		translationUrl = baseUrl + "/translations";
		updateUrl = baseUrl + "/version";
		WEBSERVICE_URL = baseUrl;
		WEBSERVICE_TRANSLATION_URL = translationUrl;

		boldTypeface = loadFont("fonts/bold.ttf");
		regularTypeface = loadFont("fonts/regular.ttf");
		italicTypeface = loadFont("fonts/italic.ttf");

		networkConfig = Picasso.with(this);
		OneSignal.init(this, new NotificationReceivedHandler(this));

		loadData();
	}

	private Typeface loadFont(String path)
	{
		try
		{
			// createFromAsset throws for a missing or unreadable asset; returning the default
			// typeface instead keeps start-up from failing on a missing font file.
			return Typeface.createFromAsset(getAssets(), path);
		} catch (RuntimeException e)
		{
			Log.w(TAG, "font " + path + " not found");
			return Typeface.DEFAULT;
		}
	}

	public SharedPreferences getPreferences()
	{
		return getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public Location getLocation()
	{
		return location;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	/**
	 * Writes the session to the private data file.
	 */
	public void saveData()
	{
		try
		{
			// Overwrites the file with the whole session on every call; writeObject succeeds only
			// if the session and everything it holds are Serializable.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFileStreamPath(DATA_FILE)));
			try
			{
				out.writeObject(appData);
			} finally
			{
				out.close();
			}
		} catch (IOException | java.util.ConcurrentModificationException e)
		{
			// A request still writing into the session: the next save writes it whole.
			e.printStackTrace();
		}
	}

	private void loadData()
	{
		if (!getFileStreamPath(DATA_FILE).exists())
			return;
		try
		{
			FileInputStream fileIn = new FileInputStream(getFileStreamPath(DATA_FILE));
			try
			{
				ObjectInputStream in = new ObjectInputStream(fileIn);
				// Any failure, including a class mismatch on read, is caught below and leaves the
				// previous session in place.
				appData = (Session) in.readObject();
			} finally
			{
				fileIn.close();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
