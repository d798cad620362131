// Stand-in for the outside activity clean-up helper, which no registry serves: clearing is left to
// the framework.
package com.library.ui;

import android.app.Activity;

public class ActivityCleaner {
    public static void clear(Activity activity) {
    }
}
