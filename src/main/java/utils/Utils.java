package utils;

import android.graphics.Path;
import android.graphics.PathMeasure;

/** Path helpers of the shape drawing code. */
public final class Utils {
    /** The measure and scratch path that trimming reuses. */
    public static final class Holder {
        public final PathMeasure measure = new PathMeasure();
        public final Path segment = new Path();
    }

    public static final Holder holder = new Holder();

    /**
     * Cuts the path down to the part from start to end (fractions of its length), both moved on by offset (a
     * fraction too, wrapping round the end); a trim that keeps the whole length leaves the path as it is.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        synchronized (holder) {
            PathMeasure measure = holder.measure;
            measure.setPath(path, false);
            float length = measure.getLength();
            float span = Math.abs(end - start);
            if (length < 1.0f || span >= 1.0f) {
                return;
            }
            float from = Math.min(start, end) + offset;
            from -= (float) Math.floor(from);
            float to = from + span;
            Path segment = holder.segment;
            segment.reset();
            if (to <= 1.0f) {
                measure.getSegment(from * length, to * length, segment, true);
            } else {
                measure.getSegment(from * length, length, segment, true);
                measure.getSegment(0.0f, (to - 1.0f) * length, segment, true);
            }
            path.set(segment);
        }
    }
}
