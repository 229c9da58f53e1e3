/*
 * Holds a lock object plus a volatile state starting at 1 and a timestamp starting at 0.
 */
package app.core2;

public final class SequenceState {
    public final Object lock = new Object();
    public volatile int state = 1;
    public volatile long timestamp = 0;
}
