// Stand-in for the LinkedIn SDK session: the LinkedIn service can't be reached here.
package com.linkedin.platform;

public class LISession {
    AccessToken accessToken;

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
