package dk.taltaren.controllers.analytics;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import dk.taltaren.base.NBaseApplication;
import dk.taltaren.utils.Logger;

/**
 *
 * Google Analytics wrapper
 */
public class AnalyticsController {
    private final static String TAG = AnalyticsController.class.getName();

    /**
     *
     * Message that shows if the EasyTracker's context is null when tracking
     */
    private static String TRACKING_ERROR = "Tracking failed! " +
            "EasyTracker's context is null. " +
            "Remember to call EasyTracker.getTracker().setContext(context) before NGoogleAnalytics.trackView()." +
            "This error is probably caused by receiving a push after the app has been force-closed. " +
            "Therefore it needs the setContext(context) call in order to track properly. " +
            "(Check your push-receiver-class)";

    /**
     *
     * This method should be called on every activity start
     * @param activity the activity in the context of the EasyTracker
     */
    public static void onActivityStart(Activity activity){
        // Does nothing when GOOGLE_ANALYTICS_API is null, so apps without analytics can call this
        // from every activity unconditionally.
        if(NBaseApplication.getInstance().GOOGLE_ANALYTICS_API != null) EasyTracker.getInstance(activity).activityStart(activity);
    }

    /**
     *
     * Sets the screen name and sends an app view hit
     * @param context the activity used to get the tracker
     * @param actionString screen name sent to analytics
     */
    public static void trackView(Activity context, String actionString) {
        try {
            // A null GOOGLE_ANALYTICS_API only logs a debug line and sends nothing.
            if (NBaseApplication.getInstance().GOOGLE_ANALYTICS_API == null){
                Logger.debug(TAG + " trackView", "GOOGLE_ANALYTICS_API is null");
            }
            else {
                Tracker tracker1 = EasyTracker.getInstance(context);
                tracker1.set("&cd", actionString);
                tracker1.send(MapBuilder.createAppView().build());
            }
        } catch (Exception e) {
            // Any Exception is logged with TRACKING_ERROR and swallowed, so a tracking failure
            // never reaches the calling activity.
            Logger.error(TAG, TRACKING_ERROR);
            Logger.logException(e);
        }
    }


    /**
     *
     * Sends an event hit with the given action
     * @param context the activity used to get the tracker
     * @param action event action sent to analytics
     */
    public static void trackEvent(Activity context, String action) {
        try {
            if (NBaseApplication.getInstance().GOOGLE_ANALYTICS_API == null){
                Logger.debug(TAG + " trackEvent", "GOOGLE_ANALYTICS_API is null");
            }
            else {
                EasyTracker.getInstance(context).send(MapBuilder.createEvent("ui_action", action, null, null).build());
            }
        } catch (Exception e) {
            Logger.error(TAG, TRACKING_ERROR);
            Logger.logException(e);
        }
    }

    /**
     *
     * This method should be called on every activity stop
     * @param activity the activity in the context of the EasyTracker
     */
    public static void onActivityStop(Activity activity) {
        // Same null guard as onActivityStart; keep the two in step so start and stop calls stay
        // paired.
        if(NBaseApplication.getInstance().GOOGLE_ANALYTICS_API != null) EasyTracker.getInstance(activity).activityStop(activity);
    }
}
