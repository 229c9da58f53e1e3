/*
 * Callbacks for when playback becomes shown and when it becomes hidden.
 */
package app.core2;

public interface PlaybackLifecycle {
    void onShow();
    void onHide();
}
