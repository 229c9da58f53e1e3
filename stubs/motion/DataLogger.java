// Stand-in for motion.DataLogger, a minified Material Components class: the corner treatment of a shape, which draws
// its corner into the outline. This base draws nothing; the treatments extend it.
package motion;

import app.util2.MeasurementDatabase;

public class DataLogger {
    /** Draws the corner into the outline, scaled by progress and amplitude (the corner's size). */
    public void applyWave(MeasurementDatabase m, float progress, float amplitude) {
    }
}
