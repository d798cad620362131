/*
 * Detects shakes from accelerometer readings and reports each one to a listener. Registration
 * happens in the constructor and ends with stop. onSensorChanged turns each reading into a total
 * force in g, compares it with the threshold, and lets through at most one shake per interval.
 */
package dk.taltaren.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from creation until stop. A shake is an acceleration above the
 * threshold, in multiples of earth's gravity; shakes less than a second apart count once.
 */
public class ShakeDetector implements SensorEventListener {
	/**
	 * A shake less than this many ms after the last reported one is dropped.
	 */
	private static final long MIN_INTERVAL_MS = 1000;

	private final SensorManager sensorManager;
	private ShakeListener listener;
	/**
	 * The force includes gravity, so a device lying still reads about 1.0 and never passes 2.5.
	 */
	private float threshold = 2.5f;
	/**
	 * Starting at 0 lets the first shake always pass the interval check.
	 */
	private long lastShake = 0;

	public ShakeDetector(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// With no sensor service or no accelerometer nothing is registered, and the detector stays
		// silent.
		if (sensorManager != null) {
			Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (accelerometer != null)
				sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void setThreshold(float threshold) {
		this.threshold = threshold;
	}

	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	public void stop() {
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Dividing by GRAVITY_EARTH puts each axis in g: a still device reading 9.81 on one axis
		// gives a force of about 1.0.
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		double force = Math.sqrt(x * x + y * y + z * z);

		if (force > threshold) {
			long now = System.currentTimeMillis();
			// Shakes at 0 ms and 600 ms report only the first, and the dropped one does not move
			// lastShake, so the next window still counts from 0 ms.
			if (now - lastShake >= MIN_INTERVAL_MS) {
				lastShake = now;
				// Without a listener the shake still resets the interval.
				if (listener != null)
					listener.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
