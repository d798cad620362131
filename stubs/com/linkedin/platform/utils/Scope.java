// Stand-in for the LinkedIn SDK permission scope (Scope): the LinkedIn service can't
// be reached here, so a scope carries nothing.
package com.linkedin.platform.utils;

public class Scope {
    public static final String R_BASICPROFILE = "r_basicprofile";
    public static final String R_EMAILADDRESS = "r_emailaddress";

    public static Scope build(String... permissions) {
        return new Scope();
    }
}
