/*
 * Holds one shared constant, Futures.IDENTITY, and an empty nested Holder.
 */
package app.core2;

public class ExecutorDefaults {
    public static final Futures futures = Futures.IDENTITY;

    public static class Holder {
    }
}
