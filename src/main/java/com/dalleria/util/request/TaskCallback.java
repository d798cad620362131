/*
 * Receives a BaseRequestTask's outcome: one of success, unauthorized or failure, followed by
 * onComplete.
 */
package com.dalleria.util.request;

/**
 * Callback interface
 */
public interface TaskCallback {
    void onComplete();

    void onUnauthorized(int code);

    void onFailure(int code);

    void onSuccess(Object data);
}
