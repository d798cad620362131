/*
 * Loads messages for one chat and writes them into that chat's stored cards. request() calls
 * getChatIndex(listId, replace, since, limit). deliver() parses the data array with
 * ResponseParser.parseMessages into a MeetingList. handleData() passes it to saveItems, which
 * either replaces or appends depending on since.
 */
package com.dalleria.util.request.item;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.Meeting;
import com.dalleria.util.model.MeetingList;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class SyncItemsTask extends JsonRequestTask {
    long listId;
    long since;
    long limit;
    boolean replace;

    public SyncItemsTask(long listId, boolean replace, long since, long limit, RequestListener requestListener) {
        super(requestListener);
        this.listId = listId;
        this.replace = replace;
        this.since = since;
        this.limit = limit;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void handleData(Object data) {
        saveItems((MeetingList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getChatIndex(listId, replace, since, limit);
    }

    protected MeetingList deliver(ApiError postResult) throws JSONException {

        return ResponseParser.parseMessages(postResult.getJson().getJSONArray("data"));

    }

    /**
     * The merge mode depends on since, not on the replace flag sent with the request.
     * findById(listId) must already exist, or this throws.
     */
    protected void saveItems(MeetingList items) {
        // -1 replaces the stored items, otherwise only unknown items are added
        if (since != -1) {
            // The stored list is looked up once here for the membership test, while
            // findById(listId) runs again for each add.
            MeetingList storedItems = App.appData.getChats().findById(listId).getCards();

            // Example: stored ids 1 and 2 with incoming ids 2 and 3 leave 1, 2 and 3, with 3 added
            // at the end.
            for (Meeting item : items) {
                if (!(storedItems.findById(item.getId()) != null)) {
                    App.appData.getChats().findById(listId).getCards().add(item);

                }
            }

        } else {
            App.appData.getChats().findById(listId).getCards().setItems(items);

        }

    }
}
