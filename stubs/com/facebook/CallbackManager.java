// Stand-in for the Facebook SDK callback manager (CallbackManager, made by CallbackManager.Factory.create()):
// the Facebook service can't be reached here, so no login result ever arrives through onActivityResult.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
