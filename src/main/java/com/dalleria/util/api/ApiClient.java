package com.dalleria.util.api;

import com.dalleria.App;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Community2;
import com.dalleria.util.model.CommunityList2;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import dk.taltaren.http.model.ApiError;
import dk.taltaren.http.ResponseHelper;
import org.json.JSONObject;
import dk.taltaren.h.BaseHttpClient;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicHeader;
import org.json.JSONException;

/**
 * The class <code>ApiClient</code> is the central http client used for communication with api.
 */

public class ApiClient extends BaseHttpClient {
    /**
     * Shared instance handed out by getInstance. It is created on the first call and reused after
     * that.
     */
    private static ApiClient instance; // Singleton Instance
    /**
     * Rebuilt from scratch by every addDefaultHeaders call, so it always reflects the app state at
     * the moment of the request.
     */
    private ArrayList headers; // Default headers
    private String logTag = ApiClient.class.getName();

    /**
     * Instantiates a new Api client.
     * Add's the default headers to all calls
     */
    public ApiClient() {
        // App.appData and App.getInstance() are read here, so both must be ready before the first
        // getInstance call.
        addDefaultHeaders();
        logRequests = true;
        acceptJson = true;
        followRedirects = true;
        bypassCache = true;
        parseJson = true;
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ApiClient getInstance() {
        // Lazy creation: the first caller builds the client and with it the first header list.
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Replaces the header list instead of appending to it, so repeated calls never stack duplicate
     * headers. Anything added to the old list before this call is dropped: callers add theirs after it.
     */
    private void addDefaultHeaders() {
        headers = new ArrayList();
        // A logged-in user's token takes precedence over the stored ACCESS_TOKEN preference. If
        // neither exists, no X-Authorization header is sent.
        if (App.appData.hasUser()) {
            headers.add(new BasicHeader("X-Authorization", App.appData.getUser().getAccessToken()));
        } else if (App.getInstance().getPreferences().contains("ACCESS_TOKEN")) {
            headers.add(new BasicHeader("X-Authorization", App.getInstance().getPreferences().getString("ACCESS_TOKEN", null)));
        }

        if (App.appData.getDeviceId() != null) {
            headers.add(new BasicHeader("X-NewAer-DeviceID", App.appData.getDeviceId()));
        }

        // A LinkedIn token that is null or contains the marker "EXPIRED" is left out instead of
        // being sent.
        if (App.appData.getLinkedInToken() != null && !App.appData.getLinkedInToken().contains("EXPIRED")) {
            headers.add(new BasicHeader("X-Linked-In-Token", App.appData.getLinkedInToken()));
        }

        // The Facebook header needs FacebookSdk.isInitialized() to return true and a current access token whose string
        // is non-null and non-empty.
        if (FacebookSdk.isInitialized() && AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getToken() != null && AccessToken.getCurrentAccessToken().getToken().length() > 0) {
            headers.add(new BasicHeader("X-Facebook-Token", AccessToken.getCurrentAccessToken().getToken()));
        }


        // Only positive ids and the value -1 are sent. For example, 0 or -2 leave the header out
        // entirely.
        if (App.appData.getCurrentCommunityId() > 0 || App.appData.getCurrentCommunityId() == -1) {
            headers.add(new BasicHeader("X-Current-Community-Id", String.valueOf(App.appData.getCurrentCommunityId())));
        }


        // Lat and Lng are always present. Without a known location both fall back to "0.0".
        if (App.getInstance().getLocation() != null) {
            headers.add(new BasicHeader("Lat", String.valueOf(App.getInstance().getLocation().getLatitude())));
            headers.add(new BasicHeader("Lng", String.valueOf(App.getInstance().getLocation().getLongitude())));
        } else {
            headers.add(new BasicHeader("Lat", "0.0"));
            headers.add(new BasicHeader("Lng", "0.0"));
        }
        headers.add(new BasicHeader("Version", "2.5"));

        headers.add(new BasicHeader("X-AppId", SessionState.token));

        headers.add(new BasicHeader("X-AppVersion", String.valueOf(4)));

        // Lat, Lng, Version, X-AppId and X-AppVersion are always added above, so the list holds at
        // least five entries here.
        if (headers.size() > 0) {
            setHeaders(headers);
        }
    }

    /**
     * Gets user.
     *
     * @param userId the user id
     * @return the user
     */
    public ApiError getUser(int userId) {
        // Refreshes headers before the request so token or community changes since the last call
        // are picked up.
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/user/" + userId);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getUser, ID:" + userId, e);
        }

        return apiError;

    }



