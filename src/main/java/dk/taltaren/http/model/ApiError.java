package dk.taltaren.http.model;

import org.json.JSONObject;

/**
 * The outcome of one request: the HTTP status code (or 997 for no connection, 998 for a response
 * that could not be parsed) and the body when it was a JSON object.
 */
public class ApiError {

	private int code;
	private JSONObject json;

	public ApiError(int code) {
		this.code = code;
	}

	public ApiError(int code, JSONObject json) {
		this.code = code;
		this.json = json;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * Null when the body was empty or not a JSON object.
	 */
	public JSONObject getJson() {
		return json;
	}
}
