/*
 * A Runnable whose run does nothing, for places that need a task but have no work.
 */
package app.core2;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
