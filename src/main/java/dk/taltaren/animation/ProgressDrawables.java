/*
 * Builds looping spinner animations in three sizes, each from a single image shown at a sequence
 * of fixed rotations.
 */
package dk.taltaren.animation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.RotateDrawable;

import dk.taltaren.resources.Drawables;

/**
 * Spinning progress drawables: one spinner image turned a step per frame.
 */
public class ProgressDrawables {

	private static final int FRAMES = 12;
	/**
	 * 12 frames of 80 ms make one full turn every 960 ms.
	 */
	private static final int FRAME_MS = 80;

	public static AnimationDrawable createDefault(Context context) {
		return create(context, Drawables.spinner_48_outer_holo);
	}

	public static AnimationDrawable createTypeTwo(Context context) {
		return create(context, Drawables.spinner_20_outer_holo);
	}

	public static AnimationDrawable createTypeThree(Context context) {
		return create(context, Drawables.spinner_76_outer_holo);
	}

	private static AnimationDrawable create(Context context, int spinnerResId) {
		AnimationDrawable animation = new AnimationDrawable();
		// Not one-shot, so the spin repeats.
		animation.setOneShot(false);
		for (int i = 0; i < FRAMES; i++) {
			RotateDrawable frame = new RotateDrawable();
			frame.setDrawable(context.getResources().getDrawable(spinnerResId));
			// From and to degrees are equal, so each frame stays fixed at its angle whatever its
			// level; frame i sits at i * 30 degrees.
			frame.setFromDegrees(i * 360f / FRAMES);
			frame.setToDegrees(i * 360f / FRAMES);
			animation.addFrame(frame, FRAME_MS);
		}
		return animation;
	}
}
