/*
 * Receives visibility changes and an integer result from an overlay.
 */
package ad.overlay;

public interface ResultListener {
    void onVisibilityChanged(boolean visible);

    void onResult(int result);
}
