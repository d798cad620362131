package com.dalleria.util.login;

import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.request.BaseRequestTask;
import com.dalleria.util.request.TaskCallback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and runs its own HTTP request from ApiHeaders rather than going through ApiClient.
 */
public class GripCodeLoginRequest extends BaseRequestTask {

	public static final String TAG = GripCodeLoginRequest.class.getSimpleName();

	String code, password;

	public GripCodeLoginRequest(String code, String password, TaskCallback resultListener) {
		super(resultListener);
		this.code = code;
		this.password = password;
	}

	/*
	 * Build the request with the login parameters and execute it
	 */
	@Override
	protected Response buildRequest() throws IOException 
	{
		// The body carries the "code" and "password" values given to the constructor.
		RequestBody body = new FormEncodingBuilder().add("code", code).add("password", password).build();
			
		Request request = ApiHeaders.toRequestParams().post(body).url(ApiHeaders.baseUrl+"/grip_code").build();

		dk.taltaren.utils.Logger.debug(TAG, " " + request.toString());

		return ApiHeaders.httpClient.newCall(request).execute();

	}



	/*
	 * Must read the login response
	 */
	@Override
	protected Object parseResponse(Response response) throws IOException, JSONException {
		return readLoginData(response);
	}

	/**
	 * Override this method to handle the returned user profile
	 * @param profile
	 */
	protected void handleLogin(UserProfile profile) {}

	/*
	 * Pass the parsed user profile on
	 */
	@Override
	protected void onResult(Object result)
	{
		// Relies on parseResponse returning a UserProfile. A null result passes through the cast.
		handleLogin((UserProfile)result);
	}

	/**
	 * Convert login response object to java
	 * @param response
	 * @return UserProfile
	 * @throws IOException 
	 * @throws JSONException 
	 */
	protected UserProfile readLoginData(Response response) throws IOException, JSONException
	{		
		// The body must be a JSON object with a "data" object. If "data" is missing or not an
		// object, getJSONObject throws JSONException.
		JSONObject jobj = new JSONObject(response.body().string());
		jobj=jobj.getJSONObject("data");

		// toString(3) indents by three spaces. It is used only for this log line.
		dk.taltaren.utils.Logger.log(TAG, "response: " + jobj.toString(3));

		return UserProfile.fromJson(jobj);

	}


}
