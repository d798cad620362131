// Stand-in for the LinkedIn SDK API response (ApiResponse): the LinkedIn service can't be
// reached here.
package com.linkedin.platform.listeners;

public class ApiResponse {
    private final String data;

    public ApiResponse(String data) {
        this.data = data;
    }

    public String getResponseDataAsString() {
        return data;
    }

    @Override
    public String toString() {
        return data;
    }
}
