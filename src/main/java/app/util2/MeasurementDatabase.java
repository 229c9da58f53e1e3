package app.util2;

import android.graphics.Path;

/**
 * The outline an edge or corner treatment draws into: started at a point on the left edge with the angles its shadow
 * starts and ends at, then extended by straight segments.
 */
public class MeasurementDatabase {
    public final Path path = new Path();
    public float startY;
    public float endX;
    public float endY;
    public float shadowStartAngle;
    public float shadowEndAngle;

    /** Starts the outline anew at (0, startY), its shadow running from one angle to the other. */
    public void setLoc(float startY, float shadowStartAngle, float shadowEndAngle) {
        path.reset();
        path.moveTo(0f, startY);
        this.startY = startY;
        this.endX = 0f;
        this.endY = startY;
        this.shadowStartAngle = shadowStartAngle;
        this.shadowEndAngle = shadowEndAngle;
    }

    /** Adds a straight segment to (x, y). */
    public void translateAxis(float x, float y) {
        path.lineTo(x, y);
        endX = x;
        endY = y;
    }
}
