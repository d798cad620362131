/*
 * Title, message and button text of a remote alert, set once in the constructor. UpdateDialog
 * reads the title and message, and skips any that are null.
 */
package dk.taltaren.controllers.update.model;

public class UpdateAlert {

  private String buttonText;
  private String message;
  private String title;

  public UpdateAlert(String title, String message, String buttonText) {
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
  }

  public String getTitle() {
    return this.title;
  }

  public String getMessage() {
    return this.message;
  }
}
