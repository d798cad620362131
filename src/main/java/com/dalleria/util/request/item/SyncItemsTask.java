package com.dalleria.util.request.item;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.Meeting;
import com.dalleria.util.model.MeetingList;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Fetches messages for one chat and stores them in App.appData under listId.
 */
public class SyncItemsTask extends b_2 {
    long listId;
    long since;
    long limit;
    boolean replace;

    public SyncItemsTask(long listId, boolean replace, long since, long limit, d requestListener) {
        super(requestListener);
        this.listId = listId;
        this.replace = replace;
        this.since = since;
        this.limit = limit;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void a(Object data) {
        saveItems((MeetingList) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getChatIndex(listId, replace, since, limit);
    }

    protected MeetingList deliver(c postResult) throws JSONException {

        return ResponseParser.parseMessages(postResult.b().p("data"));

    }

    /**
     * The merge mode depends on since, not on the replace flag sent with the request.
     * getChat(listId) must already exist, or this throws.
     */
    protected void saveItems(MeetingList items) {
        // -1 replaces the stored items, otherwise only unknown items are added
        if (since != -1) {
            MeetingList storedItems = App.appData.getChats().getChat(listId).getMessages();

            for (Meeting item : items) {
                // Items are matched by getId(). An incoming item whose id is already stored is
                // skipped, so earlier stored copies are kept.
                if (!(storedItems.findById(item.getId()) != null)) {
                    App.appData.getChats().getChat(listId).getMessages().add(item);

                }
            }

        } else {
            App.appData.getChats().getChat(listId).getMessages().setItems(items);

        }

    }
}
