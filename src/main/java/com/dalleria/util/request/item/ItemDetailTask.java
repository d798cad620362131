package com.dalleria.util.request.item;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.IdList;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

/**
 * Loads the chat list for itemId and categoryId and merges it into the stored one.
 */
public class ItemDetailTask extends JsonRequestTask {
    int itemId;
    int categoryId;

    public ItemDetailTask(int itemId, int categoryId, RequestListener requestListener) {
        super(requestListener);
        this.itemId = itemId;
        this.categoryId = categoryId;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void handleData(Object data) {
        storeDetail((IdList) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().getChatList(itemId, categoryId);
    }

    protected IdList deliver(ApiError postResult) throws JSONException {

        // "data" is read as an array-style value and parsed into an IdList.
        IdList itemDetail = ResponseParser.parseConversations(postResult.getJson().getJSONArray("data"));
        return itemDetail;

    }

    /**
     * Merges into the chat list in App.appData; chats already stored keep their messages.
     */
    protected void storeDetail(IdList detail) {
        // The list comes in pages: the stored chats of the other pages stay.
        detail.addAllIfAbsent(App.appData.getChats());
        App.appData.getChats().merge(detail);
    }
}
