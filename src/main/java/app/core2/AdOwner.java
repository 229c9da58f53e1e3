/*
 * Exposes one final Object for callers to synchronize on.
 */
package app.core2;

public class AdOwner {
    public final Object lock = new Object();
}
