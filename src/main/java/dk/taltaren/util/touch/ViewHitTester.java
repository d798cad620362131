package dk.taltaren.util.touch;

import android.view.View;

public class ViewHitTester {

	/**
	 * True when the point, in the view's own coordinates (as MotionEvent.getX/getY give them),
	 * lies inside the view.
	 */
	public static boolean contains(View view, float x, float y) {
		return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
	}
}
