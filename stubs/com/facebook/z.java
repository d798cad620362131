// Stand-in for the Facebook SDK initialisation (obfuscated name z): the Facebook service can't be
// reached here, so initialising only records that it was done.
package com.facebook;

import android.content.Context;

public class z {
    private static boolean initialized;

    public static void a(Context context) {
        initialized = true;
    }

    public static boolean a() {
        return initialized;
    }
}
