package com.dalleria.util.request.item;

import com.dalleria.App;
import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.IdList;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Loads the chat list for itemId and categoryId and replaces the stored one.
 */
public class ItemDetailTask extends b_2 {
    int itemId;
    int categoryId;

    public ItemDetailTask(int itemId, int categoryId, d requestListener) {
        super(requestListener);
        this.itemId = itemId;
        this.categoryId = categoryId;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void a(Object data) {
        storeDetail((IdList) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().getChatList(itemId, categoryId);
    }

    protected IdList deliver(c postResult) throws JSONException {

        // "data" is read as an array-style value and parsed into an IdList.
        IdList itemDetail = ResponseParser.parseConversations(postResult.b().o("data"));
        return itemDetail;

    }

    /**
     * Overwrites the whole chat list in App.appData. Nothing is merged.
     */
    protected void storeDetail(IdList detail) {
        App.appData.getChats().setChatList(detail);
    }
}
