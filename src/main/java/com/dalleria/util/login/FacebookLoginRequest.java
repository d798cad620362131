package com.dalleria.util.login;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.model.UserProfile;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a login request and sets the parsed "data" object as the app's profile.
 */
public class FacebookLoginRequest extends b_2 {

	public static final String TAG = FacebookLoginRequest.class.getSimpleName();

	String facebookToken;
	String linkedInToken;
	String deviceId;
	int loginType;

	/**
	 * The parameter order differs from the field order: loginType comes second and the LinkedIn
	 * token third.
	 */
	public FacebookLoginRequest(String facebookToken, int loginType, String linkedInToken, String deviceId, d resultListener) {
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
	protected UserProfile deliver(c response) throws JSONException {
		// Handle all the json data and convert to objects
		return UserProfile.fromJson(response.b().r("data"));
	}


	/**
	 * Performs the REST request 
	 * @throws JSONException 
	 */
	@Override
	protected c a() throws JSONException {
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

		// Each result passed to a(Object) replaces the stored profile.
		App.appData.setProfile(profile);
	
	}


	@Override
	protected void a(Object obj) {
		handleLogin((UserProfile)obj);
	}


	@Override
	protected Object b(c response) throws JSONException {
		return deliver(response);
	}

}
