/*
 * A contract for objects that can be closed, destroyed, and asked whether they are already closed.
 */
package app.core2;

public interface ReleasableLifecycle {
    boolean isClosed();

    void close();

    void onDestroy();
}
