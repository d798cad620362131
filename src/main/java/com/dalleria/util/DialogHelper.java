/*
 * Shows the app's alert dialogs and routes auth failures, wiring each caller's callback into the
 * widget library through small adapter classes. Both dialogs use one red-confirm layout,
 * bold/regular/bold typefaces and translated texts from App.appData, and nothing happens when the
 * activity is null.
 */
package com.dalleria.util;

import android.app.Activity;

import com.dalleria.App;
import com.dalleria.MainFragmentActivity;
import com.dalleria.app.R;

import dk.taltaren.widgets.alert.AlertDialog;
import dk.taltaren.widgets.alert.options.AlertOptions;

public class DialogHelper {
    /**
     * Its one button is the positive (right) one, which runs the callback.
     */
    public static void showConfirmDialog(Activity act, boolean dismissable, final ConfirmAction callback){
        if(act != null){
            AlertOptions options = DialogFactory.create();
            options.setStyle(R.layout.dialog_two_buttons_red_confirm);
            options.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
            options.setTexts(null, App.appData.getTranslations().unknownErrorMessage, null, App.appData.getTranslations().okButton);
            new AlertDialog(act, options, new ConfirmActionAdapter(callback)).show();
        }
    }

    /**
     * Both buttons of this dialog end in the same DismissAction, since DismissActionAdapter runs
     * it on confirm and on cancel.
     */
    public static void showDismissDialog(Activity act, boolean dismissable, final DismissAction callback){
        if(act != null){
            AlertOptions options = DialogFactory.create();
            options.setStyle(R.layout.dialog_two_buttons_red_confirm);
            options.setTypefaces(App.boldTypeface, App.regularTypeface, App.boldTypeface);
            options.setTexts(null, App.appData.getTranslations().weakConnectionMessage, App.appData.getTranslations().gotItButton, App.appData.getTranslations().retryButton);
            new AlertDialog(act, options, new DismissActionAdapter(callback)).show();
        }
    }

    /**
     * A 403 starts a location request whose completion runs the callback, and a 401 opens the
     * activity's dialog with an UnauthorizedHandler; other codes and a null activity do nothing.
     */
    public static void handleAuthError(MainFragmentActivity act, int statusCode, final ConfirmAction callback){
        if(act != null){
            if(statusCode == 403)
                act.sendLocationRequest(new ForbiddenHandler(callback));
            else if(statusCode == 401)
                act.showLinkedInDialog(new UnauthorizedHandler(callback));
        }
    }
}
