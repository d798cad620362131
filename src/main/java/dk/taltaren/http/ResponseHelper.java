package dk.taltaren.http;

import dk.taltaren.http.model.ApiError;

public class ResponseHelper {

	/**
	 * Any 2xx status is a success; 997 and 998 are not.
	 */
	public static boolean isSuccess(int code) {
		return code >= 200 && code < 300;
	}

	public static boolean isSuccess(ApiError error) {
		return error != null && isSuccess(error.getCode());
	}
}
