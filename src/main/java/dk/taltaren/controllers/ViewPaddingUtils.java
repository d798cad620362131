/*
 * Copies a view's four padding values into a Padding and applies a Padding back to a view.
 */
package dk.taltaren.controllers;

import android.view.View;

import dk.taltaren.utils.Padding;

public class ViewPaddingUtils
{
	public static Padding getPadding( View v )
	{
		// The Padding constructor takes top, bottom, left, right, unlike View.setPadding.
		return new Padding( v.getPaddingTop(), v.getPaddingBottom(), v.getPaddingLeft(), v.getPaddingRight() );
	}

	public static void setPadding( View v, Padding padding )
	{
		v.setPadding( padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom() );
	}

}
