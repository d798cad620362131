package com.dalleria.util.request;

import android.os.AsyncTask;

import com.dalleria.util.api.ApiHeaders;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import dk.taltaren.utils.Logger;

import java.io.IOException;

import org.json.JSONException;

/**
 * Runs one request off the main thread and reports it through TaskCallback. Subclasses supply
 * buildRequest, parseResponse and onResult.
 */
public abstract class BaseRequestTask extends AsyncTask {
    private TaskCallback callback;
    private TaskResult result;

    private boolean running = false;

    /**
     * The public constructor for creating the task
     */
    public BaseRequestTask(TaskCallback callback) {
        this.callback = callback;
        this.result = new TaskResult();
    }

    /**
     * The task that runs in the background
     */
    protected TaskResult runInBackground(Void... vals) {
        // Set here and cleared only in deliverResult.
        this.running = true;

        // Cleared so that nothing from an earlier run is delivered if this runs again.
        this.result.data = null;
        this.result.response = null;

        Object data = null;

        // make the request; 997 stands for a request that gave no response
        try {
            this.result.response = buildRequest();
            if (this.result.response == null)
                this.result.response = noResponse();

        } catch (Exception error) {
            Logger.log(error);
            this.result.response = noResponse();

        }

        // parse response
        try {
            // Parsing runs only when isSuccessful() is true. If parsing fails, data stays null, but
            // deliverResult still calls onSuccess, so callbacks must accept null data.
            if (this.result.response.isSuccessful()) {
                data = parseResponse(this.result.response);
                this.result.data = data;
                // onResult runs here on the background thread, after data is stored and before
                // deliverResult.
                onResult(data);
            }
        } catch (Exception error) {
            Logger.log(error);
        }

        return this.result;
    }

    private static Response noResponse() {
        return new Response.Builder().request(new Request.Builder().url(ApiHeaders.baseUrl).build())
                .protocol(Protocol.HTTP_1_1).code(997).build();
    }

    /**
     * Build and execute the request, should be implemented by subclasses
     *
     * @return response of the http client
     */
    abstract protected Response buildRequest() throws IOException, JSONException;

    /**
     * Parse the data returned from the http client response
     *
     * @return parsed data from http client response
     */
    abstract protected Object parseResponse(Response response) throws IOException, JSONException;

    /**
     * Sends task result to the callback
     */
    protected void deliverResult(TaskResult result) {
        this.running = false;

        // running is reset even when there is no callback.
        if (this.callback != null) {
            // 401 and 403 go to onUnauthorized. Any other code, 997 included, goes to onFailure.
            // onComplete follows every outcome.
            if (result.response.isSuccessful())
                this.callback.onSuccess(result.data);
            else if (result.response.code() == 401 || result.response.code() == 403)
                this.callback.onUnauthorized(result.response.code());
            else
                this.callback.onFailure(result.response.code());

            this.callback.onComplete();
        }
    }

    abstract protected void onResult(Object items);

    /**
     * @return if the task is executing
     */
    public boolean isRunning() {
        return this.running;
    }

    @Override
    protected Object doInBackground(Object[] vals) {
        return runInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        // onPostExecute runs on the main thread, so every callback method is invoked there.
        deliverResult((TaskResult) result);
    }
}
