/*
 * Completion callback for the 403 location request; once that request completes, it runs the
 * wrapped ConfirmAction, if there is one.
 */
package com.dalleria.util;

import com.dalleria.ActionCallback;

final class ForbiddenHandler implements ActionCallback {
    final ConfirmAction callback;

    ForbiddenHandler(ConfirmAction callback){
        this.callback = callback;
    }

    @Override
    public void onComplete(){
        if(callback != null)
            callback.execute();
    }
}
