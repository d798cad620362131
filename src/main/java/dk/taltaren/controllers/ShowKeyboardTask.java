/*
 * Task that gives an EditText focus and asks the input method service to show the soft keyboard
 * for it; with a null activity it does nothing.
 */
package dk.taltaren.controllers;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dk.taltaren.controllers.tasks.Task;

final class ShowKeyboardTask implements Task
{

	final Activity	activity;
	final EditText	editText;

	ShowKeyboardTask( Activity activity, EditText editText )
	{
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void execute()
	{
		if ( activity != null )
		{
			InputMethodManager imm = (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE );

			// Focus comes first so the keyboard request applies to this field; editText must be
			// non-null here.
			editText.requestFocus();
			// SHOW_IMPLICIT marks the request as not forced by the user.
			imm.showSoftInput( editText, InputMethodManager.SHOW_IMPLICIT );
		}
	}

}
