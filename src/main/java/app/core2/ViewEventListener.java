package app.core2;

/** Told when an ad overlay's status changes (ForwardingCallbacks' listener set). */
public interface ViewEventListener {
    void onEvent();
}
