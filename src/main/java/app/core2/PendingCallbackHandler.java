package app.core2;

/** Handles the payload a pending callback hands it. */
public interface PendingCallbackHandler {
    void handle(Object payload);
}
