package graphics.dashes;

/**
 * A trim of a shape's stroke: the part of each path from start to end (percent of its length), moved on by offset
 * (degrees of a full turn); no trim while hidden.
 */
public final class TrimPathContent {
    /** A value the trim reads as a float: a fixed one, or an animation's current one. */
    public interface FloatValue {
        float getFloatValue();
    }

    public boolean hidden;
    public FloatValue start;
    public FloatValue end;
    public FloatValue offset;
}
