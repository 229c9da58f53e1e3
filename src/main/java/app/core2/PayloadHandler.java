package app.core2;

/** Handles the payload a pending callback hands it. */
public interface PayloadHandler {
    void handle(Object payload);
}
