/*
 * Stores a 3x3 float matrix as nine volatile fields named by row and column, next to static
 * scratch vectors and arrays shared by every instance and one instance built when the class loads.
 */
package dk.taltaren.sensor.compassview.geo;

public class RotationMatrix {
    private static final Vector3 REFERENCE_VECTOR = new Vector3(0.0f, 1.0f, 0.0f);
    private static final Vector3 tempVectorA = new Vector3();

    private static final Vector3 tempVectorB = new Vector3();
    private static final Vector3 tempVectorC = new Vector3();

    private static final RotationMatrix INSTANCE = new RotationMatrix();

    private static final float[] tempArrayA = new float[3];
    private static final float[] tempArrayB = new float[3];
    private static final float[] tempArrayC = new float[3];

    /**
     * All entries start at zero, so a new matrix is the zero matrix rather than the identity.
     */
    private volatile float m00 = 0.0f;
    private volatile float m01 = 0.0f;
    private volatile float m02 = 0.0f;
    private volatile float m10 = 0.0f;
    private volatile float m11 = 0.0f;
    private volatile float m12 = 0.0f;
    private volatile float m20 = 0.0f;
    private volatile float m21 = 0.0f;
    private volatile float m22 = 0.0f;

    @Override
    public synchronized String toString() {
        // Prints one parenthesised group per row, in row order.
        return "[ (" + m00 + "," + m01 + "," + m02 + ") (" +
                       m10 + "," + m11 + "," + m12 + ") (" +
                       m20 + "," + m21 + "," + m22 + ") ]";
    }
}
