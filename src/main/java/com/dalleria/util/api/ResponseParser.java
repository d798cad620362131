/*
 * Turns parsed JSON responses from the API into the app's model objects and lists. Each public
 * method takes a JSONObject or JSONArray, walks its array, and hands each element to a model
 * fromJson method or to a private helper, usually collecting the results in an ExpiringArrayList.
 * Most methods pass a JSONException on when a required key is missing; parseGroupList and
 * parseUserProfiles instead log and skip the bad element. submitUserData writes its result into
 * App.appData rather than returning it.
 */
package com.dalleria.util.api;

import com.dalleria.App;
import com.dalleria.util.model.Agenda;
import com.dalleria.util.model.Community;
import com.dalleria.util.model.CommunityList;
import com.dalleria.util.model.CommunityList2;
import com.dalleria.util.model.Community2;
import com.dalleria.util.model.Connection;
import com.dalleria.util.model.DaySchedule;
import com.dalleria.util.model.Handshake;
import com.dalleria.util.model.IdList;
import com.dalleria.util.model.Meeting;
import com.dalleria.util.model.MeetingList;
import com.dalleria.util.model.MeetingRequest;
import com.dalleria.util.model.MeetingSet;
import com.dalleria.util.model.Strings;
import com.dalleria.util.model.TimeSlot;
import com.dalleria.util.model.UserProfile;
import com.dalleria.util.model.CommunityMember;
import com.google.gson.Gson;

import dk.taltaren.lists.ExpiringArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import org.json.JSONException;

public class ResponseParser {

