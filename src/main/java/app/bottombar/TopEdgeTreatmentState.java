/*
 * Mutable holder of five floats: corner size, cradle radius and depth, and two offsets.
 */
package app.bottombar;

import app.util2.MiscUtils;

public final class TopEdgeTreatmentState extends MiscUtils implements Cloneable {
    public float cornerSize;
    public float cradleRadius;
    public float verticalOffset;
    public float horizontalOffset;
    public float cradleDepth;
}
