package app.listeners;

/** Told when a trigger it is registered with fires. */
public interface TriggerListener {
    void onTriggered(Object trigger, int kind);
}
