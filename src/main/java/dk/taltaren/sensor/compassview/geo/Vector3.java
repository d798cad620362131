package dk.taltaren.sensor.compassview.geo;

/**
 * Three float components. Every accessor locks the instance.
 */
public class Vector3 {
    private final float[] elements = new float[9];

    private volatile float x = 0.0f;
    private volatile float y = 0.0f;
    private volatile float z = 0.0f;

    /**
     * Creates a vector with components x=0, y=0, z=0.
     */
    public Vector3() {
        this(0, 0, 0);
    }

    /**
     * Creates a vector with the given components.
     *
     * @param x1   The x coordinate
     * @param y1   The y coordinate
     * @param z1   The z coordinate
     */
    public Vector3(float x1, float y1, float z1) {
        set(x1, y1, z1);
    }

    /**
     * Sets the components of this vector
     *
     * @param x1   The x coordinate
     * @param y1   The y coordinate
     * @param z1   The z coordinate
     */
    public synchronized void set(float x1, float y1, float z1) {
        // Synchronized with equals and toString, so neither of them sees a half-written vector.
        x = x1;
        y = y1;
        z = z1;
    }

    /**
     * @param o   The object to compare.
     *
     * @return Whether the two vectors are the same.
     */
    @Override
    public synchronized boolean equals(Object o) {
        if ( o instanceof Vector3 ) {
            Vector3 vector3 = (Vector3) o;
            // Exact float comparison: 0.0f equals -0.0f, and a NaN component never matches, not
            // even itself.
            if ( vector3.x == x && vector3.y == y && vector3.z == z ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so vectors that equals treats as equal hash alike.
        int result = Float.floatToIntBits(x + 0.0f);
        result = 31 * result + Float.floatToIntBits(y + 0.0f);
        result = 31 * result + Float.floatToIntBits(z + 0.0f);
        return result;
    }

    @Override
    public synchronized String toString() {
        return "<" + x + ", " + y + ", " + z + ">";
    }
}
