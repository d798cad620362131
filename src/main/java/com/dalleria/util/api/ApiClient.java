package com.dalleria.util.api;

import com.dalleria.App;
import com.dalleria.util.SessionState;
import com.dalleria.util.model.Community2;
import com.dalleria.util.model.CommunityList2;
import com.facebook.AccessToken;
import com.facebook.z;

import dk.taltaren.h.b.c;
import dk.taltaren.h.b_2;
import dk.taltaren.h.c.f;
import dk.taltaren.h.c_2;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class <code>ApiClient</code> is the central http client used for communication with api.
 */

public class ApiClient extends c_2 {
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
        d = true;
        e = true;
        c_3 = true;
        g = true;
        f_3 = true;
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
     * headers. Anything added to the old list before this call is dropped.
     */
    private void addDefaultHeaders() {
        headers = new ArrayList();
        // A logged-in user's token takes precedence over the stored ACCESS_TOKEN preference. If
        // neither exists, no X-Authorization header is sent.
        if (App.appData.hasUser()) {
            headers.add(new BasicHeader("X-Authorization", App.appData.getUser().getToken()));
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

        // The Facebook header needs z.a() to return true and a current access token whose string
        // is non-null and non-empty.
        if (z.a() && AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getToken() != null && AccessToken.getCurrentAccessToken().getToken().length() > 0) {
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
            b(headers);
        }
    }

    /**
     * Gets user.
     *
     * @param userId the user id
     * @return the user
     */
    public c getUser(int userId) {
        // Refreshes headers before the request so token or community changes since the last call
        // are picked up.
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/user/" + userId);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getUser, ID:" + userId, e);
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
    public c getChatList(int limit, int page) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            // -1 means "not set": that key is left out of the query.
            if (limit != -1) {
                params.a("limit", limit);
            }

            if (page != -1) {
                params.a("page", page);
            }

            String paramsString = params != null ? dk.taltaren.h.a_2.a(params) : "";

            apiError = a(App.getInstance().baseUrl + "/chat/index" + paramsString);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getChatList", e);
        }
        return apiError;
    }

    public c getCommunityAttendees(int id, String page) {
        addDefaultHeaders();

        c apiError = null;

        try {
            // page is appended as given, without URL encoding.
            apiError = a(App.getInstance().baseUrl + "/community/" + id + "/index_users?page=" + page);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunityAttendees", e);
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
    public c getCommunityAttendeesSearch(int id, String search, int page) {
        addDefaultHeaders();

        c apiError = null;

        try {
            // A page of 0 or below omits the page parameter. The search term is UTF-8 encoded, and
            // a null search throws inside encode, which lands in the catch and returns null.
            if (page > 0) {
                apiError = a(App.getInstance().baseUrl + "/community/" + id + "/index_users?adhoc=1&page=" + URLEncoder.encode(String.valueOf(page)) + "&search=" + URLEncoder.encode(search, "UTF-8"));
            } else {
                apiError = a(App.getInstance().baseUrl + "/community/" + id + "/index_users?adhoc=1&search=" + URLEncoder.encode(search, "UTF-8"));
            }
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunityAttendeesSearch", e);
        }
        return apiError;
    }


    /**
     * Archive match api error.
     *
     * @param userId the user id
     * @return the api error
     */
    public c archiveMatch(long userId) {

        addDefaultHeaders();

        c apiError = null;

        try {


            // Goes through e(...) instead of the overridden a(...), so the addDefaultHeaders call
            // at the top of this method is the only header refresh for this request.
            apiError = e(App.getInstance().baseUrl + "/archive_between_users/" + userId);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "deleteMatch", e);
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
    public c postAnswer(long subjectId, long communityId, int answer, boolean dummy) {

        addDefaultHeaders();

        c apiError = null;

        try {

            f params = new f();

            params.a("matcher_user_id", subjectId);
            params.a("answer", answer);
            params.a("artificial_match", dummy);

            // community_id is sent only for positive ids. 0 or a negative value omits it.
            if (communityId > 0) {
                params.a("community_id", communityId);
            }

            apiError = a(App.getInstance().baseUrl + "/answer", params);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postAnswer", e);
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
    public c rescheduleMeeting(long confirmationID, long subjectId, long locationId, long containerId, long slotId, String message) {

        addDefaultHeaders();

        c apiError = null;

        try {

            f params = new f();

            params.a("requestee_id", subjectId);
            params.a("container_id", locationId); // TODO: This is the container_id - rename
            params.a("location_id", containerId); // TODO: This is the location_id - rename
            params.a("slot_id", slotId);

            // comment is optional and is left out when message is null.
            if (message != null) {
                params.a("comment", (Object) message);
            }

            apiError = a(App.getInstance().baseUrl + "/meeting/" + confirmationID + "/reschedule", params);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postBlockAdd", e);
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
    public c addMeeting(long subjectId, long locationId, long containerId, long slotId, String message) {

        addDefaultHeaders();

        c apiError = null;

        try {

            f params = new f();

            params.a("requestee_id", subjectId);
            params.a("container_id", locationId); // TODO: This is the container_id - rename
            params.a("location_id", containerId); // TODO: This is the location_id - rename
            params.a("slot_id", slotId);

            if (message != null) {
                params.a("comment", (Object) message);
            }


            apiError = a(App.getInstance().baseUrl + "/meeting/add", params);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postBlockAdd", e);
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
    public c declineMeeting(long confirmationID, long status, long subjectId, String type) {

        addDefaultHeaders();

        c apiError = null;

        try {

            f params = new f();

            params.a("requestee_id", subjectId);
            params.a("type", (Object) type);
            params.a("status", status);

            // confirmationID goes into the path. The other values go as parameters.
            apiError = a(App.getInstance().baseUrl + "/meeting/" + confirmationID + "/decline", params);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postBlockAdd", e);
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
    public c postChatMessage(long recipientId, String text) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            params.a("reciever_user_id", recipientId);
            params.a("message", (Object) text);

            apiError = a(App.getInstance().baseUrl + "/chat/add", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postAddChatMessage", e);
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
    public c getChatIndex(long recipientId, boolean markRead, long before, long since) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            params.a("mark_as_read", markRead);

            // Passing -1 for either bound leaves that bound out of the query.
            if (before != -1) {
                params.a("since", before);
            }

            if (since != -1) {
                params.a("before", since);
            }
            String paramsString = params != null ? dk.taltaren.h.a_2.a(params) : "";

            apiError = a(App.getInstance().baseUrl + "/chat/" + recipientId + "/index" + paramsString);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getChatIndex", e);
        }
        return apiError;
    }

    /**
     * Post skill user edit api error.
     *
     * @param communities the communities
     * @return the api error
     */
    public c updateUserSkills(CommunityList2 communities) {
        addDefaultHeaders();
        c apiError = null;

        try {
            f params = new f();
            // Keys are indexed: three communities become skill_id[0], skill_id[1] and skill_id[2],
            // each holding the id as a string. An empty list sends no skill_id keys.
            for (int i = 0; i < communities.size(); i++) {
                params.a("skill_id[" + i + "]", (Object) ("" + ((Community2) communities.get(i)).getId()));
            }
            apiError = a(App.getInstance().baseUrl + "/skill/user/edit", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postSkillUserEdit", e);
        }
        return apiError;
    }

    /**
     * Save subject interest api error.
     *
     * @param ids the ids
     * @return the api error
     */
    public c saveSubjectInterests(dk.taltaren.d.a_2 ids) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            // The whole ids object is sent under the single key "reasons".
            params.a("reasons", ids);

            apiError = a(App.getInstance().baseUrl + "/me/save_user_subject_interests", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getSubjectInterests", e);
        }
        return apiError;
    }

    /**
     * Post update user api error.
     *
     * @param params the params
     * @return the api error
     */
    public c updateProfile(f params) {
        addDefaultHeaders();
        b(headers);

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/me/update_profile", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postUpdateUser", e);
        }
        return apiError;

    }

    /**
     * Every request through this overload rebuilds the default headers first. Any exception is
     * swallowed here and null is returned, so callers see null rather than an exception.
     */
    @Override
    public c a(String __url) {
        c apiError = null;
        try {
            addDefaultHeaders();
            apiError = super.a(__url);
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
    public c getSearchChatList(String search, int page) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            if (search != "") {
                params.a("search", (Object) search);
            }

            // -1 leaves page out of the query.
            if (page != -1) {
                params.a("page", page);
            }

            String paramsString = params != null ? dk.taltaren.h.a_2.a(params) : "";

            apiError = a(App.getInstance().baseUrl + "/chat/index" + paramsString);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getSearchChatList", e);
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
    public c a(String __url, f params) {
        // Same contract as the single-argument overload: headers are rebuilt, exceptions are
        // swallowed and null is returned.
        c apiError = null;
        try {
            addDefaultHeaders();
            apiError = super.a(__url, params);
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
    public c postVerifyNoId(String verificationString, String confidentialData) {
        f params = new f();

        // If setting a parameter throws, the exception is ignored and the request still goes out
        // with whatever parameters were set before the failure.
        try {
            params.a("ref_code", (Object) verificationString);
            params.a("email", (Object) confidentialData);
            // The context value is fixed and matches postVerifyRefCode, which posts to the same
            // endpoint without an email.
            params.a("context", (Object) "event_edition_registration");
        } catch (Exception e) {
        }

        addDefaultHeaders();
        b(headers);

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/community/verify/no_id", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postUpdateUser", e);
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
    public c getCommunityAttendeesSearch(String url, String search, int page) {
        addDefaultHeaders();

        c apiError = null;
        try {
            if (page > 0) {
                // Same paging rule as the id-based overload, but the caller supplies the full base
                // url.
                apiError = a(url + "?adhoc=1&page=" + URLEncoder.encode(String.valueOf(page)) + "&search=" + URLEncoder.encode(search, "UTF-8"));
            } else {
                apiError = a(url + "?adhoc=1&search=" + URLEncoder.encode(search, "UTF-8"));
            }
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunityAttendeesSearch", e);
        }
        return apiError;
    }

    /**
     * Gets find.
     *
     * @param communities the communities
     * @return the find
     */
    public c getFind(ArrayList communities) {
        addDefaultHeaders();
        c apiError = null;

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

            apiError = a(App.getInstance().baseUrl + "/find" + params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getFind", e);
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
    public c updateLinkedInProfile(JSONObject userData, String linkedIn) {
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

        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();

            // linkedin_profile is sent only when linkedIn is non-null.
            if (linkedIn != null) {
                params.a("linkedin_profile", (Object) linkedIn);
            }

            apiError = a(App.getInstance().baseUrl + "/me/update", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postUpdateUser", e);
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
    public c postLogin(JSONObject userData, String OS, int id, String countryCode, String longitude) {
        dk.taltaren.g.c.a(logTag, "postLogin");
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
            b(localHeaders);
        }

        c apiError = null;

        try {
            f params = new f();
            // Registration data is attached only when SessionState.loggedIn is set and id is not
            // -1.
            if (SessionState.loggedIn && id != -1) {
                params.a("user_registration_id", id);
                params.a("registration_data_present", true);
            }

            if (OS != null && !OS.equals("")) {
                params.a("linkedin_profile", (Object) OS);
            }

            // Calls super.a directly, bypassing this class's override. That keeps
            // addDefaultHeaders from replacing the login headers, and lets exceptions reach the
            // catch below and be logged.
            apiError = super.a(App.getInstance().baseUrl + "/login", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postLogin", e);
        }
        return apiError;
    }

    /**
     * Gets profile categories.
     *
     * @return the profile categories
     */
    public c getProfileCategories() {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/profile_categories");

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "GetProfileCategories", e);
        }

        return apiError;
    }

    /**
     * Gets community.
     *
     * @param id the community id
     * @return the community
     */

    public c getCommunity(int id) {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/community/" + id);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunityWithId", e);
        }

        return apiError;
    }

    /**
     * Gets connection state.
     *
     * @param userId the user id
     * @return the connection state
     */
    public c getConnectionState(long userId) {

        addDefaultHeaders();

        c apiError = null;
        try {
            apiError = a(App.getInstance().baseUrl + "/connection/to_user/" + userId);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getConnectionState", e);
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
    public c getMeetingsWithStatus(long userId, String status) {
        addDefaultHeaders();

        c apiError = null;
        try {
            apiError = a(App.getInstance().baseUrl + "/meeting/user/" + userId + "/index/status/" + status);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getMeetingsWithStatusList", e);
        }

        return apiError;
    }

    /**
     * Save matches interest api error.
     *
     * @param ids the ids
     * @return the api error
     */
    public c saveMatchInterests(dk.taltaren.d.a_2 ids) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            params.a("reasons", ids);

            apiError = a(App.getInstance().baseUrl + "/me/save_user_match_interests", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getSubjectInterests", e);
        }
        return apiError;
    }

    /**
     * Post verify ref code api error.
     *
     * @param code the code
     * @return the api error
     */
    public c postVerifyRefCode(String code) {
        // Same endpoint and context as postVerifyNoId, but no email. A failure while setting
        // parameters is ignored.
        f params = new f();

        try {
            params.a("ref_code", (Object) code);
            params.a("context", (Object) "event_edition_registration");
        } catch (Exception e) {
        }

        addDefaultHeaders();
        b(headers);

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/community/verify/no_id", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postUpdateUser", e);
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
    public c resetCommunityAnswers(String communityIdn, String userIdn) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            // The community id travels both in the path and as a body parameter.
            params.a("user_id", (Object) userIdn);
            params.a("community_id", (Object) communityIdn);

            apiError = a(App.getInstance().baseUrl + "/community/" + communityIdn + "/user/reset_answers", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postInviteUser", e);
        }
        return apiError;
    }

    /**
     * Gets subject interest.
     *
     * @return the subject interest
     */
    public c getSubjectInterests() {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/me/get_user_subject_interests");
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getSubjectInterests", e);
        }
        return apiError;
    }

    /**
     * Deactivate community api error.
     *
     * @param communityId the community id
     * @return the api error
     */
    public c deactivateCommunity(int communityId) {
        addDefaultHeaders();

        c apiError = null;

        try {
            // Uses e(...) instead of the overridden a(...). Headers are refreshed only by the call
            // at the top of this method.
            apiError = e(App.getInstance().baseUrl + "/community/" + communityId);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "deactivateCommunity", e);
        }
        return apiError;
    }

    /**
     * Accept meeting api error.
     *
     * @param meetingId the meeting id
     * @return the api error
     */
    public c acceptMeeting(long meetingId) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();

            // An empty parameter set is still passed, so this goes through the two-argument
            // overload.
            apiError = a(App.getInstance().baseUrl + "/meeting/" + meetingId + "/accept", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postBlockAdd", e);
        }
        return apiError;
    }

    /**
     * Gets communities index.
     *
     * @param query the query
     * @return the communities index
     */
    public c getCommunitiesIndex(String query) {

        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();
            // search is added only when query is non-null. filter is always "all".
            if (query != null) {
                params.a("search", (Object) query);
            }

            params.a("filter", (Object) "all");

            String paramsString = params != null ? dk.taltaren.h.a_2.a(params) : "";

            apiError = a(App.getInstance().baseUrl + "/community/index" + paramsString);


        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunitiesIndexes", e);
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
    public c createCommunity(String communityName, String s) {
        // As in the verify methods, an exception while setting parameters is ignored and the
        // request is still sent.
        f params = new f();

        try {
            params.a("name", (Object) communityName);
            params.a("type", (Object) s);
        } catch (Exception e) {
        }

        addDefaultHeaders();
        b(headers);

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/community/", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postUpdateUser", e);
        }
        return apiError;
    }

    /**
     * Gets matches interest.
     *
     * @return the matches interest
     */
    public c getMatchInterests() {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/me/get_user_match_interests");
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getMatchesInterests", e);
        }
        return apiError;
    }

    /**
     * Gets community connections.
     *
     * @param id the id
     * @return the community connections
     */
    public c getCommunityConnections(int id) {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/community/" + id + "/user/connections");

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunityWithId", e);
        }
        return apiError;
    }

    /**
     * Archive meeting api error.
     *
     * @param userId the user id
     * @return the api error
     */
    public c archiveMeeting(long userId) {
        addDefaultHeaders();

        c apiError = null;

        try {

            // The id goes into the meeting path. Like archiveMatch, this uses e(...) rather than
            // the overridden a(...).
            apiError = e(App.getInstance().baseUrl + "/meeting/" + userId + "/archive");

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "deleteMatch", e);
        }
        return apiError;
    }

    /**
     * Gets recommended communities.
     *
     * @param query the query
     * @return the recommended communities
     */
    public c getRecommendedCommunities(String query) {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/recommended_community/index");

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getRecommendedCommunities", e);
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
    public c getSkillIndex(String id, String query) {
        addDefaultHeaders();

        c apiError = null;

        try {
            // id and query are appended without URL encoding, so spaces or '&' in query reach the
            // url as they are.
            apiError = a(App.getInstance().baseUrl + "/skill/index?white_listed_id=" + id + "&search=" + query);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getSkillIndex", e);
        }
        return apiError;
    }

    /**
     * Post inactive api error.
     *
     * @return the api error
     */
    public c postInactive() {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();

            apiError = a(App.getInstance().baseUrl + "/user/inactive", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postInactive", e);
        }
        return apiError;
    }

    /**
     * Join community api error.
     *
     * @param communityId the community id
     * @return the api error
     */
    public c joinCommunity(int communityId) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();

            apiError = a(App.getInstance().baseUrl + "/community/" + communityId + "/user/join", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postJoinCommunity", e);
        }
        return apiError;
    }

    /**
     * Gets meeting available slots.
     *
     * @param userToUserId the user to user id
     * @return the meeting available slots
     */
    public c getMeetingAvailableSlots(long userToUserId) {
        addDefaultHeaders();

        c apiError = null;
        try {
            apiError = a(App.getInstance().baseUrl + "/meeting/slots/to_user/" + userToUserId);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getMeetingAvailableSlots", e);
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
    public c getCommunityAttendeesPage(String url, String page) {
        addDefaultHeaders();

        c apiError = null;

        try {
            // page is appended as given, without URL encoding.
            apiError = a(url + "?page=" + page);

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunityAttendees", e);
        }
        return apiError;
    }

    /**
     * Post app open api error.
     *
     * @return the api error
     */
    public c postAppOpen() {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();

            apiError = a(App.getInstance().baseUrl + "/user/app_open", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postAppOpen", e);
        }
        return apiError;
    }

    /**
     * Leave community api error.
     *
     * @param communityId the community id
     * @return the api error
     */
    public c leaveCommunity(int communityId) {
        addDefaultHeaders();

        c apiError = null;

        try {
            f params = new f();

            apiError = a(App.getInstance().baseUrl + "/community/" + communityId + "/user/leave", params);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "postLeaveCommunity", e);
        }
        return apiError;
    }

    /**
     * Gets meeting availability.
     *
     * @param arg the arg
     * @return the meeting availability
     */
    public c getMeetingAvailability(long arg) {
        addDefaultHeaders();

        c apiError = null;
        try {
            apiError = a(App.getInstance().baseUrl + "/meeting/user/" + arg + "/availability");
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getMeetingAvailability", e);
        }
        return apiError;
    }

    /**
     * Gets skill user index.
     *
     * @return the skill user index
     */
    public c getSkillUserIndex() {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/skill/user/index");

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getSkillUserIndex", e);
        }
        return apiError;
    }

    /**
     * Gets meetings to user.
     *
     * @param __id the id
     * @return the meetings to user
     */
    public c getMeetingsToUser(long __id) {
        addDefaultHeaders();

        c apiError = null;
        try {
            apiError = a(App.getInstance().baseUrl + "/meeting/to_user/" + __id);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getMeetingAvailability", e);
        }
        return apiError;
    }

    /**
     * Gets communities for user.
     *
     * @return the communities for user
     */
    public c getCommunitiesForUser() {
        addDefaultHeaders();

        c apiError = null;

        try {
            apiError = a(App.getInstance().baseUrl + "/community/user/index");

        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + "getCommunitiesForUser", e);
        }
        return apiError;
    }

    /**
     * Fetch translation int.
     *
     * @return the status code, 997 when the request failed or 998 when the response could not be handled
     */
    public int fetchTranslation() {
        c apiError;
        try {
            // The translation request uses its own header set and calls super.a directly, so the
            // default headers are not rebuilt for it.
            ArrayList localHeaders = new ArrayList();
            localHeaders.add(new BasicHeader("X-Application-Id", App.nstackAppKey));
            localHeaders.add(new BasicHeader("X-Rest-Api-Key", App.nstackAppSecret));
            localHeaders.add(new BasicHeader("Accept-Language", App.defaultLanguage));
            localHeaders.add(new BasicHeader("Cache-Control", App.cacheControlHeader));
            localHeaders.add(new BasicHeader("Postman-Token", App.appUuid));

            b(localHeaders);
            apiError = super.a(App.getInstance().translationUrl);
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + " getTranslation connection", e);
            // 997 marks a failure while sending the request, before any response handling.
            return 997;
        }

        // 998 marks a failure while handling the response. If apiError is null, the dereference
        // below throws and 998 is returned.
        int returnValue = 998;
        try {
            // apiError.b() is passed to b_2.c only when b_2.a(apiError) returns true. The value of
            // apiError.a() is returned either way.
            if (b_2.a(apiError)) {
                b_2.c(apiError.b());
            }
            returnValue = apiError.a();
        } catch (Exception e) {
            dk.taltaren.g.c.a(logTag + " getTranslation parse", e);
            return 998;
        }

        return returnValue;
    }


}
