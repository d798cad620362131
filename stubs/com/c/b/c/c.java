// Stand-in for the LinkedIn SDK sign-in listener (obfuscated name c): the LinkedIn service can't be
// reached here.
package com.c.b.c;

import com.c.b.a.e;

public interface c {
    void a();

    void a(e error);
}
