package app.core2;

import java.util.Comparator;

/**
 * A chain of comparisons: each step compares the next pair until one differs; {@link #getSign()} gives the
 * result. {@link #EQUAL} is the chain still comparing, {@link #LESS} and {@link #GREATER} are decided chains.
 */
public abstract class ComparisonBase {
    public static final ComparisonBase EQUAL = new CompareResult();
    public static final ComparisonBase LESS = new Decided(-1);
    public static final ComparisonBase GREATER = new Decided(1);

    public abstract ComparisonBase compareBooleans(boolean left, boolean right);

    public abstract ComparisonBase compareInts(int left, int right);

    public abstract ComparisonBase compareEqual();

    public abstract ComparisonBase compareWith(Object left, Object right, Comparator comparator);

    public abstract int getSign();

    /** A chain whose result is already known: later comparisons don't change it. */
    private static final class Decided extends ComparisonBase {
        private final int sign;

        Decided(int sign) {
            this.sign = sign;
        }

        @Override
        public ComparisonBase compareBooleans(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonBase compareInts(int left, int right) {
            return this;
        }

        @Override
        public ComparisonBase compareEqual() {
            return this;
        }

        @Override
        public ComparisonBase compareWith(Object left, Object right, Comparator comparator) {
            return this;
        }

        @Override
        public int getSign() {
            return sign;
        }
    }
}
