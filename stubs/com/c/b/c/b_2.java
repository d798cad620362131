// Stand-in for the LinkedIn SDK API response (obfuscated name b_2): the LinkedIn service can't be
// reached here.
package com.c.b.c;

public class b_2 {
    private final String data;

    public b_2(String data) {
        this.data = data;
    }

    public String a() {
        return data;
    }

    @Override
    public String toString() {
        return data;
    }
}
