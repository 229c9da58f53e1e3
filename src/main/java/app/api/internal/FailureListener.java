/*
 * Receives the status of a connection attempt that failed.
 */
package app.api.internal;

public interface FailureListener {
    void onConnectionFailed(app.common.ApiStatus apiStatus);
}
