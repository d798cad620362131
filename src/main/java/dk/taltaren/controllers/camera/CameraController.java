package dk.taltaren.controllers.camera;

import android.content.Context;
import android.hardware.Camera;

import java.util.List;

/**
 * Opens one camera and picks its preview size. The offsets are the size of the surface the
 * preview is centred in; the preview size is the chosen camera size scaled to fit that surface.
 */
public class CameraController {
	private final Context context;
	private final int cameraId;
	private Camera camera;
	private int offsetX;
	private int offsetY;
	private int previewWidth;
	private int previewHeight;

	public CameraController(Context context, int cameraId, int width, int height) {
		this.context = context;
		this.cameraId = cameraId;
		setSurfaceSize(width, height);
	}

	/**
	 * @return the opened camera, or null when it cannot be opened
	 */
	public Camera openCamera() {
		if (camera == null) {
			try {
				camera = Camera.open(cameraId);
			} catch (RuntimeException e) {
				camera = null;
			}
		}
		return camera;
	}

	public void setSurfaceSize(int width, int height) {
		offsetX = width;
		offsetY = height;
	}

	/**
	 * Sets the supported preview size closest in shape to width x height.
	 */
	public void setPreviewSize(int width, int height) {
		if (camera == null || width <= 0 || height <= 0)
			return;

		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes == null || sizes.isEmpty())
			return;

		float landscapeRatio = Math.max(width, height) / (float) Math.min(width, height);
		Camera.Size best = null;
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size size : sizes) {
			float diff = Math.abs(size.width / (float) size.height - landscapeRatio);
			if (best == null || diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
				best = size;
				bestDiff = diff;
			}
		}

		parameters.setPreviewSize(best.width, best.height);
		camera.setParameters(parameters);

		int boundsX = offsetX > 0 ? offsetX : width;
		int boundsY = offsetY > 0 ? offsetY : height;
		float scale = Math.min(boundsX / (float) best.width, boundsY / (float) best.height);
		previewWidth = Math.round(best.width * scale);
		previewHeight = Math.round(best.height * scale);
	}

	public int getPreviewWidth() {
		return previewWidth;
	}

	public int getPreviewHeight() {
		return previewHeight;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void release() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}
}
