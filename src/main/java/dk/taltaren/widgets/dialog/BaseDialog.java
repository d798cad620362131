package dk.taltaren.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the library's dialogs.
 */
public class BaseDialog extends Dialog
{

	/**
	 * Whether the dialog window animates in and out
	 */
	protected boolean animating = true;

	/**
	 * Whether the content gets the default layout: the full window width, so the layout's own
	 * margins decide its width. Set false before setContentView to keep the layout's size.
	 */
	protected boolean useDefaultContent = true;

	public BaseDialog(Context context, int theme)
	{
		super(context, theme);
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		Window window = getWindow();
		if (useDefaultContent && window != null)
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void show()
	{
		Window window = getWindow();
		if (window != null)
			window.setWindowAnimations(animating ? android.R.style.Animation_Dialog : 0);
		super.show();
	}
}
