/*
 * Lets a caller replace the built-in update dialog. UpdateCallbackHandler calls it whenever it is
 * set.
 */
package dk.taltaren.controllers.update;

public abstract interface UpdateDialogListener {

  abstract void onNoUpdate();

  abstract void onMessageShown(String message);

  abstract void showUpdate(boolean forceUpdate, String message);
}
