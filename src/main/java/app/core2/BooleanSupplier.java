package app.core2;

/** Supplies a boolean setting to the graph's factories. */
public interface BooleanSupplier {
    boolean get();
}
