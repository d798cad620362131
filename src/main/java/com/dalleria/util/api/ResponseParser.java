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
import com.dalleria.util.model.UserProfile2;
import com.google.gson.Gson;

import dk.taltaren.lists.a_2;
import dk.taltaren.h.c.e;
import dk.taltaren.h.c.f;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public static Meeting parseMessage(f item) throws JSONException {
        int id = item.j("id");

        // The sender defaults to -1, and from_user_id replaces sender_user_id when item.c reports
        // it.
        int senderID = item.b("sender_user_id", -1);

        if (item.c("from_user_id")) {
            senderID = item.b("from_user_id", -1);
        }
        String message = item.m("message");
        String sentDatetime = item.m("created");
        String from = item.m("from");


        boolean isMessageSentByUser = false;
        // If the current user cannot be read, the message counts as not sent by the user instead
        // of failing the parse.
        try {
            isMessageSentByUser = (senderID == App.appData.getUser().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Meeting(id, from, senderID, message, sentDatetime, isMessageSentByUser, false);
    }

    /**
     * An entry that throws JSONException is skipped, and the remaining entries are still returned.
     */
    public static CommunityList parseGroupList(e array, String type) {
        CommunityList exp = new CommunityList(type);
        for (int a = 0; a < array.a(); a++) {
            try {
                exp.add(Community.fromJson(array.d(a)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return exp;
    }

    public static a_2 parseUserProfiles(e array) {
        a_2 userProfiles = new a_2();
        for (int a = 0; a < array.a(); a++) {
            try {
                userProfiles.add(UserProfile2.fromJson(array.d(a)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userProfiles;
    }

    /**
     * "accepted" reads the "scheduled" key, and any other unknown type leaves the array empty,
     * giving an empty list. The loop index is passed to each request.
     */
    public static a_2 parseInvitations(f json, String type) throws JSONException {

        e array = new e();

        if (type.equals("pending")) {
            array = json.o("pending");
        } else if (type.equals("accepted")) {
            array = json.o("scheduled");
        } else if (type.equals("declined")) {
            array = json.o("declined");
        }

        a_2 invitations = new a_2();
        for (int a = 0; a < array.a(); a++) {
            invitations.add(MeetingRequest.fromJson(array.c(a), a));
        }
        return invitations;
    }

    public static MeetingList parseMessages(e array) throws JSONException {
        MeetingList items = new MeetingList();

        for (int a = 0; a < array.a(); a++) {
            // Inserting at index 0 reverses the order, so [m1, m2, m3] becomes [m3, m2, m1].
            items.add(0, parseMessage(array.d(a)));
        }

        return items;
    }

    public static CommunityList2 parseContacts(f json) throws JSONException {

        CommunityList2 contacts = new CommunityList2();
        e contactsArray = json.o("list");
        for (int a = 0; a < contactsArray.a(); a++) {
            contacts.add(parseContactItem(contactsArray.d(a)));

        }

        return contacts;

    }

    public static IdList parseConversations(e array) throws JSONException {
        IdList handshakeList = new IdList();
        for (int a = 0; a < array.a(); a++) {
            handshakeList.add(parseConversation(array.d(a)));
        }

        return handshakeList;
    }

    private static Community2 parseContactItem(f item) throws JSONException {
        int id = item.j("id");
        String name = item.m("name");
        return new Community2(id, name);
    }

    private static Handshake parseConversation(f item) throws JSONException {
        f userItem = item.r("connection");
        UserProfile userProfile = UserProfile.fromJson(userItem);

        int unReadCount = item.j("new_messages_count");
        String date = item.m("last_message_send_datetime");
        String text = item.n("last_message_send");

        return new Handshake(userProfile, new MeetingList(), unReadCount, date, text);
    }

    /**
     * Only string values nested exactly one object below "data" are kept, flattened into a single
     * object. A key found under several wrappers keeps whichever value is put last.
     */
    public static void submitUserData(f json) throws JSONException {
        f data = json.s("data");

        JSONObject fixedJson = new JSONObject();
        Iterator it = data.b();
        while(it.hasNext()) {
            String pWrapKey = (String)it.next(); //profileWrapKey, this is where profile info is wrapped inside json
            if(data.d(pWrapKey) instanceof f) {
                f profileWrapObj = (f)data.d(pWrapKey);
                Iterator pIt = profileWrapObj.b();
                while(pIt.hasNext()) {
                    String pKey = (String)pIt.next(); //profileKey, this is where the field key is
                    if(profileWrapObj.d(pKey) instanceof String) {
                        // The two characters backslash and n are turned into a real newline before
                        // b_2.b runs.
                        String html = org.apache.a.a.b_2.b(profileWrapObj.d(pKey).toString().replace("\\n", "\n"));

                        fixedJson.put(pKey, html);
                    }
                }
            }
        }

        Gson gson = new Gson();
        // Gson maps the flattened keys onto Strings, which then replaces the app-wide strings.
        Strings strings = gson.fromJson(fixedJson.toString(), Strings.class);
        App.appData.setStrings(strings);
    }

    public static MeetingSet parseConnections(e array) throws JSONException {
        MeetingSet friendList = new MeetingSet();
        for (int a = 0; a < array.a(); a++) {
            UserProfile profile = UserProfile.fromJson(array.d(a));
            // Null profiles are dropped, so the set can be shorter than the array.
            if (profile != null)
                friendList.add(profile);
        }

        return friendList;
    }

    public static a_2 parseUserItems(f json) throws JSONException {
        e data = json.o("items");
        a_2 userItems = new a_2();

        for (int a = 0; a < data.a(); a++) {
            int id = data.d(a).j("id");
            String imgUrl = data.d(a).m("profile_image_url");
            String name = data.d(a).m("name");
            String title = data.d(a).m("headline");
            String company = data.d(a).m("summary");
            // This is read for every item, even when the id is negative and the value is never
            // used.
            boolean didAnswerYes = data.d(a).f("did_answer_yes");

            // A negative id selects the constructor that has no id and no answer flag.
            if(id < 0) {
              userItems.add(new UserProfile2(imgUrl, name, title, company));
            }
            else {
              userItems.add(new UserProfile2(id, imgUrl, name, title, company,
                  didAnswerYes));
            }
        }
        return userItems;
    }

    public static a_2 parseQuestions(e array) throws JSONException {
        a_2 userItems = new a_2();

        for (int a = 0; a < array.a(); a++) {
            userItems.add(TimeSlot.fromJson(array.d(a)));
        }
        return userItems;
    }

    public static a_2 parseCategories(f json) throws JSONException {
        e array = json.o("categories");

        a_2 items = new a_2();

        for (int a = 0; a < array.a(); a++) {
            items.add(array.b(a));
        }

        return items;
    }

    public static a_2 parseItems(e array) throws JSONException {
        a_2 items = new a_2();
        for (int a = 0; a < array.a(); a++) {
            items.add(Agenda.fromJson(array.d(a)));
        }
        return items;
    }

    public static a_2 parseDataStrings(f json) throws JSONException {
        e array = json.o("data");

        a_2 items = new a_2();
        for (int a = 0; a < array.a(); a++) {
            items.add(array.b(a));
        }
        return items;
    }

    public static a_2 parseDataItems(f json) throws JSONException {
        e array = json.o("data");

        a_2 items = new a_2();
        for (int a = 0; a < array.a(); a++) {
            Connection part = Connection.fromJson(array.c(a));
            items.add(part);
        }
        return items;
    }

    public static a_2 parseMembers(f json) throws JSONException {
        a_2 items = new a_2();
        e array = json.p("data");


        for (int a = 0; a < array.a(); a++) {
            DaySchedule daySchedule = DaySchedule.fromJson(array.c(a));
            items.add(daySchedule);
        }
        return items;
    }

    /**
     * Scheduled invitations win over pending ones. Both are parsed first, so a malformed pending
     * array throws even when scheduled items exist.
     */
    public static a_2 parseInvitationList(f json) throws JSONException {
        a_2 items = parseInvitations(json, "accepted");
        a_2 pendingItems = parseInvitations(json, "pending");

        if (items.size() > 0) {
            return items;
        } else if (pendingItems.size() > 0){
            return pendingItems;
        } else {
            return new a_2();
        }
    }
}
