// Stand-in for the Google Maps SDK (an outside service not available here): maps between coordinates and
// screen pixels with a Web Mercator projection of 256 dp tiles around the camera target (no tilt or
// bearing), and gives the visible region.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
	private final CameraPosition camera;
	private final int width;
	private final int height;
	private final double worldSize;

	Projection(CameraPosition camera, int width, int height) {
		this.camera = camera;
		this.width = width;
		this.height = height;
		this.worldSize = 256 * Resources.getSystem().getDisplayMetrics().density * Math.pow(2, camera.zoom);
	}

	private static double worldX(double longitude) {
		return longitude / 360 + 0.5;
	}

	private static double worldY(double latitude) {
		double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	public Point toScreenLocation(LatLng point) {
		double x = (worldX(point.longitude) - worldX(camera.target.longitude)) * worldSize + width / 2.0;
		double y = (worldY(point.latitude) - worldY(camera.target.latitude)) * worldSize + height / 2.0;
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	public LatLng fromScreenLocation(Point point) {
		double x = worldX(camera.target.longitude) + (point.x - width / 2.0) / worldSize;
		double y = worldY(camera.target.latitude) + (point.y - height / 2.0) / worldSize;
		double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
		return new LatLng(latitude, (x - 0.5) * 360);
	}

	public VisibleRegion getVisibleRegion() {
		return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0))));
	}
}
