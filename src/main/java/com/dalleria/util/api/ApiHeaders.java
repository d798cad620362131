/*
 * Builds the shared HTTP headers sent with API requests through OkHttp. A static map is filled
 * once when the class loads, with fixed Accept and Version values, an app id, an authorization
 * token and the device location. toRequestParams then refreshes only the authorization entry and
 * copies every map entry onto a new Request.Builder, which the caller completes. baseUrl and
 * httpClient are shared statics read when the class loads.
 */
package com.dalleria.util.api;

import com.dalleria.App;
import com.dalleria.util.SessionState;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ApiHeaders {

    /**
     * Filled once when the class first loads, so the location read here stays fixed (the token is
     * refreshed for each request); without a location, Lat and Lng are sent as "0.0".
     */
    public static HashMap headers = new HashMap();
    public static String baseUrl = App.getInstance().baseUrl;
    public static OkHttpClient httpClient = new OkHttpClient();
	static {
        headers.put("Accept", "application/json");
		headers.put("Version", "2.5");
        headers.put("X-AppId", SessionState.token);

        // The signed-in user's access token comes first; otherwise the stored ACCESS_TOKEN
        // preference is used when present. If neither exists, no X-Authorization key is added.
        if(App.appData.hasUser()) {
            headers.put("X-Authorization", App.appData.getUser().getAccessToken());
        }
        else {
            if(App.getInstance().getPreferences().contains("ACCESS_TOKEN")) {
                headers.put("X-Authorization", App.getInstance().getPreferences().getString("ACCESS_TOKEN", null));
            }
        }

        if(App.getInstance().getLocation() != null) {
            headers.put("Lat", String.valueOf(App.getInstance().getLocation().getLatitude()));
            headers.put("Lng", String.valueOf(App.getInstance().getLocation().getLongitude()));
        }
        else {
            headers.put("Lat", "0.0");
            headers.put("Lng", "0.0");
        }
	}

    /**
     * Repeats the class-load token lookup so that a login after class load reaches later requests.
     * When neither source has a token, any earlier X-Authorization value stays in the map, because
     * nothing removes it.
     */
    public static void refreshAuthHeader() {
        if(App.appData.hasUser()) {
            headers.put("X-Authorization", App.appData.getUser().getAccessToken());
        }
        else {
            if(App.getInstance().getPreferences().contains("ACCESS_TOKEN")) {
                headers.put("X-Authorization", App.getInstance().getPreferences().getString("ACCESS_TOKEN", null));
            }
        }
    }

    public static Request.Builder toRequestParams() {
        refreshAuthHeader();
        Request.Builder re = new Request.Builder();
        // The map is raw, so each entry is cast to a String pair; every value put into headers
        // must be a String for this loop to work.
        for (Map.Entry<String, String> entry : ((Set<Map.Entry<String,String>>) headers.entrySet()))
        {
            re.addHeader(entry.getKey(), entry.getValue());
        }
        return re;
    }
}
