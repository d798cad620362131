/*
 * Sends a record id and name through ApiClient.postChatMessage and turns the response's data
 * object into a Meeting using ResponseParser.parseMessage. handleData() casts that value back and
 * passes it to onRecord, an empty hook a subclass overrides.
 */
package com.dalleria.util.request.item;

import com.dalleria.util.api.ApiClient;
import com.dalleria.util.api.ResponseParser;
import com.dalleria.util.model.Meeting;

import dk.taltaren.tasks.JsonRequestTask;
import dk.taltaren.tasks.RequestListener;
import dk.taltaren.http.model.ApiError;

import org.json.JSONException;

public class ItemRecordTask extends JsonRequestTask {
    long recordId;
    String recordName;

    public ItemRecordTask(long recordId, String recordName, RequestListener requestListener) {
        super(requestListener);
        this.recordId = recordId;
        this.recordName = recordName;
    }

    @Override
    protected Object parse(ApiError apiError) throws JSONException {
        return deliver(apiError);
    }

    @Override
    protected void handleData(Object data) {
        onRecord((Meeting) data);
    }

    @Override
    protected ApiError request() {
        return ApiClient.getInstance().postChatMessage(recordId, recordName);
    }

    protected Meeting deliver(ApiError postResult) throws JSONException {

        // A missing data entry, or one that is not an object, makes getJSONObject throw
        // JSONException before parseMessage runs.
        Meeting item = ResponseParser.parseMessage(postResult.getJson().getJSONObject("data"));
        return item;

    }

    protected void onRecord(Meeting item) {
    }
}
