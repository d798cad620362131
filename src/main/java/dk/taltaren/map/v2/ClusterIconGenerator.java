/*
 * Draws cluster icons. Each call creates a new ARGB_8888 bitmap of 90 by 101 dp, draws the
 * resource icon into it, then draws the member count centred at x = 42 dp. All calls share one
 * Paint.
 */
package dk.taltaren.map.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import dk.taltaren.controllers.CameraUtils;
import dk.taltaren.map.v2.clustering.ClusterRenderer;

public class ClusterIconGenerator extends ClusterRenderer {
	final NMapFragmentExample fragment;
	private Paint paint;
	private Bitmap icon;
	private float widthDp = 90;
	private float heightDp = 101;
	/**
	 * Java runs field initializers in order, so heightDp and widthDp already hold 101 and 90 here;
	 * placing these lines above them would read 0.
	 */
	private final int bitmapHeight = CameraUtils.dpToPx(heightDp);
	private final int bitmapWidth = CameraUtils.dpToPx(widthDp);
	private Bitmap.Config config;

	public ClusterIconGenerator(NMapFragmentExample fragment, Context context, int res) {
		super();
		this.fragment = fragment;

		paint = new Paint();
		paint.setColor(Color.MAGENTA);
		paint.setTextSize(CameraUtils.dpToPx(20));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		icon = BitmapFactory.decodeResource(context.getResources(), res);
		config = Bitmap.Config.ARGB_8888;
	}

	@Override
	public Bitmap renderCluster(int size) {

		Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
		Canvas canvas = new Canvas(bitmap);
		// The icon is offset 20 dp from the left and heightDp / 3, about 33.7 dp, from the top.
		canvas.drawBitmap(icon, CameraUtils.dpToPx(20), CameraUtils.dpToPx(heightDp / 3), paint);
		String text = "" + size;

		// Example: size 7 draws "7" at 20 dp text, baseline 65 dp; size 100 or more draws "+99" at
		// 15 dp, baseline 63 dp.
		if (size >= 100) {
			text = "+99";
			paint.setTextSize(CameraUtils.dpToPx(15));
			canvas.drawText(text, CameraUtils.dpToPx(42), CameraUtils.dpToPx(63), paint);
		} else {
			// The size must be reset because the shared Paint may still hold 15 dp from a previous
			// large cluster.
			paint.setTextSize(CameraUtils.dpToPx(20));
			canvas.drawText(text, CameraUtils.dpToPx(42), CameraUtils.dpToPx(65), paint);
		}
		return bitmap;
	}
}
