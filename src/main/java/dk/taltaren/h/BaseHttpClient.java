package dk.taltaren.h;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import dk.taltaren.controllers.StreamUtils;
import dk.taltaren.http.model.ApiError;
import dk.taltaren.utils.Logger;

/**
 * HTTP client over HttpURLConnection: a(url) is a GET, a(url, params) a form-encoded POST, delete(url)
 * a DELETE. Every request sends the headers last given to setHeaders. A request that cannot reach the
 * server throws IOException; any answer, error statuses included, comes back as an ApiError with
 * the status code and the body if it is a JSON object.
 */
public class BaseHttpClient {

	private static final int TIMEOUT_MS = 30000;

	/** Log each request and its status. */
	protected boolean logRequests;
	/** Ask for JSON with an Accept header. */
	protected boolean acceptJson;
	/** Follow redirects. */
	protected boolean followRedirects;
	/** Bypass HTTP caches. */
	protected boolean bypassCache;
	/** Parse the body as JSON; when false the ApiError carries no JSON. */
	protected boolean parseJson;

	private List<Header> headers = new ArrayList<Header>();

	/**
	 * Replaces the headers sent with every following request.
	 */
	public void setHeaders(List<Header> headers) {
		this.headers = headers != null ? headers : new ArrayList<Header>();
	}

	public ApiError get(String url) throws IOException {
		return request("GET", url, null);
	}

	public ApiError post(String url, JSONObject params) throws IOException {
		return request("POST", url, params != null ? FormEncoder.encode(params) : "");
	}

	public ApiError delete(String url) throws IOException {
		return request("DELETE", url, null);
	}

	private ApiError request(String method, String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method);
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setInstanceFollowRedirects(followRedirects);
			connection.setUseCaches(!bypassCache);
			if (acceptJson)
				connection.setRequestProperty("Accept", "application/json");
			for (Header header : headers)
				connection.setRequestProperty(header.getName(), header.getValue());

			if (body != null) {
				byte[] bytes = body.getBytes("UTF-8");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream os = connection.getOutputStream();
				os.write(bytes);
				os.close();
			}

			int code = connection.getResponseCode();
			if (logRequests)
				Logger.debug("BaseHttpClient", method + " " + url + " -> " + code);
			return new ApiError(code, parseJson ? parse(readBody(connection, code)) : null);
		} finally {
			connection.disconnect();
		}
	}

	private static String readBody(HttpURLConnection connection, int code) throws IOException {
		InputStream is = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (is == null)
			return "";
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		StreamUtils.copyStream(is, os);
		is.close();
		return os.toString("UTF-8");
	}

	private static JSONObject parse(String body) {
		String trimmed = body.trim();
		if (!trimmed.startsWith("{"))
			return null;
		try {
			return new JSONObject(trimmed);
		} catch (JSONException e) {
			Logger.log(e);
			return null;
		}
	}
}
