// Stand-in for the LinkedIn SDK API listener (ApiListener): the LinkedIn service can't be
// reached here.
package com.linkedin.platform.listeners;

public interface ApiListener {
    void onApiSuccess(ApiResponse response);

    void onApiError(com.linkedin.platform.errors.LIApiError error);
}
