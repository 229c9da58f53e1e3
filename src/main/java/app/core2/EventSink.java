package app.core2;

public interface EventSink {
    default void onClose() {
    }

    default void onError(String message) {
    }

    default void onInfo(String message) {
    }

    default void onReset() {
    }

    default void onWarning(String message) {
    }

    default void onEvent(String name, String value) {
    }
}
