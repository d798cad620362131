// Stand-in for the LinkedIn SDK access token: the LinkedIn service can't be reached here.
package com.linkedin.platform;

public class AccessToken {
    private final String value;

    AccessToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
