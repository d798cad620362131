package com.dalleria.util.login;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ApiHeaders;
import com.dalleria.util.model.UserProfile;
import dk.taltaren.h.c.f;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends every entry of a copied parameter map through updateProfile and parses the returned
 * UserProfile without storing it.
 */
public class FormPostTask extends dk.taltaren.f.f {

    public static final String TAG = FormPostTask.class.getSimpleName();

    HashMap params = new HashMap();

    public FormPostTask(HashMap params, dk.taltaren.f.h taskListener){
        super(taskListener);
        // This is a shallow copy, so later changes to the caller's map do not alter the request. A
        // null map throws NullPointerException here.
        this.params.putAll(params);

    }

    protected UserProfile parseResponse(dk.taltaren.h.b.c data) throws JSONException {
        // Parsing from the string builds a new JSONObject. It throws JSONException if that text is
        // not a JSON object.
        JSONObject json = new JSONObject(data.b()
                .r("data").toString());
        dk.taltaren.g.c.a(TAG, "response: " + json.toString(3));
        return UserProfile.fromJson(json);
    }

    @Override
    protected dk.taltaren.h.b.c a() throws JSONException {

        f formBuilder = new f();

        if(params.size()>0) {
            Iterator it = params.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                // Every key must be a String, or this cast throws ClassCastException. HashMap
                // order is unspecified, so field order can differ from one run to the next.
                formBuilder.a((String)entry.getKey(),entry.getValue());
            }
        }

        ApiHeaders.refreshAuthHeader();

        dk.taltaren.h.b.c apiError = ApiClient.getInstance().updateProfile(formBuilder);
        return apiError;
    }

    protected void handleUser(UserProfile data){

    }

    @Override
    protected void a(Object data) {
        handleUser((UserProfile) data);
    }

    @Override
    protected Object b(dk.taltaren.h.b.c data) throws JSONException {
        return parseResponse(data);
    }

}
