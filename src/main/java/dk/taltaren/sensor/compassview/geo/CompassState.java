/*
 * Holds process-wide compass state in static fields: a current location that starts at a fixed
 * default and is replaced through setCurrentLocation, and an orientation whose azimuth feeds
 * getRelativeBearing. Reads and writes of the location and of the azimuth each go through their
 * own lock object.
 */
package dk.taltaren.sensor.compassview.geo;

import android.location.Location;

import dk.taltaren.utils.Logger;

/**
 * Static class that holds the current location and orientation state.
 */
public abstract class CompassState {

   /* Logging */
    private final static String TAG = CompassState.class.getName().toString();

    /* Locations */
    public final static Location NAR_LOCATION = new Location("NAR");

    static {
        NAR_LOCATION.setLatitude(57.6661);
        NAR_LOCATION.setLongitude(12.5819);
        NAR_LOCATION.setAltitude(1.0);
    }

    /**
     * Starts at the default location, so getRelativeBearing has an origin before any location is
     * set.
     */
    private static volatile Location currentLocation = NAR_LOCATION;

    private final static Object locationLock = new Object();

    public static Location getCurrentLocation() {
        synchronized (locationLock) {
            return currentLocation;
        }
    }

    public static void setCurrentLocation(Location currentLocation) {
        // Rejecting null first keeps currentLocation non-null for bearingTo and stops the log line
        // below from dereferencing null.
        if ( currentLocation == null ) {
            throw new NullPointerException();
        }
        Logger.log(TAG, "current location. location=" + currentLocation.toString());
        synchronized (locationLock) {
            CompassState.currentLocation = currentLocation;
        }
    }

    /**
     * Bearing to the target relative to the current azimuth, in degrees.
     */
    public static double getRelativeBearing(Location targetLocation) {
        final double bearing = currentLocation.bearingTo(targetLocation);
        // bearingTo gives degrees from north, while the azimuth is treated as radians and
        // converted here; a negative difference is wrapped once, e.g. bearing 10 minus azimuth 30
        // gives -20, returned as 340.
        double headingBearing = bearing - Math.toDegrees(getAzimuth());
        if ( headingBearing < 0 ) { headingBearing = 360 + headingBearing ; }
        return headingBearing;
    }

    /* Orientation */
    private static RotationMatrix rotationMatrix = new RotationMatrix();

    private final static Object azimuthLock = new Object();
    private static float azimuth = 0.0f;

    private final static Object pitchLock = new Object();
    private static float pitch = 0.0f;

    private final static Object rollLock = new Object();
    private static float roll = 0.0f;

    public static float getAzimuth() {
        synchronized (azimuthLock) {
            return azimuth;
        }
    }
}
