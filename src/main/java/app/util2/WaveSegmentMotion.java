package app.util2;

import motion.DataLogger;

/**
 * Starts the path at a point scaled by amplitude and progress, then adds a segment whose
 * axis offsets are sine-weighted by the same scale.
 */
public final class WaveSegmentMotion extends DataLogger {

    @Override
    public final void applyWave(MeasurementDatabase m, float progress, float amplitude) {
        float loc = amplitude * progress;
        m.setLoc(loc, 180f, 90f);
        float xSin = (float) (Math.sin(Math.toRadians(90f)) * amplitude * progress);
        float ySin = (float) (Math.sin(Math.toRadians(0f)) * amplitude * progress);
        m.translateAxis(xSin, ySin);
    }
}
