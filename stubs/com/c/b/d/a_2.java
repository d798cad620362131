// Stand-in for the LinkedIn SDK permission scope (obfuscated name a_2): the LinkedIn service can't
// be reached here, so a scope carries nothing.
package com.c.b.d;

public class a_2 {
    public static final String a = "r_basicprofile";
    public static final String c = "r_emailaddress";

    public static a_2 a(String... permissions) {
        return new a_2();
    }
}
