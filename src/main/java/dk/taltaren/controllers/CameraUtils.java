package dk.taltaren.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen measures for layout and camera preview sizing. Filled from the system display at start;
 * configure refreshes them from a context.
 */
public class CameraUtils
{

	private static float	density			= Resources.getSystem().getDisplayMetrics().density;

	/**
	 * Usable screen width in pixels
	 */
	public static int		screenDensity	= Resources.getSystem().getDisplayMetrics().widthPixels;

	/**
	 * Usable screen height divided by width, above 1 in portrait
	 */
	public static float		ratio			= ratioOf( Resources.getSystem().getDisplayMetrics().widthPixels,
													Resources.getSystem().getDisplayMetrics().heightPixels );

	/**
	 * Re-reads the measures from the context's display.
	 * 
	 * @param withoutStatusBar the status bar height is taken off the height
	 * @param withoutNavigationBar the navigation bar height is taken off the height
	 * @param landscape width and height are read the other way round
	 */
	public static void configure( Context context, boolean withoutStatusBar, boolean withoutNavigationBar, boolean landscape )
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		density = metrics.density;
		int width = landscape ? metrics.heightPixels : metrics.widthPixels;
		int height = landscape ? metrics.widthPixels : metrics.heightPixels;
		if ( withoutStatusBar )
			height -= SystemBarUtils.getStatusBarHeight( context );
		if ( withoutNavigationBar )
			height -= SystemBarUtils.getNavigationBarHeight( context );
		screenDensity = width;
		ratio = ratioOf( width, height );
	}

	public static int dpToPx( float dp )
	{
		return Math.round( dp * density );
	}

	private static float ratioOf( int width, int height )
	{
		return width == 0 ? 0 : (float) height / width;
	}
}