    /**
     * The sender comes from sender_user_id, replaced by from_user_id when that key is present, and
     * is -1 if the chosen key is absent. If the current user cannot be read, the exception is
     * logged and the message counts as not sent by the user. id, message, created and from are
     * required.
     */
    public static Meeting parseMessage(JSONObject item) throws JSONException {
        int id = item.getInt("id");

        int senderID = item.optInt("sender_user_id", -1);

        if (item.has("from_user_id")) {
            senderID = item.optInt("from_user_id", -1);
        }
        String message = item.getString("message");
        String sentDatetime = item.getString("created");
        String from = item.getString("from");


        boolean isMessageSentByUser = false;
        try {
            isMessageSentByUser = (senderID == App.appData.getUser().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Meeting(id, from, senderID, message, sentDatetime, isMessageSentByUser, false);
    }

    /**
     * An element that fails to parse is logged and skipped, so the list can be shorter than the
     * array.
     */
    public static CommunityList parseGroupList(JSONArray array, String type) {
        CommunityList exp = new CommunityList(type);
        for (int a = 0; a < array.length(); a++) {
            try {
                exp.add(Community.fromJson(array.getJSONObject(a)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return exp;
    }

    public static ExpiringArrayList parseUserProfiles(JSONArray array) {
        ExpiringArrayList userProfiles = new ExpiringArrayList();
        for (int a = 0; a < array.length(); a++) {
            try {
                userProfiles.add(CommunityMember.fromJson(array.getJSONObject(a)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userProfiles;
    }

    /**
     * "accepted" reads the "scheduled" array, and "pending" and "declined" read arrays of the same
     * name. Any other type keeps the empty array and gives an empty list. Each element also
     * receives its index in the array.
     */
    public static ExpiringArrayList parseInvitations(JSONObject json, String type) throws JSONException {

        JSONArray array = new JSONArray();

        if (type.equals("pending")) {
            array = json.getJSONArray("pending");
        } else if (type.equals("accepted")) {
            array = json.getJSONArray("scheduled");
        } else if (type.equals("declined")) {
            array = json.getJSONArray("declined");
        }

        ExpiringArrayList invitations = new ExpiringArrayList();
        for (int a = 0; a < array.length(); a++) {
            invitations.add(MeetingRequest.fromJson(array.getJSONObject(a), a));
        }
        return invitations;
    }

    public static MeetingList parseMessages(JSONArray array) throws JSONException {
        MeetingList items = new MeetingList();

        for (int a = 0; a < array.length(); a++) {
            // Inserting at index 0 reverses the order: for the array [m1, m2, m3], the list ends
            // as [m3, m2, m1].
            items.add(0, parseMessage(array.getJSONObject(a)));
        }

        return items;
    }

    public static CommunityList2 parseContacts(JSONObject json) throws JSONException {

        CommunityList2 contacts = new CommunityList2();
        JSONArray contactsArray = json.getJSONArray("list");
        for (int a = 0; a < contactsArray.length(); a++) {
            contacts.add(parseContactItem(contactsArray.getJSONObject(a)));

        }

        return contacts;

    }

    public static IdList parseConversations(JSONArray array) throws JSONException {
        IdList handshakeList = new IdList();
        for (int a = 0; a < array.length(); a++) {
            handshakeList.add(parseConversation(array.getJSONObject(a)));
        }

        return handshakeList;
    }

    private static Community2 parseContactItem(JSONObject item) throws JSONException {
        int id = item.getInt("id");
        String name = item.getString("name");
        return new Community2(id, name);
    }

    /**
     * Requires a "connection" object, new_messages_count and last_message_send_datetime;
     * last_message_send is optional. Each Handshake starts with an empty MeetingList.
     */
    private static Handshake parseConversation(JSONObject item) throws JSONException {
        JSONObject userItem = item.getJSONObject("connection");
        UserProfile userProfile = UserProfile.fromJson(userItem);

        int unReadCount = item.getInt("new_messages_count");
        String date = item.getString("last_message_send_datetime");
        String text = item.optString("last_message_send");

        return new Handshake(userProfile, new MeetingList(), unReadCount, date, text);
    }

    /**
     * Flattens the two-level "data" object: the String fields of each nested object are copied
     * into one flat JSONObject, which Gson maps onto Strings and stores as the app's translations.
     * Entries under data that are not objects, and fields that are not Strings, are skipped. If
     * two nested objects share a field key, the one iterated later overwrites the earlier one.
     */
    public static void submitUserData(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");

        JSONObject fixedJson = new JSONObject();
        Iterator it = data.keys();
        while(it.hasNext()) {
            String pWrapKey = (String)it.next(); //profileWrapKey, this is where profile info is wrapped inside json
            if(data.get(pWrapKey) instanceof JSONObject) {
                JSONObject profileWrapObj = (JSONObject)data.get(pWrapKey);
                Iterator pIt = profileWrapObj.keys();
                while(pIt.hasNext()) {
                    String pKey = (String)pIt.next(); //profileKey, this is where the field key is
                    if(profileWrapObj.get(pKey) instanceof String) {
                        // The two characters backslash and n are turned into a real newline before
                        // unescapeHtml4 runs.
                        String html = org.apache.commons.lang3.StringEscapeUtils.unescapeHtml4(profileWrapObj.get(pKey).toString().replace("\\n", "\n"));

                        fixedJson.put(pKey, html);
                    }
                }
            }
        }

        Gson gson = new Gson();
        // Gson matches keys to Strings fields by name, so a key with no matching field is ignored.
        Strings strings = gson.fromJson(fixedJson.toString(), Strings.class);
        App.appData.setTranslations(strings);
    }

    public static MeetingSet parseConnections(JSONArray array) throws JSONException {
        MeetingSet friendList = new MeetingSet();
        for (int a = 0; a < array.length(); a++) {
            UserProfile profile = UserProfile.fromJson(array.getJSONObject(a));
            // A null profile from fromJson is dropped rather than added.
            if (profile != null)
                friendList.add(profile);
        }

        return friendList;
    }

    /**
     * Every item needs id, profile_image_url, name, headline, summary and did_answer_yes, even
     * when the id is negative; headline becomes the title and summary the company.
     */
    public static ExpiringArrayList parseUserItems(JSONObject json) throws JSONException {
        JSONArray data = json.getJSONArray("items");
        ExpiringArrayList userItems = new ExpiringArrayList();

        for (int a = 0; a < data.length(); a++) {
            int id = data.getJSONObject(a).getInt("id");
            String imgUrl = data.getJSONObject(a).getString("profile_image_url");
            String name = data.getJSONObject(a).getString("name");
            String title = data.getJSONObject(a).getString("headline");
            String company = data.getJSONObject(a).getString("summary");
            boolean didAnswerYes = data.getJSONObject(a).getBoolean("did_answer_yes");

            // A negative id selects the constructor without id and answer flag; for example, id -1
            // builds a member from the image, name, title and company only.
            if(id < 0) {
              userItems.add(new CommunityMember(imgUrl, name, title, company));
            }
            else {
              userItems.add(new CommunityMember(id, imgUrl, name, title, company,
                  didAnswerYes));
            }
        }
        return userItems;
    }

    public static ExpiringArrayList parseQuestions(JSONArray array) throws JSONException {
        ExpiringArrayList userItems = new ExpiringArrayList();

        for (int a = 0; a < array.length(); a++) {
            userItems.add(TimeSlot.fromJson(array.getJSONObject(a)));
        }
        return userItems;
    }

    public static ExpiringArrayList parseCategories(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("categories");

        ExpiringArrayList items = new ExpiringArrayList();

        for (int a = 0; a < array.length(); a++) {
            // Elements are read with getString, so the array is expected to hold string values.
            items.add(array.getString(a));
        }

        return items;
    }

    public static ExpiringArrayList parseItems(JSONArray array) throws JSONException {
        ExpiringArrayList items = new ExpiringArrayList();
        for (int a = 0; a < array.length(); a++) {
            items.add(Agenda.fromJson(array.getJSONObject(a)));
        }
        return items;
    }

    public static ExpiringArrayList parseDataStrings(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("data");

        ExpiringArrayList items = new ExpiringArrayList();
        for (int a = 0; a < array.length(); a++) {
            items.add(array.getString(a));
        }
        return items;
    }

    public static ExpiringArrayList parseDataItems(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("data");

        ExpiringArrayList items = new ExpiringArrayList();
        for (int a = 0; a < array.length(); a++) {
            Connection part = Connection.fromJson(array.getJSONObject(a));
            items.add(part);
        }
        return items;
    }

    public static ExpiringArrayList parseMembers(JSONObject json) throws JSONException {
        ExpiringArrayList items = new ExpiringArrayList();
        JSONArray array = json.getJSONArray("data");


        for (int a = 0; a < array.length(); a++) {
            DaySchedule daySchedule = DaySchedule.fromJson(array.getJSONObject(a));
            items.add(daySchedule);
        }
        return items;
    }

    /**
     * Prefers the accepted ("scheduled") invitations over the pending ones: with 2 scheduled and 3
     * pending, the 2 scheduled are returned. Both arrays are parsed first, so a missing "pending"
     * key throws even when scheduled has items.
     */
    public static ExpiringArrayList parseInvitationList(JSONObject json) throws JSONException {
        ExpiringArrayList items = parseInvitations(json, "accepted");
        ExpiringArrayList pendingItems = parseInvitations(json, "pending");

        if (items.size() > 0) {
            return items;
        } else if (pendingItems.size() > 0){
            return pendingItems;
        } else {
            // Reached only when both lists are empty.
            return new ExpiringArrayList();
        }
    }
}
