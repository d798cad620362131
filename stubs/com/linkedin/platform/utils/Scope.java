// Stand-in for the LinkedIn SDK permission scope (Scope): the LinkedIn service can't
// be reached here, so a scope carries nothing.
package com.linkedin.platform.utils;

public class Scope {
    public static final String a = "r_basicprofile";
    public static final String c = "r_emailaddress";

    public static Scope a(String... permissions) {
        return new Scope();
    }
}
