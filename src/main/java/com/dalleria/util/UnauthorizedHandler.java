/*
 * Completion callback given to the 401 dialog; on completion it runs the wrapped ConfirmAction
 * when one was supplied.
 */
package com.dalleria.util;

import com.dalleria.ActionCallback;

final class UnauthorizedHandler implements ActionCallback {
    final ConfirmAction callback;

    UnauthorizedHandler(ConfirmAction callback){
        this.callback = callback;
    }

    @Override
    public void onComplete(){
        if(callback != null)
            callback.execute();
    }
}
