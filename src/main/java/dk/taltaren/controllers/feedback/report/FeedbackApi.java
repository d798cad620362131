/*
 * Builds a multipart form from the feedback fields and an optional PNG of the image, posts it to
 * the web service's feedback path, and turns the outcome into one int: the status code of whatever
 * response came back, or NO_CONNECTION when the call throws. One instance, created on the first
 * getInstance call, holds one OkHttpClient that every send reuses. Null text fields are left out
 * of the form instead of being sent empty.
 */
package dk.taltaren.controllers.feedback.report;

import android.graphics.Bitmap;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import dk.taltaren.base.NBaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Sends feedback as a multipart form to {WEBSERVICE_URL}/feedback.
 */
public class FeedbackApi {

	/**
	 * Returned when the request got no response.
	 */
	public static final int NO_CONNECTION = 997;

	private static FeedbackApi instance;
	/**
	 * Shared by every request, so OkHttp's connection pool and settings carry over between sends.
	 */
	private final OkHttpClient client = new OkHttpClient();

	public static FeedbackApi getInstance() {
		if (instance == null)
			instance = new FeedbackApi();
		return instance;
	}

	/**
	 * Blocks until the server answers; call it off the UI thread.
	 *
	 * @return the response status code, or NO_CONNECTION
	 */
	public int sendFeedback(String email, String message, String appVersion, String osVersion, Bitmap image, String category) {
		MultipartBuilder form = new MultipartBuilder().type(MultipartBuilder.FORM);
		addPart(form, "email", email);
		addPart(form, "message", message);
		addPart(form, "app_version", appVersion);
		addPart(form, "os_version", osVersion);
		addPart(form, "category", category);

		if (image != null) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// PNG is lossless, so the quality of 100 is ignored; the whole bitmap is encoded into
			// memory before the request is built.
			image.compress(Bitmap.CompressFormat.PNG, 100, png);
			form.addFormDataPart("image", "image.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
		}

		try {
			Request request = new Request.Builder()
					.url(NBaseApplication.getInstance().WEBSERVICE_URL + "/feedback")
					.post(form.build())
					.build();
			Response response = client.newCall(request).execute();
			// Only the status code is used, but the body is closed so the connection can be
			// released.
			response.body().close();
			return response.code();
		} catch (IOException | RuntimeException e) {
			return NO_CONNECTION;
		}
	}

	private static void addPart(MultipartBuilder form, String name, String value) {
		if (value != null)
			form.addFormDataPart(name, value);
	}
}
