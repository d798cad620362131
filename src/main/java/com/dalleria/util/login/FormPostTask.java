/*
 * Turns a map of fields into a JSON object, sends it with updateProfile after refreshing the auth
 * header, and parses the reply's "data" object into a UserProfile. handleData casts its argument
 * to UserProfile and passes it to handleUser, which is empty here, so a subclass overrides
 * handleUser to use the profile.
 */
package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.UserProfile;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public class FormPostTask extends dk.taltaren.tasks.ResultTask {

    public static final String TAG = FormPostTask.class.getSimpleName();

    /**
     * Raw map filled by putAll at construction, so later changes to the caller's map do not reach
     * the request. Keys must be Strings, or the cast in request throws ClassCastException.
     */
    HashMap params = new HashMap();

    public FormPostTask(HashMap params, dk.taltaren.tasks.ResultListener taskListener){
        super(taskListener);
        this.params.putAll(params);

    }

    protected UserProfile parseResponse(dk.taltaren.http.model.ApiError data) throws JSONException {
        JSONObject json = new JSONObject(data.getJson()
                .getJSONObject("data").toString());
        dk.taltaren.utils.Logger.log(TAG, "response: " + json.toString(3));
        return UserProfile.fromJson(json);
    }

    @Override
    protected dk.taltaren.http.model.ApiError request() throws JSONException {

        JSONObject formBuilder = new JSONObject();

        if(params.size()>0) {
            Iterator it = params.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                // org.json drops a key whose value is null, so such fields are not sent at all.
                formBuilder.put((String)entry.getKey(),entry.getValue());
            }
        }

        ApiHeaders.refreshAuthHeader();

        dk.taltaren.http.model.ApiError apiError = ApiClient.getInstance().updateProfile(formBuilder);
        return apiError;
    }

    protected void handleUser(UserProfile data){

    }

    @Override
    protected void handleData(Object data) {
        handleUser((UserProfile) data);
    }

    @Override
    protected Object parse(dk.taltaren.http.model.ApiError data) throws JSONException {
        return parseResponse(data);
    }

}
