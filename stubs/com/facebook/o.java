// Stand-in for the Facebook SDK callback manager factory (obfuscated name o): the Facebook service
// can't be reached here.
package com.facebook;

public class o {
    public static n a() {
        return new n();
    }
}