    /**
     * Gets chat list.
     *
     * @param limit the limit
     * @param page  the page
     * @return the chat list
     */
    public ApiError getChatList(int limit, int page) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            // -1 means "not set": that key is left out of the query.
            if (limit != -1) {
                params.put("limit", limit);
            }

            if (page != -1) {
                params.put("page", page);
            }

            String paramsString = params != null ? dk.taltaren.h.FormEncoder.toQueryString(params) : "";

            apiError = get(App.getInstance().baseUrl + "/chat/index" + paramsString);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getChatList", e);
        }
        return apiError;
    }

    public ApiError getCommunityAttendees(int id, String page) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            // page is appended as given, without URL encoding.
            apiError = get(App.getInstance().baseUrl + "/community/" + id + "/index_users?page=" + page);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunityAttendees", e);
        }
        return apiError;
    }

    /**
     * Gets community attendees search.
     *
     * @param id     the id
     * @param search the search
     * @param page   the page
     * @return the community attendees search
     */
    public ApiError getCommunityAttendeesSearch(int id, String search, int page) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            // A page of 0 or below omits the page parameter. The search term is UTF-8 encoded, and
            // a null search throws inside encode, which lands in the catch and returns null.
            if (page > 0) {
                apiError = get(App.getInstance().baseUrl + "/community/" + id + "/index_users?adhoc=1&page=" + URLEncoder.encode(String.valueOf(page)) + "&search=" + URLEncoder.encode(search, "UTF-8"));
            } else {
                apiError = get(App.getInstance().baseUrl + "/community/" + id + "/index_users?adhoc=1&search=" + URLEncoder.encode(search, "UTF-8"));
            }
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunityAttendeesSearch", e);
        }
        return apiError;
    }


    /**
     * Archive match api error.
     *
     * @param userId the user id
     * @return the api error
     */
    public ApiError archiveMatch(long userId) {

        addDefaultHeaders();

        ApiError apiError = null;

        try {


            // Goes through delete(...) instead of the overridden get(...), so the addDefaultHeaders call
            // at the top of this method is the only header refresh for this request.
            apiError = delete(App.getInstance().baseUrl + "/archive_between_users/" + userId);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "deleteMatch", e);
        }

        return apiError;
    }

    /**
     * Post answer api error.
     *
     * @param subjectId   the subject id
     * @param communityId the community id
     * @param answer      the answer
     * @param dummy       the dummy
     * @return the api error
     */
    public ApiError postAnswer(long subjectId, long communityId, int answer, boolean dummy) {

        addDefaultHeaders();

        ApiError apiError = null;

        try {

            JSONObject params = new JSONObject();

            params.put("matcher_user_id", subjectId);
            params.put("answer", answer);
            params.put("artificial_match", dummy);

            // community_id is sent only for positive ids. 0 or a negative value omits it.
            if (communityId > 0) {
                params.put("community_id", communityId);
            }

            apiError = post(App.getInstance().baseUrl + "/answer", params);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postAnswer", e);
        }
        return apiError;
    }

    /**
     * Reschedule meeting api error.
     *
     * @param confirmationID the confirmation id
     * @param subjectId      the subject id
     * @param locationId     the location id
     * @param containerId    the container id
     * @param slotId         the slot id
     * @param message        the message
     * @return the api error
     */
    public ApiError rescheduleMeeting(long confirmationID, long subjectId, long locationId, long containerId, long slotId, String message) {

        addDefaultHeaders();

        ApiError apiError = null;

        try {

            JSONObject params = new JSONObject();

            params.put("requestee_id", subjectId);
            params.put("container_id", locationId); // TODO: This is the container_id - rename
            params.put("location_id", containerId); // TODO: This is the location_id - rename
            params.put("slot_id", slotId);

            // comment is optional and is left out when message is null.
            if (message != null) {
                params.put("comment", (Object) message);
            }

            apiError = post(App.getInstance().baseUrl + "/meeting/" + confirmationID + "/reschedule", params);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postBlockAdd", e);
        }
        return apiError;
    }

    /**
     * Add meeting api error.
     *
     * @param subjectId   the subject id
     * @param locationId  the location id
     * @param containerId the container id
     * @param slotId      the slot id
     * @param message     the message
     * @return the api error
     */
    public ApiError addMeeting(long subjectId, long locationId, long containerId, long slotId, String message) {

        addDefaultHeaders();

        ApiError apiError = null;

        try {

            JSONObject params = new JSONObject();

            params.put("requestee_id", subjectId);
            params.put("container_id", locationId); // TODO: This is the container_id - rename
            params.put("location_id", containerId); // TODO: This is the location_id - rename
            params.put("slot_id", slotId);

            if (message != null) {
                params.put("comment", (Object) message);
            }


            apiError = post(App.getInstance().baseUrl + "/meeting/add", params);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postBlockAdd", e);
        }
        return apiError;
    }

    /**
     * Decline meeting api error.
     *
     * @param confirmationID the confirmation id
     * @param status         the status
     * @param subjectId      the subject id
     * @param type           the type
     * @return the api error
     */
    public ApiError declineMeeting(long confirmationID, long status, long subjectId, String type) {

        addDefaultHeaders();

        ApiError apiError = null;

        try {

            JSONObject params = new JSONObject();

            params.put("requestee_id", subjectId);
            params.put("type", (Object) type);
            params.put("status", status);

            // confirmationID goes into the path. The other values go as parameters.
            apiError = post(App.getInstance().baseUrl + "/meeting/" + confirmationID + "/decline", params);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postBlockAdd", e);
        }
        return apiError;
    }

    /**
     * Post chat message api error.
     *
     * @param recipientId the recipient id
     * @param text        the text
     * @return the api error
     */
    public ApiError postChatMessage(long recipientId, String text) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            params.put("reciever_user_id", recipientId);
            params.put("message", (Object) text);

            apiError = post(App.getInstance().baseUrl + "/chat/add", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postAddChatMessage", e);
        }
        return apiError;
    }

    /**
     * Gets chat index.
     *
     * @param recipientId the recipient id
     * @param markRead    the mark read
     * @param before      the before
     * @param since       the since
     * @return the chat index
     */
    public ApiError getChatIndex(long recipientId, boolean markRead, long before, long since) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            params.put("mark_as_read", markRead);

            // Passing -1 for either bound leaves that bound out of the query.
            if (before != -1) {
                params.put("since", before);
            }

            if (since != -1) {
                params.put("before", since);
            }
            String paramsString = params != null ? dk.taltaren.h.FormEncoder.toQueryString(params) : "";

            apiError = get(App.getInstance().baseUrl + "/chat/" + recipientId + "/index" + paramsString);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getChatIndex", e);
        }
        return apiError;
    }

    /**
     * Post skill user edit api error.
     *
     * @param communities the communities
     * @return the api error
     */
    public ApiError updateUserSkills(CommunityList2 communities) {
        addDefaultHeaders();
        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            // Keys are indexed: three communities become skill_id[0], skill_id[1] and skill_id[2],
            // each holding the id as a string. An empty list sends no skill_id keys.
            for (int i = 0; i < communities.size(); i++) {
                params.put("skill_id[" + i + "]", (Object) ("" + ((Community2) communities.get(i)).getId()));
            }
            apiError = post(App.getInstance().baseUrl + "/skill/user/edit", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postSkillUserEdit", e);
        }
        return apiError;
    }

    /**
     * Save subject interest api error.
     *
     * @param ids the ids
     * @return the api error
     */
    public ApiError saveSubjectInterests(dk.taltaren.lists.ExpiringArrayList ids) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            // The whole ids object is sent under the single key "reasons".
            params.put("reasons", ids);

            apiError = post(App.getInstance().baseUrl + "/me/save_user_subject_interests", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getSubjectInterests", e);
        }
        return apiError;
    }

    /**
     * Post update user api error.
     *
     * @param params the params
     * @return the api error
     */
    public ApiError updateProfile(JSONObject params) {
        addDefaultHeaders();
        setHeaders(headers);

        ApiError apiError = null;

        try {
            apiError = post(App.getInstance().baseUrl + "/me/update_profile", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postUpdateUser", e);
        }
        return apiError;

    }

    /**
     * Every request through this overload rebuilds the default headers first. Any exception is
     * swallowed here and null is returned, so callers see null rather than an exception.
     */
    @Override
    public ApiError get(String __url) {
        ApiError apiError = null;
        try {
            addDefaultHeaders();
            apiError = super.get(__url);
        } catch (Exception e) {
        }

        return apiError;
    }

    /**
     * Gets search chat list.
     *
     * @param search the search
     * @param page   the page
     * @return the search chat list
     */
    public ApiError getSearchChatList(String search, int page) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            if (!"".equals(search)) {
                params.put("search", (Object) search);
            }

            // -1 leaves page out of the query.
            if (page != -1) {
                params.put("page", page);
            }

            String paramsString = params != null ? dk.taltaren.h.FormEncoder.toQueryString(params) : "";

            apiError = get(App.getInstance().baseUrl + "/chat/index" + paramsString);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getSearchChatList", e);
        }

        return apiError;
    }

    /**
     * <p>
     * Sends a request to a URL with a specific set of parameters, refreshing the default headers first
     * </p>
     *
     * @param __url  the url
     * @param params with params set
     * @return the api error
     */
    @Override
    public ApiError post(String __url, JSONObject params) {
        // Same contract as the single-argument overload: headers are rebuilt, exceptions are
        // swallowed and null is returned.
        ApiError apiError = null;
        try {
            addDefaultHeaders();
            apiError = super.post(__url, params);
        } catch (Exception e) {
        }

        return apiError;
    }

    /**
     * Post verify no id api error.
     *
     * @param verificationString the verification string
     * @param confidentialData   the confidential data
     * @return the api error
     */
    public ApiError postVerifyNoId(String verificationString, String confidentialData) {
        JSONObject params = new JSONObject();

        // If setting a parameter throws, the exception is ignored and the request still goes out
        // with whatever parameters were set before the failure.
        try {
            params.put("ref_code", (Object) verificationString);
            params.put("email", (Object) confidentialData);
            // The context value is fixed and matches postVerifyRefCode, which posts to the same
            // endpoint without an email.
            params.put("context", (Object) "event_edition_registration");
        } catch (Exception e) {
        }

        addDefaultHeaders();
        setHeaders(headers);

        ApiError apiError = null;

        try {
            apiError = post(App.getInstance().baseUrl + "/community/verify/no_id", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postUpdateUser", e);
        }
        return apiError;
    }

    /**
     * Gets community attendees search.
     *
     * @param url    the url
     * @param search the search
     * @param page   the page
     * @return the community attendees search
     */
    public ApiError getCommunityAttendeesSearch(String url, String search, int page) {
        addDefaultHeaders();

        ApiError apiError = null;
        try {
            if (page > 0) {
                // Same paging rule as the id-based overload, but the caller supplies the full base
                // url.
                apiError = get(url + "?adhoc=1&page=" + URLEncoder.encode(String.valueOf(page)) + "&search=" + URLEncoder.encode(search, "UTF-8"));
            } else {
                apiError = get(url + "?adhoc=1&search=" + URLEncoder.encode(search, "UTF-8"));
            }
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunityAttendeesSearch", e);
        }
        return apiError;
    }

    /**
     * Gets find.
     *
     * @param communities the communities
     * @return the find
     */
    public ApiError getFind(ArrayList communities) {
        addDefaultHeaders();
        ApiError apiError = null;

        try {
            StringBuilder params = new StringBuilder();

            // A null list sends no filter. A non-null list is joined with commas; for example, [3,
            // 7, 9] becomes "?community_id=3,7,9". An empty list yields "?community_id=" with no
            // value.
            if (communities != null) {
                params.append("?community_id=");
                for (int i = 0; i < communities.size(); i++) {
                    params.append(communities.get(i));

                    if (i < communities.size() - 1) {
                        params.append(",");
                    }
                }
            }

            apiError = get(App.getInstance().baseUrl + "/find" + params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getFind", e);
        }
        return apiError;
    }

    /**
     * Updates the user with the given LinkedIn profile.
     *
     * @param userData the user data
     * @param linkedIn the linked in profile
     * @return the api error
     */
    public ApiError updateLinkedInProfile(JSONObject userData, String linkedIn) {
        addDefaultHeaders();
        // getString throws JSONException when a key is missing. In that case the stack trace is
        // printed and the request still proceeds.
        try {
            String linkedInToken = userData.getString("linkedInToken");
            String facebookToken = userData.getString("facebookToken");

            if (linkedInToken != null && !linkedInToken.equals("")) {
                headers.add(new BasicHeader("X-Linked-In-Token", linkedInToken));
            }

            if (facebookToken != null && !facebookToken.equals("")) {
                headers.add(new BasicHeader("X-Facebook-Token", facebookToken));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();

            // linkedin_profile is sent only when linkedIn is non-null.
            if (linkedIn != null) {
                params.put("linkedin_profile", (Object) linkedIn);
            }

            // super.a keeps the token headers; this class's get() would rebuild the list without them.
            apiError = super.post(App.getInstance().baseUrl + "/me/update", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postUpdateUser", e);
        }
        return apiError;
    }

    /**
     * Logs in with the first social token found in the user data.
     *
     * @param userData    the user data
     * @param OS          the linked in profile
     * @param id          the user registration id
     * @param countryCode the value of the Lat header
     * @param longitude   the value of the Lng header
     * @return the api error
     */
    public ApiError postLogin(JSONObject userData, String OS, int id, String countryCode, String longitude) {
        dk.taltaren.utils.Logger.log(logTag, "postLogin");
        // Login uses its own header list instead of the default one, so no X-Authorization,
        // device, community or X-AppVersion header is built here.
        ArrayList localHeaders = new ArrayList();

        try {
            // getString throws when linkedInToken or facebookToken is missing. The login then goes
            // out without any social token header. gripToken is optional and defaults to "".
            String linkedInToken = userData.getString("linkedInToken");
            String facebookToken = userData.getString("facebookToken");
            String gripToken = userData.optString("gripToken", "");

            // Only the first non-empty token is sent, in this order: LinkedIn, then Facebook, then
            // grip.
            if (linkedInToken != null && !linkedInToken.equals("")) {
                localHeaders.add(new BasicHeader("X-Linked-In-Token", linkedInToken));
            } else if (facebookToken != null && !facebookToken.equals("")) {
                localHeaders.add(new BasicHeader("X-Facebook-Token", facebookToken));
            } else if (gripToken != null && !gripToken.equals("")) {
                localHeaders.add(new BasicHeader("X-Grip-Token", gripToken));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The countryCode and longitude arguments are sent as the Lat and Lng headers, verbatim.
        localHeaders.add(new BasicHeader("Lat", countryCode));
        localHeaders.add(new BasicHeader("Lng", longitude));
        localHeaders.add(new BasicHeader("Version", "2.5"));
        localHeaders.add(new BasicHeader("X-AppId", SessionState.token));

        if (localHeaders.size() > 0) {
            setHeaders(localHeaders);
        }

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            // Registration data is attached only when SessionState.loggedIn is set and id is not
            // -1.
            if (SessionState.loggedIn && id != -1) {
                params.put("user_registration_id", id);
                params.put("registration_data_present", true);
            }

            if (OS != null && !OS.equals("")) {
                params.put("linkedin_profile", (Object) OS);
            }

            // Calls super.a directly, bypassing this class's override. That keeps
            // addDefaultHeaders from replacing the login headers, and lets exceptions reach the
            // catch below and be logged.
            apiError = super.post(App.getInstance().baseUrl + "/login", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postLogin", e);
        }
        return apiError;
    }

    /**
     * Gets profile categories.
     *
     * @return the profile categories
     */
    public ApiError getProfileCategories() {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/profile_categories");

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "GetProfileCategories", e);
        }

        return apiError;
    }

    /**
     * Gets community.
     *
     * @param id the community id
     * @return the community
     */

    public ApiError getCommunity(int id) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/community/" + id);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunityWithId", e);
        }

        return apiError;
    }

    /**
     * Gets connection state.
     *
     * @param userId the user id
     * @return the connection state
     */
    public ApiError getConnectionState(long userId) {

        addDefaultHeaders();

        ApiError apiError = null;
        try {
            apiError = get(App.getInstance().baseUrl + "/connection/to_user/" + userId);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getConnectionState", e);
        }

        return apiError;

    }

    /**
     * Gets meetings with status list.
     *
     * @param userId the user id
     * @param status the status
     * @return the meetings with status list
     */
    public ApiError getMeetingsWithStatus(long userId, String status) {
        addDefaultHeaders();

        ApiError apiError = null;
        try {
            apiError = get(App.getInstance().baseUrl + "/meeting/user/" + userId + "/index/status/" + status);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getMeetingsWithStatusList", e);
        }

        return apiError;
    }

    /**
     * Save matches interest api error.
     *
     * @param ids the ids
     * @return the api error
     */
    public ApiError saveMatchInterests(dk.taltaren.lists.ExpiringArrayList ids) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            params.put("reasons", ids);

            apiError = post(App.getInstance().baseUrl + "/me/save_user_match_interests", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getSubjectInterests", e);
        }
        return apiError;
    }

    /**
     * Post verify ref code api error.
     *
     * @param code the code
     * @return the api error
     */
    public ApiError postVerifyRefCode(String code) {
        // Same endpoint and context as postVerifyNoId, but no email. A failure while setting
        // parameters is ignored.
        JSONObject params = new JSONObject();

        try {
            params.put("ref_code", (Object) code);
            params.put("context", (Object) "event_edition_registration");
        } catch (Exception e) {
        }

        addDefaultHeaders();
        setHeaders(headers);

        ApiError apiError = null;

        try {
            apiError = post(App.getInstance().baseUrl + "/community/verify/no_id", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postUpdateUser", e);
        }
        return apiError;
    }

    /**
     * Reset community answers api error.
     *
     * @param communityIdn the community idn
     * @param userIdn      the user idn
     * @return the api error
     */
    public ApiError resetCommunityAnswers(String communityIdn, String userIdn) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            // The community id travels both in the path and as a body parameter.
            params.put("user_id", (Object) userIdn);
            params.put("community_id", (Object) communityIdn);

            apiError = post(App.getInstance().baseUrl + "/community/" + communityIdn + "/user/reset_answers", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postInviteUser", e);
        }
        return apiError;
    }

    /**
     * Gets subject interest.
     *
     * @return the subject interest
     */
    public ApiError getSubjectInterests() {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/me/get_user_subject_interests");
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getSubjectInterests", e);
        }
        return apiError;
    }

    /**
     * Deactivate community api error.
     *
     * @param communityId the community id
     * @return the api error
     */
    public ApiError deactivateCommunity(int communityId) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            // Uses delete(...) instead of the overridden get(...). Headers are refreshed only by the call
            // at the top of this method.
            apiError = delete(App.getInstance().baseUrl + "/community/" + communityId);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "deactivateCommunity", e);
        }
        return apiError;
    }

    /**
     * Accept meeting api error.
     *
     * @param meetingId the meeting id
     * @return the api error
     */
    public ApiError acceptMeeting(long meetingId) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();

            // An empty parameter set is still passed, so this goes through the two-argument
            // overload.
            apiError = post(App.getInstance().baseUrl + "/meeting/" + meetingId + "/accept", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postBlockAdd", e);
        }
        return apiError;
    }

    /**
     * Gets communities index.
     *
     * @param query the query
     * @return the communities index
     */
    public ApiError getCommunitiesIndex(String query) {

        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();
            // search is added only when query is non-null. filter is always "all".
            if (query != null) {
                params.put("search", (Object) query);
            }

            params.put("filter", (Object) "all");

            String paramsString = params != null ? dk.taltaren.h.FormEncoder.toQueryString(params) : "";

            apiError = get(App.getInstance().baseUrl + "/community/index" + paramsString);


        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunitiesIndexes", e);
        }
        return apiError;
    }

    /**
     * Create community api error.
     *
     * @param communityName the community name
     * @param s             the type
     * @return the api error
     */
    public ApiError createCommunity(String communityName, String s) {
        // As in the verify methods, an exception while setting parameters is ignored and the
        // request is still sent.
        JSONObject params = new JSONObject();

        try {
            params.put("name", (Object) communityName);
            params.put("type", (Object) s);
        } catch (Exception e) {
        }

        addDefaultHeaders();
        setHeaders(headers);

        ApiError apiError = null;

        try {
            apiError = post(App.getInstance().baseUrl + "/community/", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postUpdateUser", e);
        }
        return apiError;
    }

    /**
     * Gets matches interest.
     *
     * @return the matches interest
     */
    public ApiError getMatchInterests() {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/me/get_user_match_interests");
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getMatchesInterests", e);
        }
        return apiError;
    }

    /**
     * Gets community connections.
     *
     * @param id the id
     * @return the community connections
     */
    public ApiError getCommunityConnections(int id) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/community/" + id + "/user/connections");

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunityWithId", e);
        }
        return apiError;
    }

    /**
     * Archive meeting api error.
     *
     * @param userId the user id
     * @return the api error
     */
    public ApiError archiveMeeting(long userId) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {

            // The id goes into the meeting path. Like archiveMatch, this uses delete(...) rather than
            // the overridden get(...).
            apiError = delete(App.getInstance().baseUrl + "/meeting/" + userId + "/archive");

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "deleteMatch", e);
        }
        return apiError;
    }

    /**
     * Gets recommended communities.
     *
     * @param query the query
     * @return the recommended communities
     */
    public ApiError getRecommendedCommunities(String query) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/recommended_community/index");

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getRecommendedCommunities", e);
        }
        return apiError;
    }

    /**
     * Gets skill index.
     *
     * @param id    the id
     * @param query the query
     * @return the skill index
     */
    public ApiError getSkillIndex(String id, String query) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            // id is appended without URL encoding. query is UTF-8 encoded, so spaces or '&' in it
            // stay inside the search value.
            apiError = get(App.getInstance().baseUrl + "/skill/index?white_listed_id=" + id + "&search=" + URLEncoder.encode(query, "UTF-8"));

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getSkillIndex", e);
        }
        return apiError;
    }

    /**
     * Post inactive api error.
     *
     * @return the api error
     */
    public ApiError postInactive() {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();

            apiError = post(App.getInstance().baseUrl + "/user/inactive", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postInactive", e);
        }
        return apiError;
    }

    /**
     * Join community api error.
     *
     * @param communityId the community id
     * @return the api error
     */
    public ApiError joinCommunity(int communityId) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();

            apiError = post(App.getInstance().baseUrl + "/community/" + communityId + "/user/join", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postJoinCommunity", e);
        }
        return apiError;
    }

    /**
     * Gets meeting available slots.
     *
     * @param userToUserId the user to user id
     * @return the meeting available slots
     */
    public ApiError getMeetingAvailableSlots(long userToUserId) {
        addDefaultHeaders();

        ApiError apiError = null;
        try {
            apiError = get(App.getInstance().baseUrl + "/meeting/slots/to_user/" + userToUserId);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getMeetingAvailableSlots", e);
        }
        return apiError;
    }

    /**
     * Gets community attendees page.
     *
     * @param url  the url
     * @param page the page
     * @return the community attendees page
     */
    public ApiError getCommunityAttendeesPage(String url, String page) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            // page is appended as given, without URL encoding.
            apiError = get(url + "?page=" + page);

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunityAttendees", e);
        }
        return apiError;
    }

    /**
     * Post app open api error.
     *
     * @return the api error
     */
    public ApiError postAppOpen() {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();

            apiError = post(App.getInstance().baseUrl + "/user/app_open", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postAppOpen", e);
        }
        return apiError;
    }

    /**
     * Leave community api error.
     *
     * @param communityId the community id
     * @return the api error
     */
    public ApiError leaveCommunity(int communityId) {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            JSONObject params = new JSONObject();

            apiError = post(App.getInstance().baseUrl + "/community/" + communityId + "/user/leave", params);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "postLeaveCommunity", e);
        }
        return apiError;
    }

    /**
     * Gets meeting availability.
     *
     * @param arg the arg
     * @return the meeting availability
     */
    public ApiError getMeetingAvailability(long arg) {
        addDefaultHeaders();

        ApiError apiError = null;
        try {
            apiError = get(App.getInstance().baseUrl + "/meeting/user/" + arg + "/availability");
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getMeetingAvailability", e);
        }
        return apiError;
    }

    /**
     * Gets skill user index.
     *
     * @return the skill user index
     */
    public ApiError getSkillUserIndex() {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/skill/user/index");

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getSkillUserIndex", e);
        }
        return apiError;
    }

    /**
     * Gets meetings to user.
     *
     * @param __id the id
     * @return the meetings to user
     */
    public ApiError getMeetingsToUser(long __id) {
        addDefaultHeaders();

        ApiError apiError = null;
        try {
            apiError = get(App.getInstance().baseUrl + "/meeting/to_user/" + __id);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getMeetingAvailability", e);
        }
        return apiError;
    }

    /**
     * Gets communities for user.
     *
     * @return the communities for user
     */
    public ApiError getCommunitiesForUser() {
        addDefaultHeaders();

        ApiError apiError = null;

        try {
            apiError = get(App.getInstance().baseUrl + "/community/user/index");

        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + "getCommunitiesForUser", e);
        }
        return apiError;
    }

    /**
     * Fetch translation int.
     *
     * @return the status code, 997 when the request failed or 998 when the response could not be handled
     */
    public int fetchTranslation() {
        ApiError apiError;
        try {
            // The translation request uses its own header set and calls super.a directly, so the
            // default headers are not rebuilt for it.
            ArrayList localHeaders = new ArrayList();
            localHeaders.add(new BasicHeader("X-Application-Id", App.nstackAppKey));
            localHeaders.add(new BasicHeader("X-Rest-Api-Key", App.nstackAppSecret));
            localHeaders.add(new BasicHeader("Accept-Language", App.defaultLanguage));
            localHeaders.add(new BasicHeader("Cache-Control", App.cacheControlHeader));
            localHeaders.add(new BasicHeader("Postman-Token", App.appUuid));

            setHeaders(localHeaders);
            apiError = super.get(App.getInstance().translationUrl);
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + " getTranslation connection", e);
            // 997 marks a failure while sending the request, before any response handling.
            return 997;
        }

        // 998 marks a failure while handling the response. If apiError is null, the dereference
        // below throws and 998 is returned.
        int returnValue = 998;
        try {
            // The body is handed to submitUserData only on a success code. The code is returned
            // either way.
            if (ResponseHelper.isSuccess(apiError)) {
                ResponseParser.submitUserData(apiError.getJson());
            }
            returnValue = apiError.getCode();
        } catch (Exception e) {
            dk.taltaren.utils.Logger.log(logTag + " getTranslation parse", e);
            return 998;
        }

        return returnValue;
    }


}
