package com.dalleria.util.request;

import com.d.a.ar;

/**
 * Storage for the result of an asynchronous network request
 */
public class TaskResult {
    /**
     * Written on the background thread, then read by deliverResult on the main thread.
     */
    ar response;
    Object data;
}
