package com.dalleria.util.request.item;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.Meeting;

import dk.taltaren.tasks.b_2;
import dk.taltaren.tasks.d;
import dk.taltaren.h.b.c;

import org.json.JSONException;

/**
 * Posts recordName to recordId and parses the single returned message.
 */
public class ItemRecordTask extends b_2 {
    long recordId;
    String recordName;

    public ItemRecordTask(long recordId, String recordName, d requestListener) {
        super(requestListener);
        this.recordId = recordId;
        this.recordName = recordName;
    }

    @Override
    protected Object b(c apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void a(Object data) {
        onRecord((Meeting) data);
    }

    @Override
    protected c a() {
        return ApiClient.getInstance().postChatMessage(recordId, recordName);
    }

    protected Meeting deliver(c postResult) throws JSONException {

        // "data" holds one message object, not a list.
        Meeting item = ResponseParser.parseMessage(postResult.b().r("data"));
        return item;

    }

    /**
     * Does nothing here. Subclasses can override it to receive the parsed message.
     */
    protected void onRecord(Meeting item) {
    }
}
