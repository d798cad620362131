package dk.taltaren.controllers;

import android.app.Activity;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dk.taltaren.utils.TimeUtils;

/**
 * Soft keyboard and text input helpers.
 */
public class KeyboardController
{

	/**
	 * @return true when the soft keyboard covers more than a quarter of the activity's window
	 */
	public static boolean isKeyboardVisible( Activity activity )
	{
		if ( activity == null )
			return false;
		View root = activity.getWindow().getDecorView();
		Rect visible = new Rect();
		root.getWindowVisibleDisplayFrame( visible );
		int rootHeight = root.getRootView().getHeight();
		return rootHeight - visible.height() > rootHeight / 4;
	}

	public static void hideKeyboard( Activity activity )
	{
		if ( activity == null )
			return;
		View focus = activity.getCurrentFocus();
		if ( focus == null )
			focus = activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE );
		imm.hideSoftInputFromWindow( focus.getWindowToken(), 0 );
	}

	/**
	 * Focuses the field and opens the keyboard for it; forced opens it even when the system would
	 * not on its own.
	 */
	public static void showKeyboard( Activity activity, EditText editText, boolean forced )
	{
		if ( activity == null )
			return;
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService( Activity.INPUT_METHOD_SERVICE );
		imm.showSoftInput( editText, forced ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT );
	}

	public static void showKeyboardDelayed( Activity activity, EditText editText, int delayMs )
	{
		if ( activity != null )
			TimeUtils.runDelayed( activity, delayMs, new ShowKeyboardTask( activity, editText ) );
	}

	/**
	 * Limits the field to maxLength characters
	 */
	public static void setMaxLength( Activity activity, EditText editText, int maxLength )
	{
		editText.setFilters( new InputFilter[] { new InputFilter.LengthFilter( maxLength ) } );
	}
}
