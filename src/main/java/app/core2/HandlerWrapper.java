package app.core2;

/** A handler as the player's threads use it: pooled messages, sent at the front of the queue when urgent. */
public interface HandlerWrapper extends CallbackMarker2 {
    MarkerInterface3 obtainMessage(int what);

    MarkerInterface3 obtainMessageWithObject(int what, Object obj);

    boolean sendMessageAtFront(MarkerInterface3 message);
}
