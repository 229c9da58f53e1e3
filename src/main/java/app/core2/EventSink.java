/*
 * Listener for lifecycle callbacks: close, reset, error, info, warning and named events.
 */
package app.core2;

public interface EventSink {
    void onClose();

    void onError(String message);

    void onInfo(String message);

    void onReset();

    void onWarning(String message);

    void onEvent(String name, String value);
}
