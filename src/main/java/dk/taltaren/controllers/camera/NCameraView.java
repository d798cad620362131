/*
 * Wraps a camera preview in a SurfaceView: the constructor opens the camera through a
 * CameraController, and the SurfaceHolder callbacks drive the preview from there. On surface
 * creation the preview display is attached and started, and the camera is reopened once if
 * attaching fails. On each surface change the preview is stopped, resized, re-laid out and
 * restarted. On destruction the preview is stopped and the controller is released and dropped.
 * firstLayout is reset on creation, so the next layout hands the surface size to the controller
 * once.
 */
package dk.taltaren.controllers.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import dk.taltaren.controllers.CameraUtils;
import dk.taltaren.utils.Toaster;

public class NCameraView extends SurfaceView  implements  SurfaceHolder.Callback{
	
	private final static String TAG = NCameraView.class.getSimpleName(); 
	
	private Context context;
	private CameraController cameraController;
    private Camera camera;

	private SurfaceHolder holder;
	
	private boolean firstLayout = true;

	public NCameraView(Context context) {
	    super(context);
		this.context = context;
        initCamera(context);
	}

    public NCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initCamera(context);
    }

    public NCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initCamera(context);
    }

	/**
	 * Lays the view out w by h, centred on half the controller's offsets; only the landscape
	 * branch acts. For example, offsetX 1000 and width 800 give left round(200/2)=100 and right
	 * round(1800/2)=900.
	 */
	private void layoutPreview(boolean landscape, int surfaceWidth, int surfaceHeight) {
		if (landscape) {
		    // The surface size goes to the controller only on the first layout after a surface is
		    // created.
		    if (firstLayout) {
                cameraController.setSurfaceSize(surfaceWidth, surfaceHeight);
		        firstLayout = false;
		    }
		    CameraUtils.configure(context, false, false, false);
            int w = cameraController.getPreviewWidth();
            int h = cameraController.getPreviewHeight();

            // swap preview dimensions when the ratio is above 1
            if (CameraUtils.ratio > 1) {
                w = cameraController.getPreviewHeight();
                h = cameraController.getPreviewWidth();
            }
		
		    // A zero dimension means no preview size is known yet, so the current layout is kept.
		    if (w == 0 || h == 0) return;
		    int l = Math.round((cameraController.getOffsetX() - w) / 2f);
		    int t = Math.round((cameraController.getOffsetY() - h) / 2f);
		    int r = Math.round((w + cameraController.getOffsetX()) / 2f);
		    int b = Math.round((h + cameraController.getOffsetY()) / 2f);
		
		    this.layout(l, t, r, b);
		}
	}
	
	/**
	 * An existing controller is reused; a new one gets the view's current width and height, which
	 * are zero while a constructor runs because no layout has happened yet.
	 */
	public void initCamera(Context context) {
        if(cameraController == null) {
            cameraController = new CameraController(context, 0, getWidth(), getHeight());
        }

		camera = cameraController.openCamera();
		
		// Removing before adding keeps this view registered only once if initCamera runs again.
		this.getHolder().removeCallback(this);
		this.holder = this.getHolder();
		this.holder.addCallback(this);
		this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	public CameraController getCameraController() {
		return cameraController;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (this.holder.getSurface() == null) {
            return;
        }

        this.getHolder().addCallback(this);

        // stop preview before making changes
        try {
		    camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // set preview size and make any resize, rotate or
        // reformatting changes here
        // start preview with new settings
        try {
            // The size and layout must be applied before the display is attached and the preview
            // restarted.
            cameraController.setPreviewSize(w, h);
            layoutPreview(true, w, h);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // camera init failed
            Log.e(TAG, "Error starting camera preview", e);
            Toaster.show(getContext(), "Can't connect to camera");
        }
	}

	public void surfaceCreated(SurfaceHolder holder) {
	    try {
		    firstLayout = true;
		    camera.setPreviewDisplay(holder);
        } catch (Exception e) {
		    // If attaching fails, the camera is reopened through a fresh controller; the finally
		    // block starts whichever camera exists, or shows a toast if none does.
		    camera = null;
            cameraController = new CameraController(context, 0, getWidth(), getHeight());
		    camera = cameraController.openCamera();
	    } finally {
            if(camera != null)
                camera.startPreview();
            else
                Toaster.show(getContext(), "Can't connect to camera");
        }
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            this.getHolder().removeCallback(this);
		    camera.stopPreview();

        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        // Dropping the controller makes a later initCamera build a new one.
        cameraController.release();
        cameraController = null;
	}
}
