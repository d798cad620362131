package com.dalleria.util.request;

import com.squareup.okhttp.Response;

/**
 * Storage for the result of an asynchronous network request
 */
public class TaskResult {
    /**
     * Written on the background thread, then read by deliverResult on the main thread.
     */
    Response response;
    Object data;
}
