/*
 * Callbacks an overlay uses to report status codes and lifecycle changes.
 */
package ad.overlay;

public interface OverlayListener2 {
    void onStatusChanged(int newStatus);

    void onFinished();

    void onBackPressed();

    void onPaused();

    void onResumed();

    void onStarted();
}
