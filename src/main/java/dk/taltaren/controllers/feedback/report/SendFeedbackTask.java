package dk.taltaren.controllers.feedback.report;

import android.graphics.Bitmap;

import dk.taltaren.http.model.IntegerResultListener;
import dk.taltaren.tasks.IntegerResultTask;

/**
 * Task to send feedback
 */
public class SendFeedbackTask extends IntegerResultTask
{
    private Bitmap image;
    private String category;
    private String email;
    private String appVersion;
    private String osVersion;
    private String message;

    /**
     * Send feedback
     * @param image An image to add to the message
     * @param category The category of the message
     * @param appVersion The app version
     * @param osVersion The os version
     * @param email An email
     * @param message The message
     * @param listener The listener
     */
    public SendFeedbackTask(Bitmap image, String category, String email, String message, String appVersion, String osVersion, IntegerResultListener listener)
    {
        // super must run first, so the listener reaches the base task before any field of this
        // task is set.
        super(listener);
        this.image = image;
        this.category = category;
        this.email = email;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.message = message;
    }

    @Override
    protected Integer work(String... params)
    {
        // params is ignored and all input comes from the constructor. The arguments go in a
        // different order than the constructor takes them (email and message first), so keep the
        // two lists matched when editing.
        return FeedbackApi.getInstance().sendFeedback(email, message, appVersion, osVersion, image, category);
    }
}
