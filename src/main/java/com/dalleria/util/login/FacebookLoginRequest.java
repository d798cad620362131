package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a login request and sets the parsed "data" object as the app's profile.
 */
public class FacebookLoginRequest extends JsonRequestTask {

	public static final String TAG = FacebookLoginRequest.class.getSimpleName();

	String facebookToken;
	String linkedInToken;
	String deviceId;
	int loginType;

	/**
	 * The parameter order differs from the field order: loginType comes second and the LinkedIn
	 * token third.
	 */
	public FacebookLoginRequest(String facebookToken, int loginType, String linkedInToken, String deviceId, RequestListener resultListener) {
		super(resultListener);
		this.facebookToken = facebookToken;
		this.linkedInToken = linkedInToken;
		this.deviceId = deviceId;
		this.loginType = loginType;
	}

	/**
	 * parse the user profile
	 * @param response
	 * @return a UserProfile object 
	 * @throws JSONException
	 */
	protected UserProfile deliver(ApiError response) throws JSONException {
		// Handle all the json data and convert to objects
		return UserProfile.fromJson(response.getJson().getJSONObject("data"));
	}


	/**
	 * Performs the REST request 
	 * @throws JSONException 
	 */
	@Override
	protected ApiError request() throws JSONException {
		// If facebookToken is null, put removes the key rather than storing null, so
		// "facebookToken" is then absent.
		JSONObject obj = new JSONObject();
		obj.put("facebookToken", facebookToken);
		obj.put("linkedInToken", "");


		return ApiClient.getInstance().postLogin(obj,"",loginType,linkedInToken, deviceId);
	}



	/**
	 * handle the profile data
	 * @param profile
	 */
	protected void handleLogin(UserProfile profile)	{

		// Each profile passed to handleLogin replaces the stored profile.
		App.appData.setUser(profile);
	
	}


	@Override
	protected void handleData(Object obj) {
		handleLogin((UserProfile)obj);
	}


	@Override
	protected Object parse(ApiError response) throws JSONException {
		return deliver(response);
	}

}
