// Stand-in for the LinkedIn SDK API listener (obfuscated name a_2): the LinkedIn service can't be
// reached here.
package com.c.b.c;

public interface a_2 {
    void a(b_2 response);

    void a(com.c.b.a.b_2 error);
}
