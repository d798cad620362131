// Stand-in for the Facebook SDK callback manager (obfuscated name n): the Facebook service can't
// be reached here, so no login result ever arrives through onActivityResult.
package com.facebook;

import android.content.Intent;

public class n {
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
