// Stand-in for the LinkedIn SDK API error (obfuscated name b_2): the LinkedIn service can't be
// reached here, so no such error is ever raised.
package com.c.b.a;

public class b_2 {
}
