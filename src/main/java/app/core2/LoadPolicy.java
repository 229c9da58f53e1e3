/*
 * Holds a minimum retry count, fixed at construction and never changed.
 */
package app.core2;

public class LoadPolicy {
    public final int minRetryCount;

    public LoadPolicy(int minRetryCount) {
        this.minRetryCount = minRetryCount;
    }
}
