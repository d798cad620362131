// Stand-in for the LinkedIn SDK sign-in error (obfuscated name e): the LinkedIn service can't be
// reached here, so no such error is ever raised.
package com.c.b.a;

public class e {
}
