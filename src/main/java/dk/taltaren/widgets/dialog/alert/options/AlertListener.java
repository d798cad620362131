package dk.taltaren.widgets.dialog.alert.options;

/**
 * Answer of an AlertDialog: the left button cancels, the right button confirms.
 */
public interface AlertListener
{
	void onCancel();

	void onConfirm();
}
