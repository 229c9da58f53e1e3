package app.core2;

import java.util.Comparator;

/**
 * Compares two objects field by field: each step counts only while all the steps before it found the two equal.
 * Start from START and read result(): negative, zero or positive as the first object is less, equal or greater.
 */
public final class ComparisonBuilder {
    public static final ComparisonBuilder START = new ComparisonBuilder(0);
    public static final ComparisonBuilder LESS = new ComparisonBuilder(-1);
    public static final ComparisonBuilder GREATER = new ComparisonBuilder(1);
    public final int outcome;

    public ComparisonBuilder(int outcome) {
        this.outcome = outcome;
    }

    public final ComparisonBuilder compareFlags(boolean left, boolean right) {
        return this.outcome != 0 ? this : of(Boolean.compare(left, right));
    }

    public final ComparisonBuilder compareInts(int left, int right) {
        return this.outcome != 0 ? this : of(Integer.compare(left, right));
    }

    public final ComparisonBuilder compareWith(Object left, Object right, Comparator comparator) {
        return this.outcome != 0 ? this : of(comparator.compare(left, right));
    }

    /** The step that ends the chain: nothing more to compare. */
    public final ComparisonBuilder compareRemaining() {
        return this;
    }

    public final int result() {
        return this.outcome;
    }

    public static ComparisonBuilder of(int comparison) {
        return comparison < 0 ? LESS : comparison > 0 ? GREATER : START;
    }
}
