package dk.taltaren.controllers;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * System bar sizes and state.
 */
public class SystemBarUtils
{

	/**
	 * @return the navigation bar height in pixels, 0 if the system has none
	 */
	public static int getNavigationBarHeight( Context context )
	{
		return systemDimen( context, "navigation_bar_height" );
	}

	/**
	 * @return true when the activity's window draws under a translucent status bar
	 */
	public static boolean isStatusBarTranslucent( Activity activity )
	{
		return ( activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS ) != 0;
	}

	/**
	 * @return the status bar height in pixels
	 */
	public static int getStatusBarHeight( Context context )
	{
		return systemDimen( context, "status_bar_height" );
	}

	private static int systemDimen( Context context, String name )
	{
		int id = context.getResources().getIdentifier( name, "dimen", "android" );
		return id > 0 ? context.getResources().getDimensionPixelSize( id ) : 0;
	}
}
