// Stand-in for the LinkedIn SDK API helper (obfuscated name a_2): the LinkedIn service can't be
// reached here, so every profile request answers with the same fixed profile.
package com.c.b;

import android.content.Context;

import com.c.b.c.b_2;

public class a_2 {
    static final String PROFILE = "{\"id\":\"standin-linkedin-user\",\"firstName\":\"Test\",\"lastName\":\"User\","
            + "\"emailAddress\":\"test.user@example.com\",\"headline\":\"Tester\",\"industry\":\"Software\","
            + "\"summary\":\"\",\"location\":{\"name\":\"Copenhagen\"}}";

    private static a_2 instance;

    public static a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void a(Context context, String url, com.c.b.c.a_2 listener) {
        listener.a(new b_2(PROFILE));
    }
}
